package com.zenrelix.oa.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import lombok.Data;

/**
 * 项目风险评估报告下游单位
 */
@Data
@TableName("OA_PROJECT_RISK_ASSESSMENT_REPORT_DOWNSTREAM")
public class OaProjectRiskAssessmentReportDownstreamEntity {

    /** 主键 */
    @TableId("ID")
    private String id;

    /** 报告id */
    @TableField("PARENT_ID")
    private String parentId;

    /** 单位名称 */
    @TableField("COMPANY_NAME")
    private String companyName;

    /** 单位情况 */
    @TableField("COMPANY_DESCRIPTION")
    private String companyDescription;

    /** 项目情况 */
    @TableField("PROJECT_DESCRIPTION")
    private String projectDescription;
}
