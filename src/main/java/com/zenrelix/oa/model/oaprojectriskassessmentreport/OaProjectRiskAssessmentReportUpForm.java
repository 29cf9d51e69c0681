/*
 * Holds one project risk assessment report as a plain data form that Jackson fills from, and
 * writes back to, JSON. It carries workflow fields (status, task, flow and template ids, and the
 * approvers for each next node), the project and customer details, coded values next to their
 * display names, and two nested row lists. It has no logic of its own, so any check on the values
 * is done by the code that reads it.
 */
package com.zenrelix.oa.model.oaprojectriskassessmentreport;

import com.fasterxml.jackson.annotation.JsonProperty;
import lombok.Data;

import java.util.List;
import java.util.Map;

@Data
public class OaProjectRiskAssessmentReportUpForm {

    /**
     * The id is bound by default naming as "id" and is null when the JSON omits it. Budget, profit
     * rate and creation time are plain strings, so a value such as "12.5" is kept exactly as sent.
     * status is an Integer, so a missing value is null rather than 0.
     */
    private String id;


    /**
     * 状态
     */
    @JsonProperty("status")
    private Integer status;

    /**
     * 任务id
     */
    @JsonProperty("taskId")
    private String taskId;
    /**
     * 流程id
     */
    @JsonProperty("flowId")
    private String flowId;
    /**
     * 模板id
     */
    @JsonProperty("templateId")
    private String templateId;
    /**
     * 下一节点审核人用户id
     */
    private Map<String, List<String>> candidateList;
    /**
     * 风险评估类型
     */
    @JsonProperty("riskType")
    private String riskType;
    /**
     * 第一联系人部门
     */
    @JsonProperty("firstDept")
    private String firstDept;
    /**
     * 项目类型
     */
    @JsonProperty("projectType")
    private String projectType;
    /**
     * 创建人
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
     * 项目建设内容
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
     * 项目预算
     * */
    @JsonProperty("projectBudget")
    private String projectBudget;
    /**
     * 项目预计收益(%)
     * */
    @JsonProperty("expectedProfitRate")
    private String expectedProfitRate;

    /**
     * 项目预计付款条件
     */
    @JsonProperty("projectExpectedPaymentConditions")
    private String projectExpectedPaymentConditions;


    /**
     * 风险报告附件
     */
    @JsonProperty("attachments")
    private String attachments;
    /**
     * 评估结果
     */
    @JsonProperty("evaluationResult")
    private String evaluationResult;
    /**
     * 合作说明
     */
    @JsonProperty("cooperationDescription")
    private String cooperationDescription;

    /**
     * 备注
     */
    @JsonProperty("description")
    private String description;

    /**
     * 企业id
     */
    @JsonProperty("companyId")
    private String companyId;

    /**
     * 风险评估类型 名称
     */
    @JsonProperty("riskTypeName")
    private String riskTypeName;
    /**
     * 第一联系人部门 名称
     */
    @JsonProperty("firstDeptName")
    private String firstDeptName;
    /**
     * 项目类型 名称
     */
    @JsonProperty("projectTypeName")
    private String projectTypeName;
    /**
     * 项目承接方式 名称
     */
    @JsonProperty("projectUndertakingModeName")
    private String projectUndertakingModeName;
    /**
     * 项目承接类型 名称
     */
    @JsonProperty("projectUndertakingTypeName")
    private String projectUndertakingTypeName;
    /**
     * 下游信息数据
     */
    @JsonProperty("oaprojectriskassessmentreportList")
    private List<OaProjectRiskAssessmentReportDownstreamModel> oaprojectriskassessmentreportList;

    /**
     * 风险等级
     * */
    @JsonProperty("riskAnalysisList")
    private List<OaProjectRiskAssessmentReportRiskLevelModel> riskAnalysisList;


}
