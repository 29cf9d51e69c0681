/*
 * Implements the data-permission hook as a pass-through: getCondition returns the object carried
 * in the condition model unchanged and adds no filter.
 */
package com.zenrelix.system.permission.service.impl;

import com.zenrelix.system.permission.model.authorize.AuthorizeConditionModel;
import com.zenrelix.system.permission.service.AuthorizeService;
import org.springframework.stereotype.Service;

/**
 * 数据权限：本程序没有按菜单配置的数据权限方案，已登录用户的角色可见菜单的全部数据，查询条件原样返回
 */
@Service
public class AuthorizeServiceImpl implements AuthorizeService {

    @Override
    public Object getCondition(AuthorizeConditionModel conditionModel) {
        return conditionModel.getObj();
    }
}
