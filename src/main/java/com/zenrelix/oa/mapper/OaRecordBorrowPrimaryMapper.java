/*
 * Supplies generic BaseMapper CRUD for OaRecordBorrowPrimaryEntity, declaring no queries.
 */
package com.zenrelix.oa.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.zenrelix.oa.entity.OaRecordBorrowPrimaryEntity;

public interface OaRecordBorrowPrimaryMapper extends BaseMapper<OaRecordBorrowPrimaryEntity> {

}
