/*
 * Request body bound by Jackson for submitting a record into a workflow. Its fields fall into
 * three groups: workflow control values (status, flow, task, template, candidate map and form
 * key), header values about customer, sales, procurement and the several choose reason/result
 * pairs, and two nested lists of detail rows and attachment forms. Each field name matches its
 * JSON key, so clients must send exactly these keys. Any key that is absent leaves its field null,
 * including the Integer status. Both list fields stay null rather than empty when omitted.
 */
package com.zenrelix.purchase.model.oapurchasednquiry;

import com.zenrelix.oa.model.oaattachment.OaAttachmentCrForm;
import com.fasterxml.jackson.annotation.JsonProperty;
import lombok.Data;

import java.util.List;
import java.util.Map;

/**
 * Lombok generates getters, setters, equals, hashCode and toString. Jackson relies on those
 * accessors to bind candidateList, which has no annotation, under its field name. creatorTime is
 * bound as plain text, so nothing here parses or validates it as a date.
 */
@Data
public class OaPurchaseDnquiryCrForm {

    /**
     * 状态
     */
    @JsonProperty("status")
    private Integer status;

    /**
     * 流程Id
     */
    @JsonProperty("flowId")
    private String flowId;

    /**
     * 节点ID
     */
    @JsonProperty("taskId")
    private String taskId;

    /**
     * 所选模板Id
     */
    @JsonProperty("templateId")
    private String templateId;

    /**
     * 流程经办人
     */
    private Map<String, List<String>> candidateList;

    /**
     * 表单主键
     */
    @JsonProperty("formId")
    private String formId;
    /**
     * 项目Id
     */
    @JsonProperty("projectId")
    private String projectId;

    /**
     * 客户名称Id
     */
    @JsonProperty("customerId")
    private String customerId;

    /**
     * 客户名称
     */
    @JsonProperty("customerName")
    private String customerName;

    /**
     * 所属行业类型
     */
    @JsonProperty("industryType")
    private String industryType;

    /**
     * 区域分类
     */
    @JsonProperty("areaType")
    private String areaType;

    /**
     * 所属公司
     */
    @JsonProperty("companyId")
    private String companyId;

    /**
     * 销售经理Id
     */
    @JsonProperty("salerId")
    private String salerId;

    /**
     * 销售经理
     */
    @JsonProperty("salerName")
    private String salerName;

    /**
     * 采购单号Id
     */
    @JsonProperty("procureId")
    private String procureId;

    /**
     * 采购单号
     */
    @JsonProperty("procureCode")
    private String procureCode;

    /**
     * 供应商名称
     */
    @JsonProperty("supplierName")
    private String supplierName;

    /**
     * 采购员Id
     */
    @JsonProperty("buyerId")
    private String buyerId;

    /**
     * 选择理由
     */
    @JsonProperty("chooseReason")
    private String chooseReason;

    /**
     * 项目选择结果
     */
    @JsonProperty("chooseResults")
    private String chooseResults;

    /**
     * 询价报价组成员
     */
    @JsonProperty("inquiryId")
    private String inquiryId;

    /**
     * 创建者
     */
    @JsonProperty("creatorUserId")
    private String creatorUserId;

    /**
     * 创建时间
     */
    @JsonProperty("creatorTime")
    private String creatorTime;

    /**
     * 需求部门
     */
    @JsonProperty("demanderId")
    private String demanderId;

    /**
     * Detail rows of the record, read from the all-lowercase key "oapurchasednquiryList". A
     * payload that spells the key in camel case leaves this list null.
     */
    @JsonProperty("oapurchasednquiryList")
    private List<OaPurchaseDnquiryDetailModel> oapurchasednquiryList;

    /**
     * 附件上传
     */
    @JsonProperty("attachList")
    private List<OaAttachmentCrForm> attachList;

    /**
     * 商务选择理由
     */
    @JsonProperty("businessChooseReason")
    private String businessChooseReason;

    /**
     * 商务最终选择结果
     */
    @JsonProperty("businessChooseResults")
    private String businessChooseResults;

    /**
     * 需求方选择理由
     */
    @JsonProperty("demanderChooseReason")
    private String demanderChooseReason;

    /**
     * 需求方最终选择结果
     */
    @JsonProperty("demanderChooseResults")
    private String demanderChooseResults;

    /**
     * 商务主管
     */
    @JsonProperty("businessLeader")
    private String businessLeader;
}
