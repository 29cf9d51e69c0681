package com.zenrelix.quotation.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.zenrelix.quotation.entity.SaleQuotationEntity;

/**
 * 报价
 */
public interface SaleQuotationMapper extends BaseMapper<SaleQuotationEntity> {
}
