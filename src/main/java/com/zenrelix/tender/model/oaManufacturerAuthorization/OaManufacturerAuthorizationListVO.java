/*
 * Holds one row of manufacturer authorization list data for JSON output. Lombok @Data generates
 * its getters, setters, equals, hashCode and toString. Jackson writes each annotated field under
 * the name given in @JsonProperty. The three Date fields are rendered as yyyy-MM-dd in GMT+8, so
 * the time of day is dropped and the calendar day follows that zone. Alongside the opportunity,
 * supplier and product ids, the class carries their display names.
 */
package com.zenrelix.tender.model.oaManufacturerAuthorization;

import com.fasterxml.jackson.annotation.JsonFormat;
import com.fasterxml.jackson.annotation.JsonProperty;
import lombok.Data;

import java.util.Date;

/**
 * There is no explicit constructor, so the implicit no-argument one and the generated setters are
 * available when Jackson reads this type.
 */
@Data
public class OaManufacturerAuthorizationListVO {
    private String id;
    /**
     * 创建用户
     */
    @JsonProperty("creatorUserId")
    private String creatorUserId;

    /**
     * 创建用户名字
     */
    @JsonProperty("creatorUserName")
    private String creatorUserName;

    /**
     * 创建时间
     */
    @JsonFormat(pattern = "yyyy-MM-dd", timezone = "GMT+8")
    @JsonProperty("creatorTime")
    private Date creatorTime;

    /**
     * 商机
     */
    @JsonProperty("opportunityId")
    private String opportunityId;

    /**
     * 供应商
     */
    @JsonProperty("supplierId")
    private String supplierId;

    /**
     * 项目名称
     */
    @JsonProperty("projectName")
    private String projectName;

    /**
     * 产品
     */
    @JsonProperty("productId")
    private String productId;

    /**
     * 授权有效开始时间
     */
    @JsonFormat(pattern = "yyyy-MM-dd", timezone = "GMT+8")
    @JsonProperty("authorizationStartDate")
    private Date authorizationStartDate;

    /**
     * 授权有效结束时间
     */
    @JsonFormat(pattern = "yyyy-MM-dd", timezone = "GMT+8")
    @JsonProperty("authorizationEndDate")
    private Date authorizationEndDate;

    /**
     * 项目概述
     */
    @JsonProperty("description")
    private String description;

    /**
     * 是否需要邮寄纸质授权
     */
    @JsonProperty("isSend")
    private String isSend;

    /**
     * 邮寄地址
     */
    @JsonProperty("sendAddress")
    private String sendAddress;

    // 商机名字
    @JsonProperty("opportunityName")
    private String opportunityName;

    // 供应商名字
    @JsonProperty("supplierName")
    private String supplierName;

    @JsonProperty("productName")
    private String productName;

    /**
     * This is the only status-like field typed as Integer; the flags around it are Strings, so
     * clients see a number here.
     */
    @JsonProperty("flowState")
    private Integer flowState;

    @JsonProperty("isOver")
    private String isOver;

    @JsonProperty("formCode")
    private String formCode;
    /**
     * 生产商
     */
    @JsonProperty("producer")
    private String producer;

    /**
     * 授权状态，0/1 无效/有效
     */
    @JsonProperty("authorizationStatue")
    private String authorizationStatue;

    /**
     * 是否是导入的历史数据。0/1
     */
    @JsonProperty("importFlag")
    private String importFlag;
}
