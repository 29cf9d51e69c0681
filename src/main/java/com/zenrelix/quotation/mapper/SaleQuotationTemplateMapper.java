package com.zenrelix.quotation.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.zenrelix.quotation.entity.SaleQuotationTemplateEntity;

/**
 * 报价模板
 */
public interface SaleQuotationTemplateMapper extends BaseMapper<SaleQuotationTemplateEntity> {
}
