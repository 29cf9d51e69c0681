/*
 * Holds one record's project, contract and customer identifiers and names, money-related values,
 * audit user ids and times, and several attachment lists, each with its own description text, for
 * Jackson to serialize. Lombok @Data generates the getters, setters, equals, hashCode and
 * toString, so the class declares only fields.
 */
package com.zenrelix.oa.model.oaProjectAcceptanceConfirmedReceipt;

import com.zenrelix.oa.model.oaattachment.OaAttachmentCrForm;
import com.fasterxml.jackson.annotation.JsonFormat;
import com.fasterxml.jackson.annotation.JsonProperty;
import lombok.Data;

import java.util.Date;
import java.util.List;

@Data
public class OaProjectAcceptanceConfirmedReceiptInfoVO {
    /**
     * Each explicit property name pins the JSON key to the field name, so the key stays fixed even
     * if a global naming strategy is configured.
     */
    @JsonProperty("id")
    private String id;

    @JsonProperty("projectId")
    private String projectId;

    @JsonProperty("projectCode")
    private String projectCode;

    @JsonProperty("projectName")
    private String projectName;

    @JsonProperty("contractId")
    private String contractId;

    @JsonProperty("contractCode")
    private String contractCode;

    @JsonProperty("contractName")
    private String contractName;

    @JsonProperty("customerId")
    private String customerId;

    @JsonProperty("customerName")
    private String customerName;

    /**
     * Amounts are strings, so Jackson writes them as JSON strings and does no numeric formatting
     * or rounding.
     */
    @JsonProperty("contractAmount")
    private String contractAmount;

    @JsonProperty("salerId")
    private String salerId;

    @JsonProperty("salerAssistant")
    private String salerAssistant;

    @JsonProperty("projectHeader")
    private String projectHeader;

    @JsonProperty("returnAmount")
    private String returnAmount;

    @JsonProperty("returnRadio")
    private String returnRadio;

    @JsonProperty("contractType")
    private String contractType;

    @JsonProperty("description")
    private String description;

    @JsonProperty("creatorUserId")
    private String creatorUserId;

    /**
     * The date is written with this pattern in the fixed GMT+8 zone, whatever the server's default
     * zone; for example, 00:30 UTC becomes "… 08:30:00".
     */
    @JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss",timezone = "GMT+8")
    @JsonProperty("creatorTime")
    private Date creatorTime;

    @JsonProperty("lastModifyUserId")
    private String lastModifyUserId;

    @JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss",timezone = "GMT+8")
    @JsonProperty("lastModifyTime")
    private Date lastModifyTime;


    /**
     * Attachments are kept in separate typed lists rather than one tagged list, so the caller
     * fills each list for its own group.
     */
    @JsonProperty("factoryAttachmentList")
    private List<OaAttachmentCrForm> factoryAttachmentList;

    /**
     * 财务附件集合
     */
    @JsonProperty("financialAttachmentList")
    private List<OaAttachmentCrForm> financialAttachmentList;

    @JsonProperty("attachmentList")
    private List<OaAttachmentCrForm> attachmentList;

    /**
     * 财务说明
     */
    @JsonProperty("financialDescription")
    private String financialDescription;

    @JsonProperty("factoryDescription")
    private String factoryDescription;

    @JsonProperty("assistantAttachmentList")
    private List<OaAttachmentCrForm> assistantAttachmentList;



}
