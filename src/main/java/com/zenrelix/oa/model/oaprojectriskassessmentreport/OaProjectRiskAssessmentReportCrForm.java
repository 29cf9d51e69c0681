/*
 * Holds a project risk assessment report as a single JSON-bound object. Lombok's @Data generates
 * the getters, setters, equals, hashCode and toString, and Jackson maps each field by the name in
 * its @JsonProperty. Process fields come first, followed by the report data. Several coded values
 * (risk type, first-level department, project type, undertaking mode and undertaking type) each
 * have a matching Name field for display. Every scalar except status is a String, so numbers such
 * as budget and profit rate arrive unparsed, and two nested lists carry downstream entries and
 * risk analysis rows.
 */
package com.zenrelix.oa.model.oaprojectriskassessmentreport;

import com.fasterxml.jackson.annotation.JsonProperty;
import lombok.Data;

import java.util.List;
import java.util.Map;

/**
 * 项目风险评估报告
 */
@Data
public class OaProjectRiskAssessmentReportCrForm {

    // 流程状态
    @JsonProperty("status")
    private Integer status;

    /**
     * Kept as a String, so Jackson copies the JSON string without parsing it, and the field stays
     * null when the key is missing from the payload.
     */
    @JsonProperty("taskId")
    private String taskId;

    /**
     * Like taskId, this is a plain identifier, and nothing in this class checks that it refers to
     * an existing record.
     */
    @JsonProperty("flowId")
    private String flowId;

    /**
     * This is also a String identifier that Jackson binds unchanged.
     */
    @JsonProperty("templateId")
    private String templateId;

    private Map<String, List<String>> candidateList;

    /**
     * 风险类型
     */
    @JsonProperty("riskType")
    private String riskType;

    /**
     * 所属一级部门Id
     */
    @JsonProperty("firstDept")
    private String firstDept;

    /**
     * 项目类型
     */
    @JsonProperty("projectType")
    private String projectType;

    /**
     * 创建用户
     */
    @JsonProperty("creatorUserId")
    private String creatorUserId;

    /**
     * 创建时间
     */
    @JsonProperty("creatorTime")
    private String creatorTime;

    /**
     * 项目名称
     */
    @JsonProperty("projectName")
    private String projectName;

    /**
     * 客户名称
     */
    @JsonProperty("customerName")
    private String customerName;

    /**
     * 项目建设地址
     */
    @JsonProperty("projectConstructionAddress")
    private String projectConstructionAddress;

    /**
     * 项目施工内容
     */
    @JsonProperty("projectConstructionContent")
    private String projectConstructionContent;

    /**
     * 项目承接方式
     */
    @JsonProperty("projectUndertakingMode")
    private String projectUndertakingMode;

    /**
     * 项目承接类型
     */
    @JsonProperty("projectUndertakingType")
    private String projectUndertakingType;

    /**
     * 项目预算额
     */
    @JsonProperty("projectBudget")
    private String projectBudget;

    /**
     * 预计利润率
     */
    @JsonProperty("expectedProfitRate")
    private String expectedProfitRate;

    /**
     * 预期付款条件
     */
    @JsonProperty("projectExpectedPaymentConditions")
    private String projectExpectedPaymentConditions;

    /**
     * 附件
     */
    @JsonProperty("attachments")
    private String attachments;

    /**
     * 评估结果简述
     */
    @JsonProperty("evaluationResult")
    private String evaluationResult;

    /**
     * 对合作方描述
     */
    @JsonProperty("cooperationDescription")
    private String cooperationDescription;

    /**
     * 备注
     */
    @JsonProperty("description")
    private String description;

    /**
     * 所属公司ID
     */
    @JsonProperty("companyId")
    private String companyId;

    /**
     * 风险类型
     */
    @JsonProperty("riskTypeName")
    private String riskTypeName;

    /**
     * 所属一级部门
     */
    @JsonProperty("firstDeptName")
    private String firstDeptName;

    /**
     * 项目类型
     */
    @JsonProperty("projectTypeName")
    private String projectTypeName;

    /**
     * 项目承接方式
     */
    @JsonProperty("projectUndertakingModeName")
    private String projectUndertakingModeName;

    /**
     * 项目承接类型
     */
    @JsonProperty("projectUndertakingTypeName")
    private String projectUndertakingTypeName;

    /**
     * 下游信息列表
     */
    @JsonProperty("oaprojectriskassessmentreportList")
    private List<OaProjectRiskAssessmentReportDownstreamModel> oaprojectriskassessmentreportList;

    /**
     * 风险分析表
     */
    @JsonProperty("riskAnalysisList")
    private List<OaProjectRiskAssessmentReportRiskLevelModel> riskAnalysisList;

}
