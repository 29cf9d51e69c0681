package com.zenrelix.common.base;

import lombok.Data;

import java.util.List;

/**
 * 当前登录用户信息
 */
@Data
public class UserInfo {
    /** 登录会话标识 */
    private String id;
    /** 用户主键 */
    private String userId;
    /** 账号 */
    private String userName;
    /** 姓名 */
    private String realName;
    /** 所属组织 */
    private String organizeId;
    /** 所属部门 */
    private String departmentId;
    /** 是否管理员 */
    private Boolean isAdministrator;
    /** 角色主键 */
    private List<String> roleIds;
}
