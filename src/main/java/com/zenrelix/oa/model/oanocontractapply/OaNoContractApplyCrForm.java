/*
 * Carries the data submitted when applying for a no-contract record through a workflow task,
 * extending FlowTaskRequest so the workflow request fields travel with the form fields. Jackson
 * binds each JSON key to the field of the same name, and Lombok generates the accessors. Products,
 * attachments and purchase plans come in as nested entity lists. Most values, including the
 * expected contract amount, are kept as plain strings, so this class does no parsing, range or
 * format checks. The expected sign date is a Long, unlike the other scalar fields. The
 * autoContractCode Boolean is set apart as a workflow parameter.
 */
package com.zenrelix.oa.model.oanocontractapply;

import com.zenrelix.oa.entity.OaAttachmentEntity;
import com.zenrelix.oa.entity.OaContractProductApplyEntity;
import com.zenrelix.purchase.entity.OaContractPurchasePlanEntity;
import com.zenrelix.workflow.engine.model.flowtask.FlowTaskRequest;
import com.fasterxml.jackson.annotation.JsonProperty;
import lombok.Data;

import java.util.List;

@Data
public class OaNoContractApplyCrForm extends FlowTaskRequest {
    /**
     * ID
     */
    @JsonProperty("id")
    private String id;

    /**
     * 合同单号
     */
    @JsonProperty("contractCode")
    private String contractCode;

    /**
     * 合同名称
     */
    @JsonProperty("contractName")
    private String contractName;

    /**
     * 商机编号
     */
    @JsonProperty("opportunityId")
    private String opportunityId;

    /**
     * 客户编号
     */
    @JsonProperty("customerId")
    private String customerId;

    /**
     * 收入类型
     */
    @JsonProperty("incomeType")
    private String incomeType;

    /**
     * 客户地址
     */
    @JsonProperty("customerAddress")
    private String customerAddress;

    /**
     * 预计签约时间
     */
    @JsonProperty("expectedSignDate")
    private Long expectedSignDate;

    /**
     * 标书状态
     */
    @JsonProperty("biddingStatus")
    private String biddingStatus;

    /**
     * 合同签订状态
     */
    @JsonProperty("contractSigningStatus")
    private String contractSigningStatus;

    /**
     * 商务风险评估
     */
    @JsonProperty("businessRiskAssessment")
    private String businessRiskAssessment;

    /**
     * 预计合同金额
     */
    @JsonProperty("expectedContractAmount")
    private String expectedContractAmount;

    /**
     * 中标情况
     */
    @JsonProperty("bidWinningSituation")
    private String bidWinningSituation;

    /**
     * 入账原因
     */
    @JsonProperty("reasonForEntry")
    private String reasonForEntry;

    /**
     * 履约范围
     */
    @JsonProperty("implScope")
    private String implScope;

    /**
     * 选择报价单
     */
    @JsonProperty("quotationId")
    private String quotationId;

    /**
     * 选择报价单利润分析
     */
    @JsonProperty("quotationProfitId")
    private String quotationProfitId;

    /**
     * 产品清单
     */
    @JsonProperty("productList")
    private List<OaContractProductApplyEntity> productList;

    /**
     * 附件清单
     */
    @JsonProperty("attachmentList")
    private List<OaAttachmentEntity> attachmentList;

    //**************流程参数******************//
    @JsonProperty("autoContractCode")
    private Boolean autoContractCode;
    //**************流程参数******************//
    /**
     * 合同类型
     */
    @JsonProperty("contractType")
    private String contractType;

    /**
     * 客户-地区名称
     */
    @JsonProperty("customerRegionName")
    private String customerRegionName;

    /**
     * 客户-省份名称
     */
    @JsonProperty("customerProvName")
    private String customerProvName;

    /**
     * 客户-城市名称
     */
    @JsonProperty("customerCityName")
    private String customerCityName;

    /**
     * 录入类型
     */
    @JsonProperty("enterType")
    private String enterType;

    /**
     * 公司
     */
    @JsonProperty("companyId")
    private String companyId;

    /**
     * 打单人公司
     */
    @JsonProperty("creatorCompanyId")
    private String creatorCompanyId;

    /**
     * Unlike customerId, this holds several customers in one String rather than a list, and
     * nothing here splits or validates that text.
     */
    @JsonProperty("customerIds")
    private String customerIds;

    /**
     * 特殊类型
     */
    @JsonProperty("specialType")
    private String specialType;

    /**
     * 业务员
     */
    @JsonProperty("salerId")
    private String salerId;

    /**
     * 业务员公司
     */
    @JsonProperty("salerCompanyId")
    private String salerCompanyId;

    /**
     * 是否代理
     */
    @JsonProperty("isAgent")
    private String isAgent;

    /**
     * 代理商
     */
    @JsonProperty("agentId")
    private String agentId;

    /**
     * 采购设备清单
     */
    @JsonProperty("purchasePlanList")
    private List<OaContractPurchasePlanEntity> purchasePlanList;

    /**
     * Has no doc comment, unlike most fields above; it is bound from the "reportingProductPriceId"
     * JSON key like the rest.
     */
    @JsonProperty("reportingProductPriceId")
    private String reportingProductPriceId;

    /**
     * Paired by name with reportingProductPriceId, but nothing in this class keeps the id and name
     * consistent.
     */
    @JsonProperty("reportingProductPriceName")
    private String reportingProductPriceName;
}
