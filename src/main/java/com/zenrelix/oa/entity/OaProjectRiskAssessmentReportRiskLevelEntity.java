/*
 * Maps one row of the oa_project_risk_assessment_report_risk_level table through MyBatis-Plus, and
 * Lombok @Data generates the accessors, equals, hashCode and toString. PARENT_ID ties each risk
 * row to a parent record, so a parent can hold several risk rows.
 */
package com.zenrelix.oa.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import lombok.Data;

@Data
@TableName("oa_project_risk_assessment_report_risk_level")
public class OaProjectRiskAssessmentReportRiskLevelEntity{

    @TableId("ID")
    private String id;

    @TableField("PARENT_ID")
    private String parentId;

    @TableField("risk_title")
    private String riskTitle;

    @TableField("risk_content")
    private String riskContent;

    /**
     * Occurrence probability, economic loss level and risk level are all stored as plain strings,
     * and nothing in this class derives the risk level from the other two.
     */
    @TableField("occurrence_probability")
    private String occurrenceProbability;

    @TableField("economic_loss_level")
    private String economicLossLevel;

    @TableField("risk_level")
    private String riskLevel;

    @TableField("treatment_principle")
    private String treatmentPrinciple;

    @TableField("preventive_measure")
    private String preventiveMeasure;

}
