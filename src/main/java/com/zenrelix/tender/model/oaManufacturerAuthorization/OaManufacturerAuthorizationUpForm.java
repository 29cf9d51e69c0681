/*
 * Carries the data submitted for a manufacturer authorization record, together with its workflow
 * context: status, flow, task and template identifiers and a candidate map. Jackson binds each
 * JSON key to the field of the same name, and the dates and creation time arrive as numbers.
 */
package com.zenrelix.tender.model.oaManufacturerAuthorization;

import com.fasterxml.jackson.annotation.JsonProperty;
import lombok.Data;

import java.util.List;
import java.util.Map;

/**
 * Lombok generates the getters and setters that Jackson uses to read and write the fields, plus
 * equals, hashCode and toString over all fields.
 */
@Data
public class OaManufacturerAuthorizationUpForm {
    /**
     * This field has no annotation, so Jackson derives its key from the getId getter, which still
     * gives "id".
     */
    private String id;
    /**
     * Each explicit key matches its field name, so the JSON names stay fixed even if a field is
     * renamed.
     */
    @JsonProperty("status")
    private Integer status;
    @JsonProperty("flowId")
    private String flowId;
    @JsonProperty("taskId")
    private String taskId;
    @JsonProperty("templateId")
    private String templateId;
    /**
     * Maps each key to a list of strings, and binds under "candidateList" through its getter.
     */
    private Map<String, List<String>> candidateList;
    @JsonProperty("creatorUserId")
    private String creatorUserId;
    /**
     * This is a single Long, whereas the export filter model holds creatorTime as a list of
     * strings.
     */
    @JsonProperty("creatorTime")
    private Long creatorTime;
            /**
    * 需求机会ID
    * */
    @JsonProperty("opportunityId")
    private String opportunityId;

            /**
    * 供应商ID
    * */
    @JsonProperty("supplierId")
    private String supplierId;

            /**
    * 项目名称
    * */
    @JsonProperty("projectName")
    private String projectName;

            /**
    * 产品ID
    * */
    @JsonProperty("productId")
    private String productId;

            /**
    * 授权开始日期
    * */
    @JsonProperty("authorizationStartDate")
    private Long authorizationStartDate;

            /**
    * 授权结束日期
    * */
    @JsonProperty("authorizationEndDate")
    private Long authorizationEndDate;

            /**
    * 描述说明
    * */
    @JsonProperty("description")
    private String description;

            /**
    * 是否寄送单位
    * */
    @JsonProperty("isSend")
    private String isSend;

            /**
    * 寄送地址
    * */
    @JsonProperty("sendAddress")
    private String sendAddress;

            /**
    * 需求机会名称
    * */
    @JsonProperty("opportunityName")
    private String opportunityName;

            /**
    * 供应商名称
    * */
    @JsonProperty("supplierName")
    private String supplierName;

            /**
    * 产品名称
    * */
    @JsonProperty("productName")
    private String productName;

            /**
    * 表单编码
    * */
    @JsonProperty("formCode")
    private String formCode;

            /**
    * 制造商
    * */
    @JsonProperty("producer")
    private String producer;

            /**
    * 授权状态
    * */
    @JsonProperty("authorizationStatue")
    private String authorizationStatue;

            /**
    * 技术支持人员
    * */
    @JsonProperty("supportUserId")
    private String supportUserId;

            /**
    * 授权委托书附件
    * */
    @JsonProperty("oaAttachmentList")
    private String oaAttachmentList;

            /**
    * 代理商ID
    * */
    @JsonProperty("agentId")
    private String agentId;

            /**
    * 代理商名称
    * */
    @JsonProperty("agentName")
    private String agentName;

}
