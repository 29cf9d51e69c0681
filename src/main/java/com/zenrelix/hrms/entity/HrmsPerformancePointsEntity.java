/*
 * Maps one row of the hrms_performance_points table to a Java object through MyBatis-Plus. The row
 * holds a points adjustment with its matter, facts, rule, year, quarter and type, and it links to
 * other records through primaryId and applyId. The audit columns are marked for automatic fill:
 * the creator fields on insert and the last-modify fields on update. Callers therefore normally
 * leave them unset.
 */
package com.zenrelix.hrms.entity;

import com.baomidou.mybatisplus.annotation.FieldFill;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import lombok.Data;

import java.util.Date;

@Data
@TableName("hrms_performance_points")
public class HrmsPerformancePointsEntity {

    /**
     * 绩效加减分Id
     */
    @TableId("ID")
    private String id;

    /**
     * 绩效任务Id
     */
    @TableField("PRIMARY_ID")
    private String primaryId;

    /**
     * 事项
     */
    @TableField("MATTER")
    private String matter;

    /**
     * 事实情况
     */
    @TableField("SITUATION_DETAIL")
    private String situationDetail;

    /**
     * 加减分值
     */
    @TableField("PLUS_MINUS_POINTS")
    private Integer plusMinusPoints;

    /**
     * 绩效评分规则
     */
    @TableField("POINTS_RULES")
    private String pointsRules;

    /**
     * 年度
     */
    @TableField("PERFORMANCE_YEAR")
    private String performanceYear;

    /**
     * 季度
     */
    @TableField("PERFORMANCE_QUATER")
    private String performanceQuater;

    /**
     * 类型
     */
    @TableField("TYPE")
    private String type;

    /**
     * 申请单据Id
     */
    @TableField("APPLY_ID")
    private String applyId;

    /**
     * 有效标志
     */
    @TableField("ENABLED_MARK")
    private Integer enabledMark;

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
     * 最后修改用户
     */
    @TableField(value = "LAST_MODIFY_USER_ID", fill = FieldFill.UPDATE)
    private String lastModifyUserId;

    /**
     * 最后修改时间
     */
    @TableField(value = "LAST_MODIFY_TIME", fill = FieldFill.UPDATE)
    private Date lastModifyTime;
}
