/*
 * Inherits MyBatis-Plus CRUD for OaProjectPlanChangeApplyEntity and declares no extra queries.
 */
package com.zenrelix.oa.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.zenrelix.oa.entity.OaProjectPlanChangeApplyEntity;

public interface OaProjectPlanChangeApplyMapper extends BaseMapper<OaProjectPlanChangeApplyEntity> {

}
