/*
 * A Lombok data holder that Jackson serializes to JSON and reads back, carrying one fee statement.
 * It holds the statement's ids, the creator and the settlement period, plus its tax and amount
 * values as text, display names beside the coded fields, and three nested lists of related rows.
 */
package com.zenrelix.oa.model.oafeestatement;

import com.zenrelix.oa.model.oaFeeStatementRecord.OaFeeStatementRecordInfoVO;
import com.zenrelix.oa.model.oafeestatementtype.OaFeeStatementTypeInfoVO;
import com.fasterxml.jackson.annotation.JsonFormat;
import com.fasterxml.jackson.annotation.JsonProperty;
import lombok.Data;

import java.util.Date;
import java.util.List;

@Data
public class OaFeeStatementInfoVO{
    @JsonProperty("id")
    private String id;
    @JsonProperty("contractId")
    private String contractId;
    @JsonProperty("contractCompanyId")
    private String contractCompanyId;
    @JsonProperty("creatorUserId")
    private String creatorUserId;
    /**
     * Only creatorTime has an explicit pattern and a GMT+8 zone, so the other Date fields use the
     * ObjectMapper's default date handling.
     */
    @JsonProperty("creatorTime")
    @JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss", timezone = "GMT+8")
    private Date creatorTime;
    @JsonProperty("customer")
    private String customer;
    /**
     * The explicit name keeps the JSON key as "bCompany" no matter how the accessor name is
     * derived.
     */
    @JsonProperty("bCompany")
    private String bCompany;
    @JsonProperty("statementType")
    private String statementType;
    @JsonProperty("statementTypeOthers")
    private String statementTypeOthers;
    @JsonProperty("othersApprover")
    private String othersApprover;
    @JsonProperty("settlementStartDate")
    private Date settlementStartDate;
    @JsonProperty("settlementEndDate")
    private Date settlementEndDate;
    /**
     * Nothing in this class keeps this array consistent with settlementStartDate and
     * settlementEndDate.
     */
    @JsonProperty("settlementDate")
    private java.util.Date[] settlementDate;
    @JsonProperty("invoiceType")
    private String invoiceType;
    @JsonProperty("taxItems")
    private String taxItems;
    @JsonProperty("taxRate")
    private String taxRate;
    /**
     * These amounts stay strings, so nothing here parses them or checks their format.
     */
    @JsonProperty("effectiveContractAmount")
    private String effectiveContractAmount;
    @JsonProperty("confirmIncome")
    private String confirmIncome;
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
    @JsonProperty("taxRateName")
    private String taxRateName;
    @JsonProperty("remark")
    private String remark;
    @JsonProperty("enableMark")
    private String enableMark;

    private List<OaFeeStatementRecordInfoVO> recordList;

    /**
     * This list and returnPaymentList share one element type, and their keys keep the field
     * spelling exactly, including "serviceFeelList".
     */
    private List<OaFeeStatementTypeInfoVO> serviceFeelList;

    private List<OaFeeStatementTypeInfoVO> returnPaymentList;
}
