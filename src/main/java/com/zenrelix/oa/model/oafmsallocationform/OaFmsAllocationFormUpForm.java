/*
 * Holds the fields of an allocation-form update request bound from JSON, extending FlowTaskRequest
 * so workflow request data travels alongside the form's own values, attachments, and applicant,
 * department and company details.
 */
package com.zenrelix.oa.model.oafmsallocationform;

import com.zenrelix.oa.model.oafmsallocationformAttachment.OaFmsAllocationFormAttachmentModel;
import com.zenrelix.workflow.engine.model.flowtask.FlowTaskRequest;
import com.fasterxml.jackson.annotation.JsonProperty;
import lombok.Data;

import java.util.List;
import java.util.Map;

/**
 * Lombok generates accessors here, but its equals and hashCode compare only the fields declared in
 * this class, not inherited ones, because callSuper is not set.
 */
@Data
public class OaFmsAllocationFormUpForm extends FlowTaskRequest {
    private String id;
    @JsonProperty("status")
    private Integer status;
    @JsonProperty("flowId")
    private String flowId;
    private Map<String, List<String>> candidateList;
    @JsonProperty("applicationReason")
    private String applicationReason;
    /**
     * The amount is kept as text, so Jackson stores whatever string arrives without numeric
     * parsing.
     */
    @JsonProperty("sum")
    private String sum;
    @JsonProperty("applyUploads")
    private String applyUploads;
    @JsonProperty("applicant")
    private String applicant;
    @JsonProperty("applicationDate")
    private String applicationDate;
    @JsonProperty("applicationId")
    private String applicationId;
    @JsonProperty("oaFmsAllocationFormAttachmentList")
    private List<OaFmsAllocationFormAttachmentModel> oaFmsAllocationFormAttachmentList;
    @JsonProperty("taskId")
    private String taskId;
    @JsonProperty("companyId")
    private String companyId;
    @JsonProperty("applicantName")
    private String applicantName;
    @JsonProperty("deptId")
    private String deptId;
    @JsonProperty("deptName")
    private String deptName;
    @JsonProperty("applyCompany")
    private String applyCompany;
    @JsonProperty("applyCompanyName")
    private String applyCompanyName;
    @JsonProperty("applyTitle")
    private String applyTitle;
    @JsonProperty("applyType")
    private String applyType;
    @JsonProperty("applyTypeName")
    private String applyTypeName;
}
