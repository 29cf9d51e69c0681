package com.zenrelix.quotation.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.zenrelix.quotation.entity.SaleQuotationTemplateEntity;

/**
 * 报价模板
 */
public interface SaleQuotationTemplateService extends IService<SaleQuotationTemplateEntity> {

    /**
     * 信息
     */
    SaleQuotationTemplateEntity getInfo(String id);
}
