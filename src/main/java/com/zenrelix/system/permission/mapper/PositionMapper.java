package com.zenrelix.system.permission.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.zenrelix.system.permission.entity.PositionEntity;

/**
 * 岗位信息
 */
public interface PositionMapper extends BaseMapper<PositionEntity> {
}
