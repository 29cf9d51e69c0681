/*
 * Maps one row of the hrms_performance_total_point table to a MyBatis-Plus entity, holding a
 * period's self-evaluation, leader-evaluation and plus/minus totals together with the overall
 * total point and the staff and leader written remarks. Lombok's @Data generates the getters,
 * setters, equals, hashCode and toString that the persistence layer and callers use. All four
 * score totals are kept as String, so any arithmetic on them needs parsing first. The creator
 * columns are marked for automatic fill on insert and the modifier columns for fill on update, so
 * callers need not set them by hand. The id key is a String with no key-generation type set on its
 * annotation.
 */
package com.zenrelix.hrms.entity;

import com.baomidou.mybatisplus.annotation.FieldFill;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import lombok.Data;

import java.util.Date;

/**
 * 自评表自评总分
 *
 */
@Data
@TableName("hrms_performance_total_point")
public class HrmsPerformanceTotalPointEntity {
    /**
     * 主键
     */
    @TableId(value = "ID")
    private String id;
    /**
     * 绩效年份
     */
    @TableField("PERFORMANCE_YEAR")
    private String performanceYear;
    /**
     * 绩效季度
     */
    @TableField("PERFORMANCE_QUARTER")
    private String performanceQuarter;
    /**
     * 绩效考核方案ids
     */
    @TableField("TYPE")
    private String type;
    /**
     * 自评分
     */
    @TableField("SELF_EVALUATE_TOTAL_SCORE")
    private String selfEvaluateTotalScore;
    /**
     * 领导评价总分
     */
    @TableField("LEADER_EVALUATE_TOTAL_SCORE")
    private String leaderEvaluateTotalScore;
    /**
     * 加减分（正负）
     */
    @TableField("PLUS_MINUS_POINT_TOTAL")
    private String plusMinusPointTotal;
    /**
     * 总分
     */
    @TableField("TOTAL_POINT")
    private String totalPoint;
    /**
     * 申请单Id
     */
    @TableField("APPLY_ID")
    private String applyId;
    /**
     * 有效标志
     */
    @TableField("ENABLED_MARK")
    private Integer enabledMark;
    /**
     * 本季度工作事项
     */
    @TableField("STAFF_WORK_DESCRIPTION")
    private String staffWorkDescription;
    /**
     * 员工本季改进计划
     */
    @TableField("STAFF_IMPROVE_PLAN")
    private String staffImprovePlan;
    /**
     * 表现评价
     */
    @TableField("LEADER_WORK_DESCRIPTION")
    private String leaderWorkDescription;
    /**
     * 改进计划
     */
    @TableField("LEADER_IMPROVE_PLAN")
    private String leaderImprovePlan;
    /**
     * 创建用户
     */
    @TableField(value = "CREATOR_USER_ID",fill = FieldFill.INSERT)
    private String creatorUserId;
    /**
     * 创建时间
     */
    @TableField(value = "CREATOR_TIME",fill = FieldFill.INSERT)
    private Date creatorTime;
    /**
     * 修改用户
     */
    @TableField(value = "LAST_MODIFY_USER_ID",fill = FieldFill.UPDATE)
    private String lastModifyUserId;
    /**
     * 修改时间
     */
    @TableField(value = "LAST_MODIFY_TIME",fill = FieldFill.UPDATE)
    private Date lastModifyTime;
    /**
     * 表单名称
     */
    @TableField("FORM_HEADER_NAME")
    private String formHeaderName;
    /**
     * 子表个数
     */
    @TableField("CHILDREN_NUMBERS")
    private Integer childrenNumbers;
    /**
     * 申请人
     */
    @TableField("APPLY_PERSON")
    private String applyPerson;
    /**
     * 申请组织
     */
    @TableField("APPLY_DEPARTMENT")
    private String applyDepartment;
    /**
     * Maps column DOCUMENTATION_MARK. Being an Integer wrapper, it stays null when unset, and
     * under MyBatis-Plus's default not-null field strategy a null here is left out of generated
     * insert and update statements.
     */
    @TableField("DOCUMENTATION_MARK")
    private Integer documentationMark;
}
