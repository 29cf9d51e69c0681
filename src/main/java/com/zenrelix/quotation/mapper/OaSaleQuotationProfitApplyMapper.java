/*
 * Profit apply rows get generic BaseMapper CRUD; no extra SQL is declared.
 */
package com.zenrelix.quotation.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.zenrelix.quotation.entity.OaSaleQuotationProfitApplyEntity;

public interface OaSaleQuotationProfitApplyMapper extends BaseMapper<OaSaleQuotationProfitApplyEntity> {
}
