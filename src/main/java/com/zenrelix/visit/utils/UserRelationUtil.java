/*
 * Collects user relations for each role whose code matches, by scanning the full role list and
 * asking the relation service for each match's members under object type "Role".
 */
package com.zenrelix.visit.utils;

import com.zenrelix.system.permission.entity.RoleEntity;
import com.zenrelix.system.permission.entity.UserRelationEntity;
import com.zenrelix.system.permission.service.RoleService;
import com.zenrelix.system.permission.service.UserRelationService;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

import java.util.ArrayList;
import java.util.List;

/**
 * 用户关系查询
 */
@Component
public class UserRelationUtil {

    @Autowired
    private RoleService roleService;
    @Autowired
    private UserRelationService userRelationService;

    /**
     * 角色编码下的用户关系
     */
    public List<UserRelationEntity> getListByRoleCode(String roleCode) {
        List<UserRelationEntity> list = new ArrayList<>();
        for (RoleEntity role : roleService.getList()) {
            // A null code matches no role and yields an empty list; when several roles share the
            // code, all their relations are appended, so a user may appear twice.
            if (roleCode != null && roleCode.equals(role.getEnCode())) {
                list.addAll(userRelationService.getListByObjectId(role.getId(), "Role"));
            }
        }
        return list;
    }
}
