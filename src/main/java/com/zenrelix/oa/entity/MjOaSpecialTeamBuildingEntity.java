/*
 * Maps one row of the MJ_OA_SPECIAL_TEAM_BUILDING table to a MyBatis-Plus entity. The ID column
 * serves as the primary key, and every other field is bound to its column by an explicit name.
 * Lombok generates the accessors, equals, hashCode and toString. None of the mappings declare a
 * fill strategy, so MyBatis-Plus auto-fill does not populate creatorUserId or creatorTime; callers
 * set them before inserting.
 */
package com.zenrelix.oa.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import lombok.Data;

import java.math.BigDecimal;
import java.util.Date;

/**
 * activityBudget uses BigDecimal, so money amounts avoid binary floating-point rounding.
 * participantsNumber is stored separately from the participant text and is not derived from
 * participatingUser here.
 */
@Data
@TableName("MJ_OA_SPECIAL_TEAM_BUILDING")
public class MjOaSpecialTeamBuildingEntity {
    /**
     * 描述
     */
    @TableField("DESCRIPTION")
    private String description;
    /**
     * 主键
     */
    @TableId("ID")
    private String id;
    /**
     * 创建人
     */
    @TableField("CREATOR_USER_ID")
    private String creatorUserId;
    /**
     * 有效标志
     */
    @TableField("ENABLED_MARK")
    private Integer enabledMark;
    /**
     * 组织部门
     */
    @TableField("ORGANIZATION_DEPARTMENT")
    private String organizationDepartment;
    /***
     * 活动主题
     */
    @TableField("ACTIVITY_THEME")
    private String activityTheme;
    /**
     * 活动开始时间
     */
    @TableField("ACTIVITY_START")
    private Date activityStart;
    /**
     * 活动结束时间
     */
    @TableField("ACTIVITY_END")
    private Date activityEnd;
    /**
     * 活动地址
     */
    @TableField("ACTIVITY_PLACE")
    private String activityPlace;
    /**
     * 活动内容
     */
    @TableField("ACTIVITY_CONTENT")
    private String activityContent;
    /**
     * 活动意义
     */
    @TableField("ACTIVITY_MEANING")
    private String activityMeaning;
    /**
     * 活动预算
     */
    @TableField("ACTIVITY_BUDGET")
    private BigDecimal activityBudget;
    /**
     * 参与部门
     */
    @TableField("PARTICIPATING_DEPARTMENT")
    private String participatingDepartment;
    /**
     * 参与人数
     */
    @TableField("PARTICIPANTS_NUMBER")
    private Integer participantsNumber;
    /**
     * 活动参与人
     */
    @TableField("PARTICIPATING_USER")
    private String participatingUser;
    /**
     * 未参与人
     */
    @TableField("NON_PARTICIPANT")
    private String nonParticipant;
    /**
     * 活动组织人
     */
    @TableField("ACTIVITY_ORGANIZATION_USER")
    private String activityOrganizationUser;

    /**
     * 创建时间
     */
    @TableField("CREATOR_TIME")
    private Date creatorTime;

}
