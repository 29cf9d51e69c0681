package com.zenrelix.quotation.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.zenrelix.quotation.entity.SaleQuotationTemplateModuleEntity;

/**
 * 报价模板模块
 */
public interface SaleQuotationTemplateModuleMapper extends BaseMapper<SaleQuotationTemplateModuleEntity> {
}
