/*
 * Exposes BaseMapper insert, select, update and delete for OaPropetyBorrowDetailEntity under this
 * interface name.
 */
package com.zenrelix.oa.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.zenrelix.oa.entity.OaPropetyBorrowDetailEntity;

public interface Oa_propety_borrow_detailMapper extends BaseMapper<OaPropetyBorrowDetailEntity> {

}
