package com.zenrelix.system.permission.service;

import com.zenrelix.system.permission.model.authorize.AuthorizeConditionModel;

/**
 * 数据权限
 */
public interface AuthorizeService {

    /**
     * 给查询条件加上当前用户在该菜单的数据权限，无权限时返回 null
     */
    Object getCondition(AuthorizeConditionModel conditionModel);
}
