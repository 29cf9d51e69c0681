package com.zenrelix.oa.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.zenrelix.oa.entity.OaAgentUpgradeEntity;

/**
 * OaAgentUpgrade 数据访问
 */
public interface OaAgentUpgradeMapper extends BaseMapper<OaAgentUpgradeEntity> {

}
