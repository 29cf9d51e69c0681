package com.zenrelix.oa.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.zenrelix.oa.entity.OaAgentPreEntity;

/**
 * OaAgentPre 数据访问
 */
public interface OaAgentPreMapper extends BaseMapper<OaAgentPreEntity> {

}
