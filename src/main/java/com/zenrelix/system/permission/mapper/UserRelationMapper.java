package com.zenrelix.system.permission.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.zenrelix.system.permission.entity.UserRelationEntity;

/**
 * 用户关系
 */
public interface UserRelationMapper extends BaseMapper<UserRelationEntity> {
}
