/*
 * Carries one row of a list result for JSON output, with Lombok @Data generating the accessors
 * that Jackson uses.
 */
package com.zenrelix.purchase.model.oapurchasednquiry;

import com.fasterxml.jackson.annotation.JsonFormat;
import com.fasterxml.jackson.annotation.JsonProperty;
import lombok.Data;

import java.util.Date;

@Data
public class OaPurchaseDnquiryListVO {

    private String id;
    @JsonProperty("formId")
    private String formId;
    @JsonProperty("projectId")
    private String projectId;
    @JsonProperty("customerId")
    private String customerId;
    @JsonProperty("customerName")
    private String customerName;
    @JsonProperty("industryType")
    private String industryType;
    @JsonProperty("areaType")
    private String areaType;
    @JsonProperty("companyId")
    private String companyId;
    @JsonProperty("salerId")
    private String salerId;
    @JsonProperty("salerName")
    private String salerName;
    @JsonProperty("procureId")
    private String procureId;
    @JsonProperty("procureCode")
    private String procureCode;
    @JsonProperty("supplierName")
    private String supplierName;
    @JsonProperty("buyerId")
    private String buyerId;
    @JsonProperty("chooseReason")
    private String chooseReason;
    @JsonProperty("chooseResults")
    private String chooseResults;
    @JsonProperty("inquiryId")
    private String inquiryId;
    @JsonProperty("creatorUserId")
    private String creatorUserId;
    /**
     * Only the date is written, and the day is taken in GMT+8, so an instant late in a UTC day can
     * come out as the next day.
     */
    @JsonFormat(pattern = "yyyy-MM-dd", timezone = "GMT+8")
    @JsonProperty("creatorTime")
    private Date creatorTime;
    /**
     * As an Integer rather than an int, flowState can be absent and is then written as null.
     */
    @JsonProperty("flowState")
    private Integer flowState;
    @JsonProperty("chooseSupplier")
    private String chooseSupplier;
    @JsonProperty("chooseResultsSupplier")
    private String chooseResultsSupplier;
    /**
     * The price is held as a String, so JSON carries it as a quoted string, not a number.
     */
    @JsonProperty("chooseSupplierPrice")
    private String chooseSupplierPrice;
}
