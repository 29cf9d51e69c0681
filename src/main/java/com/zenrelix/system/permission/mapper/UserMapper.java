package com.zenrelix.system.permission.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.zenrelix.system.permission.entity.UserEntity;

/**
 * 用户信息
 */
public interface UserMapper extends BaseMapper<UserEntity> {
}
