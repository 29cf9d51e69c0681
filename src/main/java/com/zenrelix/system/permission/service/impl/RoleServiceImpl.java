/*
 * Role lookups that delegate straight to the base service: getInfo loads by primary key, and
 * getList returns every role row with no filter or ordering.
 */
package com.zenrelix.system.permission.service.impl;

import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.zenrelix.system.permission.entity.RoleEntity;
import com.zenrelix.system.permission.mapper.RoleMapper;
import com.zenrelix.system.permission.service.RoleService;
import org.springframework.stereotype.Service;

import java.util.List;

/**
 * 角色信息
 */
@Service
public class RoleServiceImpl extends ServiceImpl<RoleMapper, RoleEntity> implements RoleService {

    @Override
    public RoleEntity getInfo(String id) {
        return this.getById(id);
    }

    @Override
    public List<RoleEntity> getList() {
        return this.list();
    }
}
