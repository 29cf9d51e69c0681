package com.zenrelix.tender.model.oaManufacturerAuthorization;

import com.fasterxml.jackson.annotation.JsonProperty;
import lombok.Data;

import java.util.List;
import java.util.Map;

/**
 * 商务经理招标询过标-厂商授权表
 *
 */
@Data
public class OaManufacturerAuthorizationCrForm {
    /**
     * 流程状态
     */
    @JsonProperty("status")
    private Integer status;
    /**
     * 流程引擎id
     */
    @JsonProperty("flowId")
    private String flowId;
    /**
     * 任务流转
     */
    @JsonProperty("taskId")
    private String taskId;
    /**
     * 流程模板id
     */
    @JsonProperty("templateId")
    private String templateId;
    /**
     * 候选人id
     */
    private Map<String, List<String>> candidateList;
    /**
     * 创建用户id
     */
    @JsonProperty("creatorUserId")
    private String creatorUserId;
    /**
     * 创建时间
     */
    @JsonProperty("creatorTime")
    private Long creatorTime;
    /**
     * 商机id
     */
    @JsonProperty("opportunityId")
    private String opportunityId;
    /**
     * 制造商id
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
     * 授权开始时间
     */
    @JsonProperty("authorizationStartDate")
    private Long authorizationStartDate;
    /**
     * 授权结束时间
     */
    @JsonProperty("authorizationEndDate")
    private Long authorizationEndDate;
    /**
     * 授权用途描述
     */
    @JsonProperty("description")
    private String description;
    /**
     * 是否寄送原件
     */
    @JsonProperty("isSend")
    private String isSend;
    /**
     * 寄送地址
     */
    @JsonProperty("sendAddress")
    private String sendAddress;
    /**
     * 商机名称
     */
    @JsonProperty("opportunityName")
    private String opportunityName;
    /**
     * 制造商名称
     */
    @JsonProperty("supplierName")
    private String supplierName;
    /**
     * 产品名称
     */
    @JsonProperty("productName")
    private String productName;
    /**
     * 合同审批表
     */
    @JsonProperty("formCode")
    private String formCode;
    /**
     * 制造商
     */
    @JsonProperty("producer")
    private String producer;
    /**
     * 授权机构
     */
    @JsonProperty("authorizationStatue")
    private String authorizationStatue;
    /**
     * 支持人员
     */
    @JsonProperty("supportUserId")
    private String supportUserId;
    /**
     * 附件
     */
    @JsonProperty("oaAttachmentList")
    private String oaAttachmentList;
    /**
     * 代理商
     */
    @JsonProperty("agentId")
    private String agentId;
    /**
     * 代理商名称
     */
    @JsonProperty("agentName")
    private String agentName;
}
