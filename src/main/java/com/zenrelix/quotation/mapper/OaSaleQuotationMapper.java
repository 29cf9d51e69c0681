/*
 * Gives quotation records MyBatis-Plus generic CRUD; it declares no custom queries.
 */
package com.zenrelix.quotation.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.zenrelix.quotation.entity.OaSaleQuotationEntity;

public interface OaSaleQuotationMapper extends BaseMapper<OaSaleQuotationEntity> {
}
