package com.zenrelix.quotation.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.zenrelix.quotation.entity.SaleQuotationProfitEntity;

/**
 * 报价毛利
 */
public interface SaleQuotationProfitService extends IService<SaleQuotationProfitEntity> {

    /**
     * 信息
     */
    SaleQuotationProfitEntity getInfo(String id);
}
