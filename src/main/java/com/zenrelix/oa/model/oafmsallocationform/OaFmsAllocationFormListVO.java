/*
 * Holds the data for one allocation-form entry as a flat bean. Lombok @Data generates its getters,
 * setters, equals, hashCode and toString. Jackson maps each annotated field to the JSON key named
 * in @JsonProperty, and each of those keys matches its field name.
 */
package com.zenrelix.oa.model.oafmsallocationform;

import com.fasterxml.jackson.annotation.JsonProperty;
import lombok.Data;

@Data
public class OaFmsAllocationFormListVO {
    private String id;

    /**
     * 申请事由
     */
    @JsonProperty("applicationReason")
    private String applicationReason;

    /**
     * 金额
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
     * 申请编号
     */
    @JsonProperty("applicationId")
    private String applicationId;

    /**
     * 流程状态
     */
    @JsonProperty("flowState")
    private Integer flowState;

    /**
     *所属公司
     */
    @JsonProperty("companyId")
    private String companyId;

    /**
     * 申请人
     */
    @JsonProperty("applicantName")
    private String applicantName;

    /**
     * deptId has no Javadoc, but its JSON key is set the same way as the documented fields.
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

    @JsonProperty("applyCompanyName")
    private String applyCompanyName;

    /**
     * 申请标题
     */
    @JsonProperty("applyTitle")
    private String applyTitle;

    /**
     * 申请类型
     */
    @JsonProperty("applyType")
    private String applyType;
}
