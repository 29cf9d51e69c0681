package com.zenrelix.quotation.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.zenrelix.quotation.entity.SaleQuotationEntity;
import com.zenrelix.quotation.model.salequotation.SaleQuotationCrForm;
import com.zenrelix.quotation.model.salequotation.SaleQuotationUpForm;

/**
 * 报价
 */
public interface SaleQuotationService extends IService<SaleQuotationEntity> {

    /**
     * 信息
     */
    SaleQuotationEntity getInfo(String id);

    /**
     * 按给定主键新增
     */
    void create(SaleQuotationCrForm crForm, String id);

    /**
     * 修改
     */
    boolean update(String id, SaleQuotationUpForm upForm);
}
