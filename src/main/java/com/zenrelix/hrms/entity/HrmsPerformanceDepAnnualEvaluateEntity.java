/*
 * Maps one row of the hrms_performance_dep_annual_evaluate table to a MyBatis-Plus entity that
 * ties a person's self score, completed-target description and leader score and description to a
 * department performance record by its id. Lombok's @Data generates the accessors, equals,
 * hashCode and toString, so no methods are written by hand. Audit columns are marked for
 * MyBatis-Plus automatic filling: creator user and time on insert only, last-modify user and time
 * on update only.
 */
package com.zenrelix.hrms.entity;

import com.baomidou.mybatisplus.annotation.FieldFill;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import lombok.Data;

import java.util.Date;

/**
 * Each field maps to the upper-case column named in its annotation, with id as the primary key;
 * scores, year and quarter are held as String, so numeric comparison or sorting needs parsing
 * first, and enabledMark is a nullable Integer.
 */
@TableName("hrms_performance_dep_annual_evaluate")
@Data
public class HrmsPerformanceDepAnnualEvaluateEntity {
    /**
     * id
     */
    @TableId("ID")
    private String id;

    /**
     * 部门绩效id
     */
   @TableField("DEP_PERFORMANCE_ID")
    private String depPerformanceId;

    /**
     * 人员id
     */
    @TableField("PRIMARY_ID")
    private String primaryId;

    /**
     * 绩效年
     */
    @TableField("PERFORMANCE_YEAR")
    private String performanceYear;

    /**
     * 绩效季度
     */
    @TableField("PERFORMANCE_QUARTER")
    private String performanceQuarter;

    /**
     * 绩效名称
     */
    @TableField("DEP_PERFORMANCE_NAME")
    private String depPerformanceName;

    /**
     * 天赋禀赋
     */
    @TableField("NATURAL_ENDOWMENTS")
    private String naturalEndowments;

    /**
     * 申报部门
     */
    @TableField("APPLY_DEPARTMENT")
    private String applyDepartment;

    /**
     * 自评分
     */
    @TableField("SELF_EVALUATE_SCORE")
    private String selfEvaluateScore;

    /**
     * 完成目标描述
     */
    @TableField("COMPLETED_TARGET_DESCRIPTION")
    private String completedTargetDescription;

    /**
     * 领导评价分
     */
    @TableField("LEADER_EVALUATE_SCORE")
    private String leaderEvaluateScore;

    /**
     * 领导评价描述
     */
    @TableField("LEADER_EVALUATE_DESCRIPTION")
    private String leaderEvaluateDescription;

    /**
     * 有效标志
     */
    @TableField("ENABLED_MARK")
    private Integer enabledMark;


    /**
     * 文件路径
     */
    @TableField("FILE_PATH")
    private String filePath;


    /**
     * 创建用户
     */
    @TableField(value = "CREATOR_USER_ID", fill = FieldFill.INSERT)
    private String creatorUserId;

    /**
     * 创建时间
     */
    @TableField(value = "CREATOR_TIME", fill = FieldFill.INSERT)
    private Date creatorTime;


    /**
     * 修改用户
     */
    @TableField(value = "LAST_MODIFY_USER_ID", fill = FieldFill.UPDATE)
    private String lastModifyUserId;

    /**
     * 修改时间
     */
    @TableField(value = "LAST_MODIFY_TIME", fill = FieldFill.UPDATE)
    private Date lastModifyTime;
}
