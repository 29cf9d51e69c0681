/*
 * Carries one row for a pre-sale inquiry detail list, flattening inquiry-level data (customer,
 * agent, project, reporting, budget, support staff, workflow state, creator) together with a
 * single material line's request and buyer-quote data into one JSON-ready object. Lombok generates
 * the accessors, and Jackson reads the explicit property names from the field annotations. Nearly
 * every value, including amounts, prices, totals, counts and dates, is held as a String, so any
 * arithmetic or date handling must parse it first. Only flowState is typed, as a nullable Integer.
 */
package com.zenrelix.oa.model.oaBeforeSaleInquiry;

import com.fasterxml.jackson.annotation.JsonProperty;
import lombok.Data;

@Data
public class OaBeforeSaleInquiryDetailListVO {
    private String id;
    /**
     * 父ID
     */
    @JsonProperty("parentId")
    private String parentId;
    /**
     * 客户名称
     */
    @JsonProperty("customerName")
    private String customerName;
    /**
     * 客户类型
     */
    @JsonProperty("customerType")
    private String customerType;
    /**
     * 代理商
     */
    @JsonProperty("agentName")
    private String agentName;
    /**
     * 客户ID
     */
    @JsonProperty("customerId")
    private String customerId;
    /**
     * 代理商ID
     */
    @JsonProperty("agentId")
    private String agentId;
    /**
     * 项目类型
     */
    @JsonProperty("projectType")
    private String projectType;
    /**
     *  项目名称
     */
    @JsonProperty("projectName")
    private String projectName;
    /**
     * 项目ID
     */
    @JsonProperty("projectId")
    private String projectId;
    /**
     * 是否报备
     */
    @JsonProperty("isReporting")
    private String isReporting;
    /**
     * 报备ID
     */
    @JsonProperty("reportingId")
    private String reportingId;
    /**
     * 报备名称
     */
    @JsonProperty("reportingName")
    private String reportingName;
    /**
     * 预算金额
     */
    @JsonProperty("budgetAmount")
    private String budgetAmount;
    /**
     * 对口支持人员,ID
     */
    @JsonProperty("supportStaff")
    private String supportStaff;
    /**
     * 对口支持人员,姓名
     */
    @JsonProperty("supportStafname")
    private String supportStafname;
    /**
     * 说明
     */
    @JsonProperty("description")
    private String description;
    /**
     * 项目内容说明
     */
    @JsonProperty("projectContent")
    private String projectContent;
    /**
     * 附件
     */
    @JsonProperty("attachments")
    private String attachments;
    /**
     * 所屬公司
     */
    @JsonProperty("companyId")
    private String companyId;
    /**
     * 申请公司ID
     */
    @JsonProperty("applyCompanyId")
    private String applyCompanyId;
    /**
     * 状态
     */
    @JsonProperty("flowState")
    private Integer flowState;
    /**
     * 创建人id
     */
    @JsonProperty("creatorUserId")
    private String creatorUserId;
    /**
     * 创建人
     */
    @JsonProperty("creatorUser")
    private String creatorUser;
    /**
     * 创建时间
     */
    @JsonProperty("creatorTime")
    private String creatorTime;
    /**
     * 物料名称
     */
    @JsonProperty("materialName")
    private String materialName;
    /**
     * 品牌
     */
    @JsonProperty("materialBrand")
    private String materialBrand;
    /**
     * 型号
     */
    @JsonProperty("materialModel")
    private String materialModel;
    /**
     * 详情名称
     */
    @JsonProperty("materialDetail")
    private String materialDetail;
    /**
     * 单位
     */
    @JsonProperty("materialUnit")
    private String materialUnit;
    /**
     * 是否需要厂家支持
     */
    @JsonProperty("isNeedSupplier")
    private String isNeedSupplier;
    /**
     * 说明
     */
    @JsonProperty("detailDescription")
    private String detailDescription;
    /**
     * 申请保修期
     */
    @JsonProperty("applyWarranty")
    private String applyWarranty;
    /**
     * 采购方品牌
     */
    @JsonProperty("buyerBrand")
    private String buyerBrand;
    /**
     * 采购方型号
     */
    @JsonProperty("buyerModel")
    private String buyerModel;
    /**
     * 采购方详情
     */
    @JsonProperty("buyerDetail")
    private String buyerDetail;
    /**
     * 采购方报价
     */
    @JsonProperty("buyerPrice")
    private String buyerPrice;
    /**
     * 合计
     */
    @JsonProperty("buyerTotal")
    private String buyerTotal;
    /**
     * 采购方保修期
     */
    @JsonProperty("buyerWarranty")
    private String buyerWarranty;
    /**
     * 出货期
     */
    @JsonProperty("buyerDelivery")
    private String buyerDelivery;
    /**
     * 采购方备注
     */
    @JsonProperty("buyerRemarks")
    private String buyerRemarks;
    /**
     * 报价到期日
     */
    @JsonProperty("quotationExpiryDate")
    private String quotationExpiryDate;
    /**
     * 申请物料数量
     */
    @JsonProperty("applyCount")
    private String applyCount;
}
