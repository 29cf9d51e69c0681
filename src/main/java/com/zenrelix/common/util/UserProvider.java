/*
 * Resolves the Authorization header to a user row and fills UserInfo from it and its organization.
 * Every call queries the user and organization services again, so a blank or unknown header yields
 * a non-administrator with null userId.
 */
package com.zenrelix.common.util;

import cn.hutool.core.util.StrUtil;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.zenrelix.common.base.UserInfo;
import com.zenrelix.system.permission.entity.OrganizeEntity;
import com.zenrelix.system.permission.entity.UserEntity;
import com.zenrelix.system.permission.service.OrganizeService;
import com.zenrelix.system.permission.service.UserService;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

/**
 * 当前登录用户。
 * 本程序没有登录服务，这里代替它：请求头 Authorization 写用户主键或账户(可带 "Bearer " 前缀)，
 * 按此从系统模块的用户表取出用户及其公司、部门、角色。
 */
@Component
public class UserProvider {

    @Autowired
    private UserService userService;
    @Autowired
    private OrganizeService organizeService;

    /**
     * 当前请求的用户；没有请求或请求头没有指明有效用户时，返回 userId 为空的非管理员
     */
    public UserInfo get() {
        UserInfo userInfo = new UserInfo();
        userInfo.setIsAdministrator(false);
        // Example: header "  Bearer u1 " trims to "Bearer u1", loses the prefix and trims again to
        // u1.
        String token = StrUtil.trim(StrUtil.removePrefix(StrUtil.trim(ServletUtils.getHeader("Authorization")), "Bearer "));
        if (StrUtil.isEmpty(token)) {
            return userInfo;
        }
        QueryWrapper<UserEntity> queryWrapper = new QueryWrapper<>();
        // Matches by primary key or account, and treats a null delete mark the same as not
        // deleted.
        queryWrapper.lambda().and(t -> t.eq(UserEntity::getId, token).or().eq(UserEntity::getAccount, token))
                .and(t -> t.ne(UserEntity::getDeleteMark, 1).or().isNull(UserEntity::getDeleteMark));
        // The false argument makes getOne return the first match instead of throwing when several
        // rows match.
        UserEntity user = userService.getOne(queryWrapper, false);
        if (user == null) {
            return userInfo;
        }
        userInfo.setId(user.getId());
        userInfo.setUserId(user.getId());
        userInfo.setUserName(user.getRealName());
        userInfo.setRealName(user.getRealName());
        userInfo.setIsAdministrator(Integer.valueOf(1).equals(user.getIsAdministrator()));
        // Splitting trims items and drops empty ones, so "r1, ,r2" gives r1 and r2.
        userInfo.setRoleIds(StrUtil.split(user.getRoleId(), ",", true, true));
        // Only the first organization in a comma list is used; the company is found from it, and
        // departmentId is set only when its category is department.
        OrganizeEntity organize = organizeService.getInfo(StrUtil.subBefore(user.getOrganizeId(), ",", false));
        OrganizeEntity company = organize == null ? null : organizeService.getDirectlyUnderCompanyById(organize.getId());
        userInfo.setOrganizeId(company == null ? null : company.getId());
        userInfo.setDepartmentId(organize != null && "department".equals(organize.getCategory()) ? organize.getId() : null);
        return userInfo;
    }
}
