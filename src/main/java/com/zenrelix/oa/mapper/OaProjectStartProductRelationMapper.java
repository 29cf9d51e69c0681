/*
 * Inherits MyBatis-Plus CRUD for OaProjectStartProductRelationEntity; no custom queries are
 * declared here.
 */
package com.zenrelix.oa.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.zenrelix.oa.entity.OaProjectStartProductRelationEntity;

public interface OaProjectStartProductRelationMapper extends BaseMapper<OaProjectStartProductRelationEntity> {

}
