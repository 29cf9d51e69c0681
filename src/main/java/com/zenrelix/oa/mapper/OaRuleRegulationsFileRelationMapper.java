/*
 * Supplies inherited MyBatis-Plus CRUD for OaRuleRegulationsFileRelationEntity; nothing further is
 * declared.
 */
package com.zenrelix.oa.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.zenrelix.oa.entity.OaRuleRegulationsFileRelationEntity;

public interface OaRuleRegulationsFileRelationMapper extends BaseMapper<OaRuleRegulationsFileRelationEntity> {

}
