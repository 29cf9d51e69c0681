/*
 * Supplies MyBatis-Plus generic CRUD for OaOfficeSupplyReimbursementEntity, adding no queries of
 * its own.
 */
package com.zenrelix.oa.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.zenrelix.oa.entity.OaOfficeSupplyReimbursementEntity;

public interface OaOfficeSupplyReimbursementMapper extends BaseMapper<OaOfficeSupplyReimbursementEntity> {

}
