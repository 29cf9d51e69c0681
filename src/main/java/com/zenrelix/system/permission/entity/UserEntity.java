package com.zenrelix.system.permission.entity;

import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import lombok.Data;

import java.util.Date;

/**
 * 用户信息
 */
@Data
@TableName("base_user")
public class UserEntity {

    /** 主键 */
    @TableId
    private String id;

    /** 账户 */
    private String account;

    /** 姓名 */
    private String realName;

    /** 工号 */
    private String code;

    /** 性别 */
    private Integer gender;

    /** 手机 */
    private String mobilePhone;

    /** 邮箱 */
    private String email;

    /** 头像 */
    private String headIcon;

    /** 组织主键(多个逗号分隔) */
    private String organizeId;

    /** 岗位主键(多个逗号分隔) */
    private String positionId;

    /** 角色主键(多个逗号分隔) */
    private String roleId;

    /** 主管主键 */
    private String managerId;

    /** 入职时间 */
    private Date entryDate;

    /** 是否管理员(1-是) */
    private Integer isAdministrator;

    /** 排序 */
    private Long sortCode;

    /** 有效标志 */
    private Integer enabledMark;

    /** 删除标志 */
    private Integer deleteMark;
}
