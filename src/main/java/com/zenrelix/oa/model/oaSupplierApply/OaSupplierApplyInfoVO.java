/*
 * Holds one supplier admission application as a Lombok @Data bean (accessors, equals, hashCode and
 * toString are generated) that Jackson converts to and from JSON. Each field is pinned by
 * @JsonProperty to a key equal to its own name. The apply time is formatted as text, and
 * supporting documents are carried in three attachment lists.
 */
package com.zenrelix.oa.model.oaSupplierApply;

import com.zenrelix.oa.model.oaattachment.OaAttachmentCrForm;
import com.fasterxml.jackson.annotation.JsonFormat;
import com.fasterxml.jackson.annotation.JsonProperty;
import lombok.Data;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

/**
 * 供应商准入申请
 */
@Data
public class OaSupplierApplyInfoVO {

    @JsonProperty("id")
    private String id;
    @JsonProperty("applyId")
    private String applyId;
    /**
     * applyTime is written and read as text in this pattern in GMT+8, so a Date at 00:30 UTC is
     * shown as 08:30 of the same day.
     */
    @JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss", timezone = "GMT+8")
    @JsonProperty("applyTime")
    private Date applyTime;
    @JsonProperty("supplierCode")
    private String supplierCode;
    @JsonProperty("supplierName")
    private String supplierName;
    @JsonProperty("registerCapital")
    private String registerCapital;
    /**
     * establishDate is a Long with no format annotation, so it travels as a bare number, unlike
     * applyTime.
     */
    @JsonProperty("establishDate")
    private Long establishDate;
    @JsonProperty("insureNumber")
    private String insureNumber;
    /**
     * The key is "paidCaptial" exactly as spelled, so senders must use that spelling or the value
     * is not bound here.
     */
    @JsonProperty("paidCaptial")
    private String paidCaptial;
    @JsonProperty("businessScope")
    private String businessScope;
    @JsonProperty("legalPerson")
    private String legalPerson;
    @JsonProperty("socialCode")
    private String socialCode;
    /**
     * These yes/no style flags are Strings, so their values pass through as text with no boolean
     * conversion.
     */
    @JsonProperty("isTaxpayer")
    private String isTaxpayer;
    @JsonProperty("isDishonestyRisk")
    private String isDishonestyRisk;
    @JsonProperty("bankAccount")
    private String bankAccount;
    @JsonProperty("baseBank")
    private String baseBank;
    @JsonProperty("linkPosition")
    private String linkPosition;
    @JsonProperty("linkMan")
    private String linkMan;
    @JsonProperty("linkTelphone")
    private String linkTelphone;
    @JsonProperty("isEnvironmentDiploma")
    private String isEnvironmentDiploma;
    @JsonProperty("isAgentAptitude")
    private String isAgentAptitude;
    @JsonProperty("isSignProtocol")
    private String isSignProtocol;
    @JsonProperty("isSignLetter")
    private String isSignLetter;
    @JsonProperty("supplierResult")
    private String supplierResult;
    /**
     * BigDecimal keeps the exact decimal digits of amounts, avoiding binary rounding such as 0.1
     * becoming 0.1000000000000000055.
     */
    @JsonProperty("procureAmount")
    private BigDecimal procureAmount;
    @JsonProperty("description")
    private String description;
    @JsonProperty("supplierLevel")
    private String supplierLevel;
    @JsonProperty("isNew")
    private String isNew;
    @JsonProperty("managerClassification")
    private String managerClassification;
    @JsonProperty("projectName")
    private String projectName;
    @JsonProperty("projectAmount")
    private BigDecimal projectAmount;
    @JsonProperty("specifiedReason")
    private String specifiedReason;
    @JsonProperty("paymentMethod")
    private String paymentMethod;
    @JsonProperty("invoiceType")
    private String invoiceType;
    @JsonProperty("taxRate")
    private String taxRate;
    /**
     * The three attachment lists share the OaAttachmentCrForm element type and differ only by key.
     */
    @JsonProperty("supplierLicenseList")
    private List<OaAttachmentCrForm> supplierLicenseList;
    @JsonProperty("supplierHonestList")
    private List<OaAttachmentCrForm> supplierHonestList;
    @JsonProperty("supplierOtherList")
    private List<OaAttachmentCrForm> supplierOtherList;
    @JsonProperty("bankId")
    private String bankId;
    @JsonProperty("bankFirmCode")
    private String bankFirmCode;

}
