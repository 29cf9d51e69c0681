/*
 * Holds one risk entry of a risk assessment report as strings that Jackson maps by the names given
 * in each @JsonProperty. Nothing here derives riskLevel from occurrenceProbability or
 * economicLossLevel, so callers must set it themselves.
 */
package com.zenrelix.oa.model.oaprojectriskassessmentreport;

import com.fasterxml.jackson.annotation.JsonProperty;
import lombok.Data;

/**
 * Lombok supplies accessors, and equals and hashCode compare all seven fields.
 */
@Data
public class OaProjectRiskAssessmentReportRiskLevelModel {

    /**
     * 风险标题
     */
    @JsonProperty("riskTitle")
    private String riskTitle;

    /**
     * 风险内容
     */
    @JsonProperty("riskContent")
    private String riskContent;

    /**
     * 发生概率
     */
    @JsonProperty("occurrenceProbability")
    private String occurrenceProbability;

    /**
     * 经济损失程度
     */
    @JsonProperty("economicLossLevel")
    private String economicLossLevel;

    /**
     * 风险等级
     */
    @JsonProperty("riskLevel")
    private String riskLevel;

    /**
     * 处理原则
     */
    @JsonProperty("treatmentPrinciple")
    private String treatmentPrinciple;

    /**
     * 预防措施
     */
    @JsonProperty("preventiveMeasure")
    private String preventiveMeasure;
}
