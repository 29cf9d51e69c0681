package com.zenrelix.quotation.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.zenrelix.quotation.entity.SaleQuotationTemplateModuleEntity;

/**
 * 报价模板模块
 */
public interface SaleQuotationTemplateModuleService extends IService<SaleQuotationTemplateModuleEntity> {

}
