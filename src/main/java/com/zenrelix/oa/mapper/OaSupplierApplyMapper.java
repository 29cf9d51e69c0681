/*
 * Exposes BaseMapper generic CRUD for OaSupplierApplyEntity with no extra methods.
 */
package com.zenrelix.oa.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.zenrelix.oa.entity.OaSupplierApplyEntity;

public interface OaSupplierApplyMapper extends BaseMapper<OaSupplierApplyEntity> {

}
