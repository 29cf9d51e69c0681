package com.zenrelix.system.permission.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.zenrelix.system.permission.entity.RoleEntity;

/**
 * 角色信息
 */
public interface RoleMapper extends BaseMapper<RoleEntity> {
}
