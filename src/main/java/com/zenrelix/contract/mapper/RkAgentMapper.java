package com.zenrelix.contract.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.zenrelix.contract.entity.RkAgentEntity;

/**
 * 代理商
 */
public interface RkAgentMapper extends BaseMapper<RkAgentEntity> {

}
