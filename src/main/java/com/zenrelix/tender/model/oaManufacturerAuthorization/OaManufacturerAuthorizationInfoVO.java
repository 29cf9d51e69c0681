/*
 * Lombok's @Data generates the getters, setters, equals, hashCode and toString for this plain
 * holder of one manufacturer authorization record. Jackson reads and writes each field under the
 * JSON name in its @JsonProperty. Related records appear twice, once as an id (opportunityId,
 * supplierId, productId, agentId) and once as a display name, so the object can be shown without
 * further lookups. Dates are Long values rather than date types, so their unit is fixed by
 * whatever code fills them.
 */
package com.zenrelix.tender.model.oaManufacturerAuthorization;

import com.fasterxml.jackson.annotation.JsonProperty;
import lombok.Data;

/**
 * 厂家授权信息
 *
 */
@Data
public class OaManufacturerAuthorizationInfoVO {
        /**
         * Record key, kept as a String, so no numeric format is assumed for it.
         */
        @JsonProperty("id")
        private String id;

        /**
         * 创建用户主键
         */
        @JsonProperty("creatorUserId")
        private String creatorUserId;
        /**
         * 创建日期/填写日期
         */
        @JsonProperty("creatorTime")
        private Long creatorTime;

        /**
         * 商机id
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
         * 产品id
         */
        @JsonProperty("productId")
        private String productId;


        /**
         * 授权开始日期
         */
        @JsonProperty("authorizationStartDate")
        private Long authorizationStartDate;

        /**
         * 授权结束日期
         */
        @JsonProperty("authorizationEndDate")
        private Long authorizationEndDate;

        @JsonProperty("description")
        private String description;

        /**
         * A String, not a boolean, so the JSON carries whatever text is set here; the allowed
         * values are not checked in this class.
         */
        @JsonProperty("isSend")
        private String isSend;


        /**
         * 寄件地址
         */
        @JsonProperty("sendAddress")
        private String sendAddress;

        /**
         * 商机名称
         */
        @JsonProperty("opportunityName")
        private String opportunityName;

        /**
         * 供应商名称
         */
        @JsonProperty("supplierName")
        private String supplierName;

        /**
         * 产品名称
         */
        @JsonProperty("productName")
        private String productName;


        @JsonProperty("formCode")
        private String formCode;


        @JsonProperty("producer")
        private String producer;

        /**
         * 授权状态
         */
        @JsonProperty("authorizationStatue")
        private String authorizationStatue;

        /**
         * A user id held as a String, like creatorUserId.
         */
        @JsonProperty("supportUserId")
        private String supportUserId;

        /**
         * One String, not a collection, so Jackson maps it to a single JSON string value and any
         * list of attachments must be encoded inside that text.
         */
        @JsonProperty("oaAttachmentList")
        private String oaAttachmentList;


        /**
         * 代理商id
         */
        @JsonProperty("agentId")
        private String agentId;

        /**
         * 代理商名称
         */
        @JsonProperty("agentName")
        private String agentName;

}
