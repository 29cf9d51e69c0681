package com.zenrelix.oa.model.oaProjectAcceptanceConfirmedReceipt;

import com.zenrelix.oa.model.oaattachment.OaAttachmentCrForm;
import com.fasterxml.jackson.annotation.JsonProperty;
import lombok.Data;

import java.util.List;
import java.util.Map;

/**
 * 项目验收回款确认表
 */
@Data
public class OaProjectAcceptanceConfirmedReceiptCrForm {

    /*------------工作流属性------------*/

    /**
     * 状态
     */
    @JsonProperty("status")
    private Integer status;

    /**
     * 所属流程id
     */
    @JsonProperty("flowId")
    private String flowId;

    /**
     * 当前任务id
     */
    @JsonProperty("taskId")
    private String taskId;

    /**
     * 权限模板id
     */
    @JsonProperty("templateId")
    private String templateId;

    /**
     * 候选人
     */
    private Map<String, List<String>> candidateList;


    /**
     * 项目信息:项目ID
     */
    @JsonProperty("projectId")
    private String projectId;

    /**
     * 项目信息:项目编码
     */
    @JsonProperty("projectCode")
    private String projectCode;

    /**
     * 项目信息:项目名称
     */
    @JsonProperty("projectName")
    private String projectName;

    /**
     * 合同信息:合同ID
     */
    @JsonProperty("contractId")
    private String contractId;

    /**
     * 合同信息:销售合同编码
     */
    @JsonProperty("contractCode")
    private String contractCode;

    /**
     * 合同信息:销售合同名称
     */
    @JsonProperty("contractName")
    private String contractName;

    /**
     * 合同信息:客户ID
     */
    @JsonProperty("customerId")
    private String customerId;

    /**
     * 合同信息:合同额
     */
    @JsonProperty("contractAmount")
    private String contractAmount;

    /**
     * 合同信息:销售负责人
     */
    @JsonProperty("salerId")
    private String salerId;

    /**
     * 合同信息:销售助理
     */
    @JsonProperty("salerAssistant")
    private String salerAssistant;

    /**
     * 合同信息:项目负责人
     */
    @JsonProperty("projectHeader")
    private String projectHeader;

    /**
     * 合同信息:已回款金额
     */
    @JsonProperty("returnAmount")
    private String returnAmount;

    /**
     * 合同信息:回款比例
     */
    @JsonProperty("returnRadio")
    private String returnRadio;

    /**
     * 合同信息:合同性质 |服务合同 |商品合同
     */
    @JsonProperty("contractType")
    private String contractType;

    /**
     * 合同信息:备注
     */
    @JsonProperty("description")
    private String description;

    /**
     * 创建用户
     */
    @JsonProperty("creatorUserId")
    private String creatorUserId;

    /**
     * 创建时间
     */
    @JsonProperty("creatorTime")
    private String creatorTime;

    /**
     * 最后修改用户
     */
    @JsonProperty("lastModifyUserId")
    private String lastModifyUserId;

    /**
     * 最后修改时间
     */
    @JsonProperty("lastModifyTime")
    private String lastModifyTime;

    /**
     * 附件上传
     */
    @JsonProperty("factoryAttachmentList")
    private List<OaAttachmentCrForm> factoryAttachmentList;

    /**
     * 财务上传附件
     */
    @JsonProperty("financialAttachmentList")
    private List<OaAttachmentCrForm> financialAttachmentList;

    /**
     * 附件上传:负责人确认上传
     */
    @JsonProperty("attachmentList")
    private List<OaAttachmentCrForm> attachmentList;

    /**
     * 附件上传:助理上传
     */
    @JsonProperty("assistantAttachmentList")
    private List<OaAttachmentCrForm> assistantAttachmentList;

    /**
     * 财务意见
     */
    @JsonProperty("financialDescription")
    private String financialDescription;

    /**
     * 出厂部意见
     */
    @JsonProperty("factoryDescription")
    private String factoryDescription;
}
