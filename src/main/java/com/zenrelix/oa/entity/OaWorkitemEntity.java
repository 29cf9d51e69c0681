package com.zenrelix.oa.entity;

import com.baomidou.mybatisplus.annotation.FieldFill;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import lombok.Data;

import java.util.Date;

/**
 * 需求工作项申请
 */
@Data
@TableName("oa_workitem")
public class OaWorkitemEntity {

    /** 主键 */
    @TableId("ID")
    private String id;

    /** 上级工作项id */
    @TableField("PARENT_ID")
    private String parentId;

    /** 产品id */
    @TableField("PRODUCT_ID")
    private String productId;

    /** 项目id */
    @TableField("PROJECT_ID")
    private String projectId;

    /** 项目模块id */
    @TableField("MODULE_ID")
    private String moduleId;

    /** 类型 */
    @TableField("TYPE")
    private String type;

    /** 缺陷分类 */
    @TableField("BUG_CATEGORY")
    private String bugCategory;

    /** 任务名称 */
    @TableField("NAME")
    private String name;

    /** 来源 */
    @TableField("SOURCE")
    private String source;

    /** 提出人 */
    @TableField("PROPOSE_USER_ID")
    private String proposeUserId;

    /** 提出人部门 */
    @TableField("PROPOSE_USER_DEPARTMENT")
    private String proposeUserDepartment;

    /** 计划开始 */
    @TableField("START_DATE")
    private Date startDate;

    /** 计划完成 */
    @TableField("END_DATE")
    private Date endDate;

    /** 预估工时 */
    @TableField("WORK_HOURS")
    private String workHours;

    /** 实际开始时间 */
    @TableField("ACTUAL_START_DATE")
    private Date actualStartDate;

    /** 实际完成时间 */
    @TableField("ACTUAL_END_DATE")
    private Date actualEndDate;

    /** 逾期时间(天) */
    @TableField("OVERDUE_TIME")
    private String overdueTime;

    /** 优先级 */
    @TableField("PRIORITY")
    private String priority;

    /** 负责人 */
    @TableField("PERSON_IN_CHARGE")
    private String personInCharge;

    /** 配合人 */
    @TableField("COORDINATE_USER_ID")
    private String coordinateUserId;

    /** 评价等级 */
    @TableField("EVALUATE_GRADE")
    private String evaluateGrade;

    /** 评价描述 */
    @TableField("EVALUATE_DESCRIPTION")
    private String evaluateDescription;

    /** 插队 */
    @TableField("JUMP_QUEUE")
    private String jumpQueue;

    /** 状态标志 */
    @TableField("ENABLED_MARK")
    private Integer enabledMark;

    /** 任务描述 */
    @TableField("DESCRIPTION")
    private String description;

    /** 创建人 */
    @TableField(value = "CREATOR_USER_ID", fill = FieldFill.INSERT)
    private String creatorUserId;

    /** 创建时间 */
    @TableField(value = "CREATOR_TIME", fill = FieldFill.INSERT)
    private Date creatorTime;
}
