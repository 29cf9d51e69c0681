/*
 * Holds one fee statement row for list responses as a Lombok @Data bean. Lombok adds the getters
 * and setters that Jackson uses to write each field under the key given in its @JsonProperty, and
 * the date fields are written as day-only strings.
 */
package com.zenrelix.oa.model.oafeestatement;

import com.fasterxml.jackson.annotation.JsonFormat;
import com.fasterxml.jackson.annotation.JsonProperty;
import lombok.Data;

import java.math.BigDecimal;
import java.util.Date;

@Data
public class OaFeeStatementListVO {
    private String id;

    @JsonProperty("creatorUserId")
    private String creatorUserId;

    /**
     * Written as yyyy-MM-dd in the GMT+8 zone, so the time is dropped; an instant of 17:00 UTC
     * shows as the next calendar day.
     */
    @JsonFormat(pattern = "yyyy-MM-dd", timezone = "GMT+8")
    @JsonProperty("creatorTime")
    private Date creatorTime;

    @JsonProperty("customer")
    private String customer;

    @JsonProperty("contractId")
    private String contractId;

    @JsonProperty("companyId")
    private String companyId;

    @JsonProperty("contractCompanyId")
    private String contractCompanyId;

    @JsonProperty("contractCompanyName")
    private String contractCompanyName;

    /**
     * The explicit name sets the JSON key to bCompany.
     */
    @JsonProperty("bCompany")
    private String bCompany;

    @JsonProperty("statementType")
    private String statementType;

    @JsonProperty("statementTypeOthers")
    private String statementTypeOthers;

    @JsonProperty("othersApprover")
    private String othersApprover;

    /**
     * Uses the same day-only format as creatorTime; nothing here checks that the start date falls
     * before settlementEndDate.
     */
    @JsonFormat(pattern = "yyyy-MM-dd", timezone = "GMT+8")
    @JsonProperty("settlementStartDate")
    private Date settlementStartDate;

    @JsonFormat(pattern = "yyyy-MM-dd", timezone = "GMT+8")
    @JsonProperty("settlementEndDate")
    private Date settlementEndDate;

    @JsonProperty("invoiceType")
    private String invoiceType;

    @JsonProperty("taxItems")
    private String taxItems;

    @JsonProperty("taxRate")
    private String taxRate;

    @JsonProperty("taxRateName")
    private String taxRateName;

    /**
     * The only BigDecimal amount; the other amounts are Strings, so any arithmetic or numeric
     * sorting on them must parse them first.
     */
    @JsonProperty("confirmIncome")
    private BigDecimal confirmIncome;

    @JsonProperty("effectiveContractAmount")
    private String effectiveContractAmount;

    @JsonProperty("baseCharge")
    private String baseCharge;

    @JsonProperty("paymentReward")
    private String paymentReward;

    @JsonProperty("settlementAmount")
    private String settlementAmount;

    @JsonProperty("attachments")
    private String attachments;

    @JsonProperty("statementTypeName")
    private String statementTypeName;

    @JsonProperty("customerName")
    private String customerName;

    @JsonProperty("bCompanyName")
    private String bCompanyName;

    @JsonProperty("invoiceTypeName")
    private String invoiceTypeName;

    @JsonProperty("creatorUserName")
    private String creatorUserName;

    @JsonProperty("remark")
    private String remark;

    /**
     * Boxed Integer, so an unset state stays null and is written as JSON null rather than 0.
     */
    @JsonProperty("flowState")
    private Integer flowState;
}
