/*
 * Works out whose sales data the current user may see, returning a map with keys isAll, idList and
 * authAddress that callers read by name.
 */
package com.zenrelix.visit.utils;

import com.zenrelix.common.base.UserInfo;
import com.zenrelix.system.permission.entity.UserEntity;
import com.zenrelix.system.permission.service.UserService;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.stream.Collectors;

/**
 * 销售数据可见范围
 */
@Component
public class SalesRoleUtils {

    @Autowired
    private UserService userService;

    /**
     * 当前用户能看谁的数据：isAll 管理员看全部；idList 直属下级的用户id；authAddress 授权的地区（无地区授权时为空）
     */
    public HashMap<String, Object> getICanWho(UserInfo userInfo) {
        HashMap<String, Object> map = new HashMap<>();
        // A null administrator flag counts as not administrator.
        boolean isAll = Boolean.TRUE.equals(userInfo.getIsAdministrator());
        map.put("isAll", isAll);
        List<String> idList = new ArrayList<>();
        if (!isAll && userInfo.getUserId() != null) {
            // Loads every user and keeps those whose managerId equals the current id;
            // administrators and users without an id get an empty list.
            idList = userService.list().stream().filter(u -> userInfo.getUserId().equals(u.getManagerId()))
                    .map(UserEntity::getId).collect(Collectors.toList());
        }
        map.put("idList", idList);
        map.put("authAddress", new ArrayList<List<String>>());
        return map;
    }
}
