/*
 * Holds the JSON body of a fund allocation approval form. Jackson maps each named key onto these
 * fields, and the parent workflow request class carries the shared task fields.
 */
package com.zenrelix.oa.model.oafmsallocationform;

import com.zenrelix.oa.model.oafmsallocationformAttachment.OaFmsAllocationFormAttachmentModel;
import com.zenrelix.workflow.engine.model.flowtask.FlowTaskRequest;
import com.fasterxml.jackson.annotation.JsonProperty;
import lombok.Data;

import java.util.List;
import java.util.Map;

/**
 * Lombok builds the getters, setters, equals, hashCode and toString from the fields declared here,
 * and Jackson binds through those accessors.
 */
@Data
public class OaFmsAllocationFormCrForm extends FlowTaskRequest {
    /**
     * A boxed Integer, so a body without this key leaves it null rather than zero.
     */
    @JsonProperty("status")
    private Integer status;
    /**
     * 下个节点对象
     */
    private Map<String, List<String>> candidateList;
    /**
     * 申请事由
     */
    @JsonProperty("applicationReason")
    private String applicationReason;
    /**
     * 合计金额
     */
    @JsonProperty("sum")
    private String sum;
    /**
     * 附件
     */
    @JsonProperty("applyUploads")
    private String applyUploads;
    /**
     * 申请人
     */
    @JsonProperty("applicant")
    private String applicant;
    /**
     * 申请日期
     */
    @JsonProperty("applicationDate")
    private String applicationDate;
    /**
     * 申请人账号
     */
    @JsonProperty("applicationId")
    private String applicationId;
    /**
     * 费用预算拨付流程
     */
    @JsonProperty("oaFmsAllocationFormAttachmentList")
    private List<OaFmsAllocationFormAttachmentModel> oaFmsAllocationFormAttachmentList;

    /**
     * All identifiers arrive as plain strings with no format checks here, so a missing key simply
     * stays null.
     */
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

    /**
     * The id and the display name are bound separately, so nothing here keeps them in step.
     */
    @JsonProperty("applyCompanyName")
    private String applyCompanyName;

    @JsonProperty("applyTitle")
    private String applyTitle;

    @JsonProperty("flowId")
    private String flowId;

    @JsonProperty("applyType")
    private String applyType;

    @JsonProperty("applyTypeName")
    private String applyTypeName;
}
