/*
 * Declares lookups of quotation product rows by a single key each, on top of the MyBatis-Plus
 * IService CRUD methods.
 */
package com.zenrelix.quotation.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.zenrelix.quotation.entity.OaSaleQuotationProductEntity;

import java.util.List;

/**
 * 报价单配置明细
 */
public interface OaSaleQuotationProductService extends IService<OaSaleQuotationProductEntity> {

    /**
     * Each lookup returns every row whose column equals the argument, or an empty list when none
     * match.
     */
    List<OaSaleQuotationProductEntity> getListByQuotationId(String id);

    List<OaSaleQuotationProductEntity> getListByQuotationTemplateId(String id);

    List<OaSaleQuotationProductEntity> getListByProductId(String productId);
}
