package com.zenrelix.oa.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.zenrelix.oa.entity.OaAgentEntity;

/**
 * OaAgent 数据访问
 */
public interface OaAgentMapper extends BaseMapper<OaAgentEntity> {

}
