/*
 * Maps one row of the hrms_performance_staff_quarter_evaluate table through MyBatis-Plus, holding
 * a staff quarterly evaluation: work targets, self and department scores with their descriptions,
 * improvement plans, an attachment path and an enabled mark. Scores are stored as strings, so any
 * numeric checks or ordering happen outside this class.
 */
package com.zenrelix.hrms.entity;

import com.baomidou.mybatisplus.annotation.FieldFill;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import lombok.Data;
import lombok.EqualsAndHashCode;

import java.util.Date;

/**
 * Lombok generates accessors, and equals/hashCode compare every field, including audit times, so
 * two copies of one ID with different timestamps are not equal.
 */
@Data
@EqualsAndHashCode
@TableName("hrms_performance_staff_quarter_evaluate")
public class HrmsPerformanceStaffQuarterEvaluateEntity {
 
    /**
     * id
     */
    @TableId("ID")
    private String id;

    /**
     * Each field names its column explicitly, so Java names such as this one need not match column
     * spelling.
     */
    @TableField("STAFF_PERFORMANCE_ID")
    private String stafperformanceId;

    @TableField("PRIMARY_ID")
    private String primaryId;
    /**
     * 工作目标
     */
    @TableField("WORK_TARGET")
    private String workTarget;

    /**
     * 达成方式
     */
    @TableField("WORK_GOAL")
    private String workGoal;

    /**
     * 天赋才能
     */
    @TableField("NATURAL_ENDOWMENTS")
    private String naturalEndowments;

    /**
     * 申报人
     */
    @TableField("APPLY_PERSON")
    private String applyPerson;

    /**
     * 申请部门
     */
    @TableField("APPLY_DEPARTMENT")
    private String applyDepartment;

    /**
     * 自评成绩
     */
    @TableField("SELF_EVALUATE_SCORE")
    private String selevaluateScore;

    /**
     * 目标完成描述
     */
    @TableField("COMPLETED_TARGET_DESCRIPTION")
    private String completedTargetDescription;

    /**
     * 部门考评结果
     */
    @TableField("LEADER_EVALUATE_SCORE")
    private String leaderEvaluateScore;

     /**
     * 部门考评结果描述
     */
    @TableField("LEADER_EVALUATE_DESCRIPTION")
    private String leaderEvaluateDescription;

     /**
     * 自评工作总结
     */
    @TableField("STAFF_WORK_DESCRIPTION")
    private String stafworkDescription;
    
    /**
     * 改进计划
     */
    @TableField("STAFF_IMPROVE_PLAN")
    private String stafimprovePlan;

    /**
     * 附件
     */
    @TableField("FILE_PATH")
    private String filePath;

    /**
     * 部门考评工作总结
     */
    @TableField("LEADER_WORK_DESCRIPTION")
    private String leaderWorkDescription;

    /**
     * 部门考评改进计划
     */
    @TableField("LEADER_IMPROVE_PLAN")
    private String leaderImprovePlan;

    /**
     * 有效标志
     */
    @TableField("ENABLED_MARK")
    private Integer enabledMark;
    
    /**
     * MyBatis-Plus sets INSERT-fill fields through a registered MetaObjectHandler when a row is
     * inserted; without one they keep whatever value the caller set.
     */
    @TableField(value = "CREATOR_USER_ID", fill = FieldFill.INSERT)
    private String creatorUserId;

    
    @TableField(value = "CREATOR_TIME", fill = FieldFill.INSERT)
    private Date creatorTime;
    
    /**
     * UPDATE-fill fields are filled only on updates, so a freshly inserted row leaves them empty.
     */
    @TableField(value = "LAST_MODIFY_USER_ID", fill = FieldFill.UPDATE)
    private String lastModifyUserId;

    
    @TableField(value = "LAST_MODIFY_TIME", fill = FieldFill.UPDATE)
    private Date lastModifyTime;

}
