/*
 * Maps a row of the hrms_performance_quarter table through MyBatis-Plus, pairing a department id
 * with an applied year and quarter that are both kept as strings.
 */
package com.zenrelix.hrms.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import lombok.Data;

import java.util.Date;

/**
 * Unlike the points entity, the creator columns here have no fill setting, so their values are
 * written only as the caller sets them.
 */
@Data
@TableName("hrms_performance_quarter")
public class HrmsPerformanceQuarterEntity {

    /**
     * 创建用户
     */
    @TableField("CREATOR_USER_ID")
    private String creatorUserId;

    /**
     * 创建时间
     */
    @TableField("CREATOR_TIME")
    private Date creatorTime;

    /**
     * 主键id
     */
    @TableId("ID")
    private String id;

    /**
     * 申请年度
     */
    @TableField("APPLY_YEAR")
    private String applyYear;

    /**
     * 申请季度
     */
    @TableField("APPLY_QUARTER")
    private String applyQuarter;

    /**
     * 部门id
     */
    @TableField("DEPT_ID")
    private String deptId;
}
