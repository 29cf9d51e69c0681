/*
 * Quotation product rows get inherited BaseMapper insert, select, update and delete methods.
 */
package com.zenrelix.quotation.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.zenrelix.quotation.entity.OaSaleQuotationProductEntity;

public interface OaSaleQuotationProductMapper extends BaseMapper<OaSaleQuotationProductEntity> {
}
