/*
 * Carries the details of one warehouse out record as a flat JSON view object, mostly text fields
 * plus a creation timestamp. Jackson maps each field to a JSON key of the same name.
 */
package com.zenrelix.oa.model.oawarehouseout;

import com.fasterxml.jackson.annotation.JsonFormat;
import com.fasterxml.jackson.annotation.JsonProperty;
import lombok.Data;

import java.util.Date;

/**
 * Lombok generates getters, setters, equals, hashCode and toString over every field, and Jackson
 * reads and writes the object through these accessors.
 */
@Data
public class OaWarehouseOutInfoVO {
    @JsonProperty("id")
    private String id;
    @JsonProperty("creatorUserId")
    private String creatorUserId;
    /**
     * The Date is written and parsed as year-month-day hour:minute:second text in GMT+8 rather
     * than the server's zone.
     */
    @JsonProperty("creatorTime")
    @JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss", timezone = "GMT+8")
    private Date creatorTime;
    @JsonProperty("customerName")
    private String customerName;
    @JsonProperty("customerId")
    private String customerId;
    @JsonProperty("projectName")
    private String projectName;
    @JsonProperty("projectId")
    private String projectId;
    @JsonProperty("bussinessName")
    private String bussinessName;
    @JsonProperty("belongDept")
    private String belongDept;
    @JsonProperty("bussinessArea")
    private String bussinessArea;
    /**
     * Kept as a String, so Jackson passes it through unchanged with no date pattern or zone
     * conversion, unlike creatorTime.
     */
    @JsonProperty("deliveryDate")
    private String deliveryDate;
    @JsonProperty("approvedBy")
    private String approvedBy;
    /**
     * These flags are plain text rather than boolean, so any value received is stored unchecked.
     */
    @JsonProperty("isBackMoney")
    private String isBackMoney;
    @JsonProperty("isBackContract")
    private String isBackContract;
    @JsonProperty("productType")
    private String productType;
    @JsonProperty("contractType")
    private String contractType;
    @JsonProperty("attachmentsOut")
    private String attachmentsOut;
    @JsonProperty("description")
    private String description;
    @JsonProperty("attachmentsProduct")
    private String attachmentsProduct;
    @JsonProperty("attachmentsInquiry")
    private String attachmentsInquiry;
    @JsonProperty("attachmentsContract")
    private String attachmentsContract;
    @JsonProperty("deliveryDateContent")
    private String deliveryDateContent;
}
