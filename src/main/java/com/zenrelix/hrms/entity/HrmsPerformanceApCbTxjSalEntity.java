/*
 * Maps one row of the HRMS_PERFORMANCE_AP_CB_TXJ_SAL table to a MyBatis-Plus entity, with Lombok
 * @Data supplying accessors, equals, hashCode and toString. Each row holds an applicant's process
 * record: integer counts per daily time window, count strings, begin/end times with flags, and
 * company and period keys.
 */
package com.zenrelix.hrms.entity;

import com.baomidou.mybatisplus.annotation.FieldStrategy;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import lombok.Data;

import java.util.Date;

/**
 * CB考勤表DB
 */
@Data
@TableName("HRMS_PERFORMANCE_AP_CB_TXJ_SAL")
public class HrmsPerformanceApCbTxjSalEntity {

    /**
     * No IdType is given, so the key follows the id type set in the global MyBatis-Plus
     * configuration.
     */
    @TableId(value = "ID")
    private String  id;
    /**
     * Kept as a String, unlike the Date-typed time columns below, so no date conversion happens
     * here.
     */
    @TableField(value = "CDATE")
    private String  cdate;
    /**
     * 申请人工号
     */
    @TableField("APPLY_USER_ID")
    private String  applyUserId;
    /**
     * 流程编号
     */
    @TableField("SP_NUM")
    private String  spNum;
    /**
     * 0-9
     */
    @TableField(value = "TIME_0_A",updateStrategy= FieldStrategy.IGNORED)
    private Integer time0A;
    /**
     * 9-12
     */
    @TableField(value = "TIME_9",updateStrategy= FieldStrategy.IGNORED)
    private Integer time9;
    /**
     * 12-17.30
     */
    @TableField(value = "TIME_12",updateStrategy= FieldStrategy.IGNORED)
    private Integer time12;
    /**
     * 17.30-20
     */
    @TableField(value = "TIME_17_30",updateStrategy= FieldStrategy.IGNORED)
    private Integer time1730;
    /**
     * 20-22
     */
    @TableField(value = "TIME_20",updateStrategy= FieldStrategy.IGNORED)
    private Integer time20;
    /**
     * 22-0
     */
    @TableField(value = "TIME_22",updateStrategy= FieldStrategy.IGNORED)
    private Integer time22;
    /**
     * 12-9
     */
    @TableField(value = "TIME_0_B",updateStrategy= FieldStrategy.IGNORED)
    private Integer time0B;
    /**
     * 09 ~ 22
     */
    @TableField(value = "TIME_",updateStrategy= FieldStrategy.IGNORED)
    private Integer time;
    /**
     * IGNORED makes updateById write this column even when the field is null, clearing it; SAL_CNT
     * below keeps the configured default strategy.
     */
    @TableField(value = "TXJ_CNT",updateStrategy= FieldStrategy.IGNORED)
    private String  txjCnt;
    @TableField("SAL_CNT")
    private String  salCnt;
    @TableField("IS_CC")
    private String isCc;
    @TableField("NAME")
    private String name;
    @TableField("ATTRS_VALUE")
    private String attrsValue;
    /**
     * Paired with DFLAG_BEGIN, as AD_END_TIME is paired with DFLAG_END.
     */
    @TableField("AD_BEGIN_TIME")
    private Date adBeginTime;
    @TableField("DFLAG_BEGIN")
    private String dflagBegin;
    @TableField("AD_END_TIME")
    private Date adEndTime;
    @TableField("DFLAG_END")
    private String dflagEnd;
    @TableField("AD_JBSY")
    private String adJbsy;
    @TableField("APPLY_USER_NAME")
    private String applyUserName;
    @TableField("DT")
    private Date dt;
    @TableField("COMPANY_ID")
    private String companyId;
    @TableField("PERIOD")
    private String period;
    /**
     * Uses the default update strategy, unlike the time-window counts.
     */
    @TableField("AD_DURATION")
    private Integer adDuration;

}
