/*
 * Holds one detail row of a contract review, covering business, contract, review and return
 * fields. Jackson maps each field to the JSON key named in its annotation, and Lombok supplies the
 * accessors, equals and toString.
 */
package com.zenrelix.oa.model.oacontractreview;

import com.fasterxml.jackson.annotation.JsonProperty;
import lombok.Data;

import java.util.Date;

@Data
public class OaContractReviewDetailModel {
    @JsonProperty("parentId")
    private String parentId;
    @JsonProperty("businessId")
    private String businessId;
    @JsonProperty("businessType")
    private String businessType;
    @JsonProperty("businessTypeName")
    private String businessTypeName;
    @JsonProperty("reviewCount")
    private String reviewCount;
    @JsonProperty("description")
    private String description;
    @JsonProperty("reviewTime")
    private String reviewTime;
    @JsonProperty("businessCode")
    private String businessCode;
    @JsonProperty("businessName")
    private String businessName;
    @JsonProperty("businessMount")
    private String businessMount;
    @JsonProperty("backAuditDate")
    private String backAuditDate;
    @JsonProperty("subItemId")
    private String subItemId;
    /**
     * The JSON key is spelled subitemStates with a lowercase i, so payloads must use that spelling
     * even though the field and accessors use subItemStates.
     */
    @JsonProperty("subitemStates")
    private String subItemStates;
    @JsonProperty("backBtn")
    private String backBtn;
    /**
     * Unlike the String date fields above, this field and backDate are java.util.Date, so Jackson
     * parses them as dates, for example from epoch milliseconds.
     */
    @JsonProperty("signDate")
    private Date signDate;
    @JsonProperty("backDate")
    private Date backDate;
    @JsonProperty("applyUploads")
    private String applyUploads;
    @JsonProperty("contractCode")
    private String contractCode;
    @JsonProperty("isSubmit")
    private String isSubmit;
    @JsonProperty("businessCompanyId")
    private String businessCompanyId;
}
