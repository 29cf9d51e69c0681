/*
 * Holds one project risk assessment report as a Jackson-serialisable bean, with flat header fields
 * and four nested lists of related records. Lombok generates the accessors, and each @JsonProperty
 * fixes the JSON key, so renaming a Java field does not change the wire format.
 */
package com.zenrelix.oa.model.oaprojectriskassessmentreport;

import com.zenrelix.contract.model.rkcontract.RkContractInfoVO;
import com.fasterxml.jackson.annotation.JsonFormat;
import com.fasterxml.jackson.annotation.JsonProperty;
import lombok.Data;

import java.util.Date;
import java.util.List;

@Data
public class OaProjectRiskAssessmentReportInfoVO {
@JsonProperty("id")
    private String id;
@JsonProperty("riskType")
    private String riskType;
@JsonProperty("firstDept")
    private String firstDept;
@JsonProperty("projectType")
    private String projectType;
@JsonProperty("creatorUserId")
    private String creatorUserId;
/**
 * Written and read as text in this pattern and in the GMT+8 zone rather than the server default,
 * so every client sees the same wall-clock time.
 */
@JsonFormat(pattern="yyyy-MM-dd HH:mm:ss", timezone = "GMT+8")
    @JsonProperty("creatorTime")
    private Date creatorTime;
@JsonProperty("projectName")
    private String projectName;
@JsonProperty("customerName")
    private String customerName;
@JsonProperty("projectConstructionAddress")
    private String projectConstructionAddress;
@JsonProperty("projectConstructionContent")
    private String projectConstructionContent;
@JsonProperty("projectUndertakingMode")
    private String projectUndertakingMode;
@JsonProperty("projectUndertakingType")
    private String projectUndertakingType;
/**
 * Budget and profit rate are kept as strings, so this class does no numeric parsing or range
 * checking on them.
 */
@JsonProperty("projectBudget")
    private String projectBudget;
@JsonProperty("expectedProfitRate")
    private String expectedProfitRate;
@JsonProperty("projectExpectedPaymentConditions")
    private String projectExpectedPaymentConditions;
@JsonProperty("attachments")
    private String attachments;
@JsonProperty("evaluationResult")
    private String evaluationResult;
@JsonProperty("cooperationDescription")
    private String cooperationDescription;
@JsonProperty("description")
    private String description;
@JsonProperty("companyId")
    private String companyId;
/**
 * The Name fields are separate strings beside the matching code fields, and nothing here keeps the
 * two in step.
 */
@JsonProperty("riskTypeName")
    private String riskTypeName;
@JsonProperty("firstDeptName")
    private String firstDeptName;
@JsonProperty("projectTypeName")
    private String projectTypeName;
@JsonProperty("projectUndertakingModeName")
    private String projectUndertakingModeName;
@JsonProperty("projectUndertakingTypeName")
    private String projectUndertakingTypeName;
    /**
     * The JSON key is all lower case and differs from the field name, so clients depend on the key
     * and it must stay when the field is renamed.
     */
    @JsonProperty("oaprojectriskassessmentreportList")
    private List<OaProjectRiskAssessmentReportDownstreamModel> oaProjectRiskAssessmentReportList;
    @JsonProperty("riskAnalysisList")
    private List<OaProjectRiskAssessmentReportRiskLevelModel> riskAnalysisList;
    /**
     * Contract entries reuse the contract module's view object, so changes to that class also
     * change this report's JSON.
     */
    @JsonProperty("contractList")
    private List<RkContractInfoVO> contractList;
    @JsonProperty("procureList")
    private List<OaProcureManageModel> procureList;
}
