/*
 * Holds the details of a no-contract application so they can be sent or received as JSON. Each
 * @JsonProperty pins the JSON key to the field's own name, so renaming a field leaves the wire
 * format unchanged. Many coded values, such as incomeType, biddingStatus and contractType, sit
 * next to a matching *Name field that holds their display text. The four lists at the end nest
 * product, attachment, customer and purchase-plan entities inside the same object.
 */
package com.zenrelix.oa.model.oanocontractapply;

import com.zenrelix.contract.entity.OaContractCustomerEntity;
import com.zenrelix.oa.entity.OaAttachmentEntity;
import com.zenrelix.oa.entity.OaContractProductApplyEntity;
import com.zenrelix.purchase.entity.OaContractPurchasePlanEntity;
import com.fasterxml.jackson.annotation.JsonProperty;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

import java.math.BigDecimal;
import java.util.List;

/**
 * Lombok writes the accessors, a no-argument constructor, equals/hashCode and toString over every
 * field, nested lists included. The constructor plus setters are what Jackson needs to build the
 * object from JSON. Equality therefore compares the lists element by element through the entities'
 * own equals. The two primitive long counts read 0 when the JSON omits them, whereas the Long,
 * BigDecimal and String fields stay null.
 */
@Getter
@NoArgsConstructor
@Setter
@EqualsAndHashCode
@ToString
public class OaNoContractApplyInfoVO {
    /**
     * 主键
     */
    @JsonProperty("id")
    private String id;

    /**
     *合同编号
     */
    @JsonProperty("contractCode")
    private String contractCode;

    /**
     * 合同名称
     */
    @JsonProperty("contractName")
    private String contractName;

    /**
     * 商机id
     */
    @JsonProperty("opportunityId")
    private String opportunityId;

    /**
     * 商机名称
     */
    @JsonProperty("opportunityName")
    private String opportunityName;

    /**
     * 客户id
     */
    @JsonProperty("customerId")
    private String customerId;

    /**
     * 客户名称
     */
    @JsonProperty("customerName")
    private String customerName;

    /**
     * 收入类型
     */
    @JsonProperty("incomeType")
    private String incomeType;

    /**
     * 收入类型名称
     */
    @JsonProperty("incomeTypeName")
    private String incomeTypeName;

    /**
     * 地址
     */
    @JsonProperty("customerAddress")
    private String customerAddress;

    /**
     * 客户地址名称
     */
    @JsonProperty("customerAddressName")
    private String customerAddressName;

    /**
     * 预计签订日期
     */
    @JsonProperty("expectedSignDate")
    private Long expectedSignDate;

    /**
     * 是否参标
     */
    @JsonProperty("biddingStatus")
    private String biddingStatus;

    /**
     * 是否参标名称
     */
    @JsonProperty("biddingStatusName")
    private String biddingStatusName;

    /**
     * 签约状态
     */
    @JsonProperty("contractSigningStatus")
    private String contractSigningStatus;

    /**
     * 签约状态名称
     */
    @JsonProperty("contractSigningStatusName")
    private String contractSigningStatusName;

    /**
     * 业务对合同风险评估
     */
    @JsonProperty("businessRiskAssessment")
    private String businessRiskAssessment;

    /**
     * 业务对合同风险评估名称
     */
    @JsonProperty("businessRiskAssessmentName")
    private String businessRiskAssessmentName;

    /**
     * 预计合同金额
     */
    @JsonProperty("expectedContractAmount")
    private BigDecimal expectedContractAmount;

    /**
     * 中标情况
     */
    @JsonProperty("bidWinningSituation")
    private String bidWinningSituation;

    /**
     * 中标情况名称
     */
    @JsonProperty("bidWinningSituationName")
    private String bidWinningSituationName;

    /**
     * 入围原因
     */
    @JsonProperty("reasonForEntry")
    private String reasonForEntry;

    /**
     * 实施范围
     */
    @JsonProperty("implScope")
    private String implScope;

    /**
     * 报价申请单ID
     */
    @JsonProperty("quotationId")
    private String quotationId;

    /**
     * 报价申请单名称
     */
    @JsonProperty("quotationName")
    private String quotationName;

    /**
     * 利润复核申请单ID
     */
    @JsonProperty("quotationProfitId")
    private String quotationProfitId;

    /**
     * 利润复核申请单名称
     */
    @JsonProperty("quotationProfitName")
    private String quotationProfitName;

    /**
     * 合同台账id
     */
    @JsonProperty("contractId")
    private String contractId;

    /**
     * 是否代理
     */
    @JsonProperty("isAgent")
    private String isAgent;

    /**
     * 代理人id
     */
    @JsonProperty("agentId")
    private String agentId;

    /**
     * 代理人名称
     */
    @JsonProperty("agentName")
    private String agentName;

    /**
     * 项目quantity
     */
    @JsonProperty("projectCount")
    private long projectCount;

    /**
     * 所有项目quantity
     */
    @JsonProperty("projectCountHaveDel")
    private long projectCountHaveDel;

    /**
     * 项目amount
     */
    @JsonProperty("projectAmount")
    private BigDecimal projectAmount;

    /**
     * 项目ratio
     */
    @JsonProperty("projectRatio")
    private BigDecimal projectRatio;

    /**
     * 合同类型
     */
    @JsonProperty("contractType")
    private String contractType;

    /**
     * 合同类型名称
     */
    @JsonProperty("contractTypeName")
    private String contractTypeName;

    /**
     * 立项类型
     */
    @JsonProperty("enterType")
    private String enterType;

    /**
     * 创建人
     */
    @JsonProperty("creatorUserId")
    private String creatorUserId;

    /**
     * 创建人名称
     */
    @JsonProperty("creatorUserName")
    private String creatorUserName;

    /**
     * 状态
     */
    @JsonProperty("status")
    private String status;

    /**
     * 公司ID
     */
    @JsonProperty("companyId")
    private String companyId;

    /**
     * 创建用户公司ID
     */
    @JsonProperty("creatorCompanyId")
    private String creatorCompanyId;

    /**
     * 所有客户IDs
     */
    @JsonProperty("customerIds")
    private String customerIds;

    /**
     * 所有客户名称
     */
    @JsonProperty("customerNames")
    private String customerNames;

    /**
     * Stays null unless a caller or the JSON sets it, so any code that iterates it must check for
     * null first. An empty JSON array gives an empty list instead. Because this list takes part in
     * equals and hashCode, changing it after the object is put into a hash-based collection will
     * break lookups.
     */
    @JsonProperty("productList")
    private List<OaContractProductApplyEntity> productList;

    /**
     * Attachment entities for this application. Like the other lists, it is printed in full by the
     * generated toString, so a large list makes log lines long.
     */
    @JsonProperty("attachmentList")
    private List<OaAttachmentEntity> attachmentList;

    /**
     * Holds customer entities apart from the customerIds and customerNames strings above and the
     * single customerId/customerName pair. No code in this class keeps these consistent, so
     * whoever fills the object must set all of them.
     */
    @JsonProperty("customerList")
    private List<OaContractCustomerEntity> customerList;

    /**
     * 特殊类型
     */
    @JsonProperty("specialType")
    private String specialType;

    /**
     * 销售代表id
     */
    @JsonProperty("salerId")
    private String salerId;

    /**
     * 销售代表名称
     */
    @JsonProperty("salerName")
    private String salerName;

    /**
     * 销售代表公司id
     */
    @JsonProperty("salerCompanyId")
    private String salerCompanyId;

    /**
     * Purchase-plan entities carried alongside the product list. This object does not link the two
     * lists to each other, and no ordering between them is enforced here.
     */
    @JsonProperty("purchasePlanList")
    private List<OaContractPurchasePlanEntity> purchasePlanList;

    /**
     * 产品价格上报申请id
     */
    @JsonProperty("reportingProductPriceId")
    private String reportingProductPriceId;

    /**
     * 产品价格上报申请名称
     */
    @JsonProperty("reportingProductPriceName")
    private String reportingProductPriceName;

}
