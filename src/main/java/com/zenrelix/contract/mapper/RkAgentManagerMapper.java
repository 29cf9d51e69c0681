package com.zenrelix.contract.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.zenrelix.contract.entity.RkAgentManagerEntity;

/**
 * 代理商主表
 */
public interface RkAgentManagerMapper extends BaseMapper<RkAgentManagerEntity> {

}
