/*
 * Holds the full detail of one allocation form as exchanged in JSON, with each field bound by
 * Jackson to a property of the same name. Amount and date travel as plain strings, so this class
 * does no numeric or date parsing. Several fields come in code-and-label pairs:
 * applicant/applicantName, deptId/deptName, applyCompany/applyCompanyName and
 * applyType/applyTypeName. Attachments nest as OaFmsAllocationFormAttachmentModel items.
 */
package com.zenrelix.oa.model.oafmsallocationform;

import com.zenrelix.oa.model.oafmsallocationformAttachment.OaFmsAllocationFormAttachmentModel;
import com.fasterxml.jackson.annotation.JsonProperty;
import lombok.Data;

import java.util.List;

@Data
public class OaFmsAllocationFormInfoVO {
    /**
     * 主键
     */
    @JsonProperty("id")
    private String id;

    /**
     * 申请原因
     */
    @JsonProperty("applicationReason")
    private String applicationReason;

    /**
     * 申请金额
     */
    @JsonProperty("sum")
    private String sum;

    /**
     * 申请附件
     */
    @JsonProperty("applyUploads")
    private String applyUploads;

    /**
     * 申请人
     */
    @JsonProperty("applicant")
    private String applicant;

    /**
     * 申请时间
     */
    @JsonProperty("applicationDate")
    private String applicationDate;

    /**
     * 申请编号
     */
    @JsonProperty("applicationId")
    private String applicationId;
    /**
     * 资源下级集合
     */
    @JsonProperty("oaFmsAllocationFormAttachmentList")
    private List<OaFmsAllocationFormAttachmentModel> oaFmsAllocationFormAttachmentList;
    /**
     * 任务id
     */
    @JsonProperty("taskId")
    private String taskId;
    /**
     * 所属公司
     */
    @JsonProperty("companyId")
    private String companyId;

    /**
     * 申请人
     */
    @JsonProperty("applicantName")
    private String applicantName;

    /**
     * 所属部门
     */
    @JsonProperty("deptId")
    private String deptId;

    /**
     * 部门名称
     */
    @JsonProperty("deptName")
    private String deptName;

    /**
     * 申请公司
     */
    @JsonProperty("applyCompany")
    private String applyCompany;

    /**
     * 申请公司
     */
    @JsonProperty("applyCompanyName")
    private String applyCompanyName;

    /**
     * 流程标题
     */
    @JsonProperty("applyTitle")
    private String applyTitle;

    /**
     * 申请类型
     */
    @JsonProperty("applyType")
    private String applyType;

    /**
     * 申请类型名称
     */
    @JsonProperty("applyTypeName")
    private String applyTypeName;

}
