/*
 * Carries one risk assessment report row as a list view object that Jackson serializes to JSON
 * under the names given in each @JsonProperty. Amounts and rates such as projectBudget and
 * expectedProfitRate are held as strings, so they reach the client exactly as stored, with no
 * number formatting. creatorTime is written as a yyyy-MM-dd string in GMT+8, which drops the time
 * of day. For example, an instant at 20:00 UTC is rendered as the following calendar day.
 * flowState, taskId, flowId and templateId link the row to its workflow state.
 */
package com.zenrelix.oa.model.oaprojectriskassessmentreport;

import com.fasterxml.jackson.annotation.JsonFormat;
import com.fasterxml.jackson.annotation.JsonProperty;
import lombok.Data;

import java.util.Date;

/**
 * Lombok generates getters, setters, equals, hashCode and toString over all fields, and Jackson
 * uses those accessors for serialization.
 */
@Data
public class OaProjectRiskAssessmentReportListVO {

    private String id;

    /**
     * 风险类别
     */
    @JsonProperty("riskType")
    private String riskType;

    /**
     * 部门名称
     */
    @JsonProperty("firstDept")
    private String firstDept;

    /**
     * 项目类型
     */
    @JsonProperty("projectType")
    private String projectType;

    /**
     * 申请人
     */
    @JsonProperty("creatorUserId")
    private String creatorUserId;

    /**
     * 申请时间
     */
    @JsonProperty("creatorTime")
    @JsonFormat(pattern = "yyyy-MM-dd", timezone = "GMT+8")
    private Date creatorTime;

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
     * 项目建设地点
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
     */
    @JsonProperty("projectBudget")
    private String projectBudget;

    /**
     * 预期利润率
     */
    @JsonProperty("expectedProfitRate")
    private String expectedProfitRate;

    /**
     * 项目预计付款条件
     */
    @JsonProperty("projectExpectedPaymentConditions")
    private String projectExpectedPaymentConditions;

    /**
     * 附件
     */
    @JsonProperty("attachments")
    private String attachments;

    /**
     * 状态
     */
    @JsonProperty("flowState")
    private Integer flowState;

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
}
