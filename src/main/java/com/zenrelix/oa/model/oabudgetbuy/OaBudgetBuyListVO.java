/*
 * Represents one row of a budget purchase listing as JSON. Lombok's @Data generates accessors,
 * equals, hashCode and toString. Jackson maps each field under its @JsonProperty name, which here
 * matches the field name.
 */
package com.zenrelix.oa.model.oabudgetbuy;

import com.fasterxml.jackson.annotation.JsonFormat;
import com.fasterxml.jackson.annotation.JsonProperty;
import lombok.Data;

import java.util.Date;

@Data
public class OaBudgetBuyListVO {
    private String id;

    @JsonProperty("applyTitle")
    private String applyTitle;

    @JsonProperty("description")
    private String description;

    @JsonProperty("isChangeBudget")
    private String isChangeBudget;

    @JsonProperty("applyBuySelf")
    private String applyBuySelf;

    @JsonProperty("sealType")
    private String sealType;

    @JsonProperty("applyType")
    private String applyType;

    @JsonProperty("applyUploads")
    private String applyUploads;

    @JsonProperty("creatorUserId")
    private String creatorUserId;

    /**
     * Written as text in the pattern year-month-day hours:minutes:seconds and rendered in GMT+8,
     * whatever the server's default zone.
     */
    @JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss", timezone = "GMT+8")
    @JsonProperty("creatorTime")
    private Date creatorTime;

    @JsonProperty("deptId")
    private String deptId;

    @JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss", timezone = "GMT+8")
    @JsonProperty("lastModifyTime")
    private Date lastModifyTime;

    /**
     * This is an Integer rather than an int, so an unset state serializes as null instead of 0.
     */
    @JsonProperty("flowState")
    private Integer flowState;

    @JsonProperty("cgy")
    private String cgy;

    @JsonProperty("cgyName")
    private String cgyName;

    @JsonProperty("outStandard")
    private String outStandard;

    @JsonProperty("isSignContract")
    private String isSignContract;

    @JsonProperty("isConsumables")
    private String isConsumables;

    @JsonProperty("procureSupplierName")
    private String procureSupplierName;

    @JsonProperty("supplierBank")
    private String supplierBank;

    @JsonProperty("supplierAccount")
    private String supplierAccount;

    @JsonProperty("procureCode")
    private String procureCode;

    /**
     * The amount is held as a String, so Jackson writes it as a JSON string with no numeric
     * formatting.
     */
    @JsonProperty("procureAmount")
    private String procureAmount;

    @JsonProperty("companyId")
    private String companyId;

}
