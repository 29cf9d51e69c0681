/*
 * Reads and writes OA_SALE_QUOTATION_PROFIT_DETAIL_APPLY rows through inherited BaseMapper
 * methods, keyed by ID column.
 */
package com.zenrelix.quotation.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.zenrelix.quotation.entity.OaSaleQuotationProfitDetailApplyEntity;

public interface OaSaleQuotationProfitDetailApplyMapper extends BaseMapper<OaSaleQuotationProfitDetailApplyEntity> {
}
