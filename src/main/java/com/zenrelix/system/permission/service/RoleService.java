/*
 * Declares role lookups on top of IService: one role by key, or every role unfiltered.
 */
package com.zenrelix.system.permission.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.zenrelix.system.permission.entity.RoleEntity;

import java.util.List;

/**
 * 角色信息
 */
public interface RoleService extends IService<RoleEntity> {

    RoleEntity getInfo(String id);

    List<RoleEntity> getList();
}
