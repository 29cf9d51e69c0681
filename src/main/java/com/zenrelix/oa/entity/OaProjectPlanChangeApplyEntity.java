/*
 * Maps one row of table oa_project_plan_change_apply through MyBatis-Plus column annotations,
 * holding a project plan's original start, end and acceptance dates next to the changed dates
 * being applied for, along with customer and responsible-person columns. The creator user,
 * creation time and enabled mark are marked for filling on insert, and the last-modify user and
 * time on update. MyBatis-Plus fills these only if a meta-object handler is registered, so
 * otherwise callers must set them. The delete user and delete time have no fill rule and stay null
 * unless code sets them.
 */
package com.zenrelix.oa.entity;

import com.baomidou.mybatisplus.annotation.FieldFill;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import lombok.Data;

import java.util.Date;

@Data
@TableName("oa_project_plan_change_apply")
public class OaProjectPlanChangeApplyEntity {
    /**
     * 主键
     */
    @TableId(value = "ID")
    private String id;

    /**
     * 项目ID
     */
    @TableField(value = "PROJECT_ID")
    private String projectId;

    /**
     * 计划ID
     */
    @TableField(value = "PLAN_ID")
    private String planId;

    /**
     * 客户ID
     */
    @TableField(value = "CUSTOMER_ID")
    private String customerId;

    /**
     * 客户名称
     */
    @TableField(value = "CUSTOMER_NAME")
    private String customerName;

    /**
     * 项目负责人
     */
    @TableField(value = "PROJECT_HEADER")
    private String projectHeader;

    /**
     * 区域负责人
     */
    @TableField(value = "REGIONAL_HEAD")
    private String regionalHead;

    /**
     * 计划开始时间
     */
    @TableField(value = "PLAN_START_TIME")
    private Date planStartTime;

    /**
     * 计划结束时间
     */
    @TableField(value = "PLAN_END_TIME")
    private Date planEndTime;

    /**
     * 计划验收时间
     */
    @TableField(value = "PLAN_ACCEPTANCE_TIME")
    private Date planAcceptanceTime;

    /**
     * 变更开始时间
     */
    @TableField(value = "CHANGE_START_TIME")
    private Date changeStartTime;

    /**
     * 变更结束时间
     */
    @TableField(value = "CHANGE_END_TIME")
    private Date changeEndTime;

    /**
     * 变更验收时间
     */
    @TableField(value = "CHANGE_ACCEPTANCE_TIME")
    private Date changeAcceptanceTime;

    /**
     * 创建人
     */
    @TableField(value = "CREATOR_USER_ID",fill = FieldFill.INSERT)
    private String creatorUserId;

    /**
     * 创建时间
     */
    @TableField(value = "CREATOR_TIME",fill = FieldFill.INSERT)
    private Date creatorTime;

    /**
     * 有效标志
     */
    @TableField(value = "ENABLED_MARK",fill = FieldFill.INSERT)
    private Integer enabledMark;

    /**
     * 说明
     */
    @TableField(value = "DESCRIPTION")
    private String description;

    /**
     * 修改时间
     */
    @TableField(value = "LAST_MODIFY_TIME",fill = FieldFill.UPDATE)
    private Date lastModifyTime;

    /**
     * 修改用户
     */
    @TableField(value = "LAST_MODIFY_USER_ID",fill = FieldFill.UPDATE)
    private String lastModifyUserId;

    /**
     * 删除用户
     */
    @TableField(value = "DELETE_USER_ID")
    private String deleteUserId;

    /**
     * 删除时间
     */
    @TableField(value = "DELETE_TIME")
    private Date deleteTime;
}
