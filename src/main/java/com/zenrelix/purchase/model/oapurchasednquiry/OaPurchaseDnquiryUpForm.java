/*
 * Holds a JSON request body as a Lombok @Data bean. Jackson binds each field to the key in its
 * @JsonProperty annotation, or to the property name where none is given. Workflow identifiers, the
 * candidate map, record fields, a nested list of detail models and attachment forms travel
 * together in one object, and the class itself holds no logic or checks.
 */
package com.zenrelix.purchase.model.oapurchasednquiry;

import com.zenrelix.oa.model.oaattachment.OaAttachmentCrForm;
import com.fasterxml.jackson.annotation.JsonProperty;
import lombok.Data;

import java.util.List;
import java.util.Map;

@Data
public class OaPurchaseDnquiryUpForm {

    private String id;

    /**
     * Boxed Integer, so a request without status leaves it null instead of defaulting to 0.
     */
    @JsonProperty("status")
    private Integer status;

    /**
     * 流程ID
     */
    @JsonProperty("flowId")
    private String flowId;

    @JsonProperty("taskId")
    private String taskId;

    /**
     * 模板ID
     */
    @JsonProperty("templateId")
    private String templateId;

    private Map<String, List<String>> candidateList;

    /**
     * 表单Id
     */
    @JsonProperty("formId")
    private String formId;

    /**
     * 项目id
     */
    @JsonProperty("projectId")
    private String projectId;

    /**
     * 上游客户id
     */
    @JsonProperty("customerId")
    private String customerId;

    /**
     * 上游客户名称
     */
    @JsonProperty("customerName")
    private String customerName;

    /**
     * 行业类型
     */
    @JsonProperty("industryType")
    private String industryType;

    /**
     * 大区类型
     */
    @JsonProperty("areaType")
    private String areaType;

    /**
     * 上游法人公司
     */
    @JsonProperty("companyId")
    private String companyId;

    /**
     * 商务id
     */
    @JsonProperty("salerId")
    private String salerId;

    /**
     * 商务名称
     */
    @JsonProperty("salerName")
    private String salerName;

    /**
     * 下游采购合同ID
     */
    @JsonProperty("procureId")
    private String procureId;

    /**
     * 下游采购合同编码
     */
    @JsonProperty("procureCode")
    private String procureCode;

    /**
     * 供应商名称
     */
    @JsonProperty("supplierName")
    private String supplierName;

    /**
     * 采购负责人
     */
    @JsonProperty("buyerId")
    private String buyerId;

    /**
     * 议价原因
     */
    @JsonProperty("chooseReason")
    private String chooseReason;

    /**
     * 议价结果
     */
    @JsonProperty("chooseResults")
    private String chooseResults;

    /**
     * inquiryId
     */
    @JsonProperty("inquiryId")
    private String inquiryId;

    /**
     * creatorUserId
     */
    @JsonProperty("creatorUserId")
    private String creatorUserId;

    /**
     * createTime
     */
    @JsonProperty("creatorTime")
    private String creatorTime;

    /**
     * 询价列表
     */
    @JsonProperty("oapurchasednquiryList")
    private List<OaPurchaseDnquiryDetailModel> oapurchasednquiryList;

    /**
     * 需求方
     */
    @JsonProperty("demanderId")
    private String demanderId;

    /**
     * A body without attachList leaves this list null rather than empty, so callers reading it
     * need a null check.
     */
    @JsonProperty("attachList")
    private List<OaAttachmentCrForm> attachList;

    /**
     * These four fields bind under their own keys, separate from chooseReason and chooseResults,
     * so each reason and result pair is set and read independently.
     */
    @JsonProperty("businessChooseReason")
    private String businessChooseReason;
    @JsonProperty("businessChooseResults")
    private String businessChooseResults;
    @JsonProperty("demanderChooseReason")
    private String demanderChooseReason;
    @JsonProperty("demanderChooseResults")
    private String demanderChooseResults;

    /**
     * 业务负责人
     */
    @JsonProperty("businessLeader")
    private String businessLeader;
}
