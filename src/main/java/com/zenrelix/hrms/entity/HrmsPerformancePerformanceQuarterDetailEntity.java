/*
 * Maps one row of hrms_performance_quarter_detail through MyBatis-Plus, holding a quarter's target
 * and completion score for a year. The row points to that year by yearId and to a parent by
 * parentId. Every column, including the percentage and score, is held as a String, so no numeric
 * parsing or range check happens here.
 */
package com.zenrelix.hrms.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import lombok.Data;

/**
 * Lombok supplies the accessors. No field carries a fill setting, so callers must set every value
 * themselves, the ID included, unless the global MyBatis-Plus configuration generates it.
 */
@Data
@TableName("hrms_performance_quarter_detail")
public class HrmsPerformancePerformanceQuarterDetailEntity {

    /**
     *  父级id
     */
    @TableField("PARENT_ID")
    private String parentId;
    /**
    *  主键id
    */
    @TableId(value = "ID")
    private String id;
    /**
     * 年度id
     */
    @TableField("YEAR_ID")
    private String yearId;
    /**
     * 年度
     */
    @TableField("APPLY_YEAR")
    private String applyYear;
    /**
     * 季度
     */
    @TableField("APPLY_QUARTER")
    private String applyQuarter;
    /**
     * 年度计划目标
     */
    @TableField("YEAR_TARGET")
    private String yearTarget;
    /**
     * 年度计划占比
     */
    @TableField("YEAR_PERCENT")
    private String yearPercent;
    /**
     * 季度计划目标
     */
    @TableField("QUARTER_TARGET")
    private String quarterTarget;
    /**
     * 季度完成分值
     */
    @TableField("QUARTER_SCORE")
    private String quarterScore;
    /**
     * 数据提供人
     */
    @TableField("DATA_PROVISION")
    private String dataProvision;
    /**
     * 数据说明
     */
    @TableField("DATA_DESCRIPTION")
    private String dataDescription;
}
