package com.zenrelix.visit.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import lombok.Data;

import java.util.Date;

/**
 * 项目报备阶段动态
 */
@Data
@TableName("rk_project_reporting_stage_trends")
public class RkProjectReportingStageTrendsEntity {

    /**
     * 主键
     */
    @TableId("ID")
    private String id;

    /**
     * 项目报备id
     */
    @TableField("REPORTING_ID")
    private String reportingId;

    /**
     * 动态类型（1销售阶段 2项目阶段）
     */
    @TableField("TRENDS_TYPE")
    private Integer trendsType;

    /**
     * 阶段值
     */
    @TableField("STAGE_CODE")
    private String stageCode;

    /**
     * 阶段名称
     */
    @TableField("STAGE_NAME")
    private String stageName;

    /**
     * 阶段变更说明
     */
    @TableField("STAGE_CHANGE_DESC")
    private String stageChangeDesc;

    /**
     * 商机id
     */
    @TableField("OPP_ID")
    private String oppId;

    /**
     * 跟进时间
     */
    @TableField("FOLLOW_TIME")
    private Date followTime;

    /**
     * 跟进方式
     */
    @TableField("FOLLOW_METHOD")
    private String followMethod;

    /**
     * 跟进描述
     */
    @TableField("DESCRIPTION")
    private String description;

    /**
     * 创建人
     */
    @TableField("CREATOR_USER_ID")
    private String creatorUserId;

    /**
     * 公司id
     */
    @TableField("COMPANY_ID")
    private String companyId;
}
