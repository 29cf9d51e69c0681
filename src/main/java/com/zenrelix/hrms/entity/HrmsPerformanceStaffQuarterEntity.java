package com.zenrelix.hrms.entity;

import com.baomidou.mybatisplus.annotation.FieldFill;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import lombok.Data;

import java.util.Date;

/**
 * 员工季度评估表
 *
 */
@Data
@TableName("hrms_performance_staff_quarter")
public class HrmsPerformanceStaffQuarterEntity{

    /**
     * 主键
     */
    @TableId("ID")
    private String id;

    /**
     * 主表id
     */
    @TableField("PRIMARY_ID")
    private String primaryId;

    /**
     * 工作目标
     */
    @TableField("WORK_TARGET")
    private String workTarget;

    /**
     * 本年度季度重点工作目标
     */
    @TableField("WORK_GOAL")
    private String workGoal;

    /**
     * 天赋特长
     */
    @TableField("NATURAL_ENDOWMENTS")
    private String naturalEndowments;

    /**
     * 季度绩效效果与成果
     */
    @TableField("PERFORMANCE_DATA_OUTPUT")
    private String performanceDataOutput;

    /**
     * 考核评价描述
     */
    @TableField("EXAMINE_EVALUATE_DESCRIPTION")
    private String examineEvaluateDescription;

    /**
     * 申请日期
     */
    @TableField("APPLY_DATE")
    private Date applyDate;

    /**
     * 申请人
     */
    @TableField("APPLY_PERSON")
    private String applyPerson;

    /**
     * 申请部门
     */
    @TableField("APPLY_DEPARTMENT")
    private String applyDepartment;

    /**
     * 年份
     */
    @TableField("PERFORMANCE_YEAR")
    private String performanceYear;

    /**
     * 季度
     */
    @TableField("PERFORMANCE_QUARTER")
    private String performanceQuarter;

    /**
     * 有效标记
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
