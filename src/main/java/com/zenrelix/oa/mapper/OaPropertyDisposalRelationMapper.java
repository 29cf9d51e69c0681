/*
 * Supplies inherited MyBatis-Plus CRUD for OaPropertyDisposalRelationEntity rows, without custom
 * methods.
 */
package com.zenrelix.oa.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.zenrelix.oa.entity.OaPropertyDisposalRelationEntity;

public interface OaPropertyDisposalRelationMapper extends BaseMapper<OaPropertyDisposalRelationEntity> {

}
