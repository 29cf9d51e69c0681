package com.zenrelix.quotation.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.zenrelix.quotation.entity.SaleQuotationProfitDetailEntity;

/**
 * 报价毛利明细
 */
public interface SaleQuotationProfitDetailMapper extends BaseMapper<SaleQuotationProfitDetailEntity> {
}
