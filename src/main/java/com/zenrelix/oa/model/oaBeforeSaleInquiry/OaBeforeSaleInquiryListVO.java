/*
 * Holds one inquiry record as a mutable bean for JSON exchange; Lombok's @Data generates
 * accessors, equals, hashCode and toString, and Jackson maps each annotated field to the key named
 * in its @JsonProperty.
 */
package com.zenrelix.oa.model.oaBeforeSaleInquiry;

import com.fasterxml.jackson.annotation.JsonProperty;
import lombok.Data;

@Data
public class OaBeforeSaleInquiryListVO {
    private String id;

    @JsonProperty("customerName")
    private String customerName;

    @JsonProperty("customerType")
    private String customerType;

    @JsonProperty("agentName")
    private String agentName;

    @JsonProperty("customerId")
    private String customerId;

    @JsonProperty("agentId")
    private String agentId;

    @JsonProperty("projectType")
    private String projectType;

    @JsonProperty("projectName")
    private String projectName;

    @JsonProperty("projectId")
    private String projectId;

    @JsonProperty("isReporting")
    private String isReporting;

    @JsonProperty("reportingId")
    private String reportingId;

    @JsonProperty("reportingName")
    private String reportingName;

    /**
     * Kept as a string, so no numeric parsing or validation happens here.
     */
    @JsonProperty("budgetAmount")
    private String budgetAmount;

    @JsonProperty("supportStaff")
    private String supportStaff;

    /**
     * The explicit key stays fixed even if the field is renamed.
     */
    @JsonProperty("supportStafname")
    private String supportStafname;

    @JsonProperty("description")
    private String description;

    @JsonProperty("projectContent")
    private String projectContent;

    @JsonProperty("attachments")
    private String attachments;

    @JsonProperty("companyId")
    private String companyId;

    @JsonProperty("applyCompanyId")
    private String applyCompanyId;

    /**
     * The only boxed numeric field, so an unset value serializes as null rather than 0.
     */
    @JsonProperty("flowState")
    private Integer flowState;

    @JsonProperty("creatorUserId")
    private String creatorUserId;

    /**
     * Plain strings, so no Jackson date formatting applies; the text passes through unchanged.
     */
    @JsonProperty("creatorTime")
    private String creatorTime;

    @JsonProperty("signingDate")
    private String signingDate;
}
