package com.zenrelix.system.permission.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.zenrelix.system.permission.entity.PositionRelationEntity;

/**
 * 岗位关系
 */
public interface PositionRelationMapper extends BaseMapper<PositionRelationEntity> {
}
