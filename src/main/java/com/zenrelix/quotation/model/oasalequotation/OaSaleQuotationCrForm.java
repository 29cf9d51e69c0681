/*
 * Carries one sale quotation as a request to the workflow engine, inheriting the flow-task fields
 * of FlowTaskRequest and adding the quotation header, its detail rows and its template rows.
 * Lombok's @Data generates the getters, setters, equals, hashCode and toString, and each
 * @JsonProperty pins the JSON key to the field name, so renaming a field leaves the wire format
 * unchanged. The class holds data only and does no arithmetic or checks. Some money figures are
 * strings and others BigDecimal, so callers must parse or format each one the way its type
 * requires.
 */
package com.zenrelix.quotation.model.oasalequotation;

import com.zenrelix.quotation.model.oasalequotationmodule.OaSaleQuotationModel;
import com.zenrelix.quotation.model.oasalequotationmodule.OaSaleQuotationTemplateModel;
import com.zenrelix.workflow.engine.model.flowtask.FlowTaskRequest;
import com.fasterxml.jackson.annotation.JsonProperty;
import lombok.Data;

import java.math.BigDecimal;
import java.util.List;
import java.util.Map;

/**
 * OA销售报价：
 */
@Data
public class OaSaleQuotationCrForm extends FlowTaskRequest {
    /**
     * 状态
     */
    @JsonProperty("status")
    private Integer status;
    private Map<String, List<String>> candidateList;
    /**
     * 系列方案id
     */
    @JsonProperty("quotationProfitId")
    private String quotationProfitId;
    /**
     * 商机
     */
    @JsonProperty("opportunityId")
    private String opportunityId;
    /**
     * Sent alongside opportunityId as a separate plain string, so nothing here checks that the
     * name matches the id.
     */
    @JsonProperty("opportunityName")
    private String opportunityName;
    /**
     * 产品类型
     */
    @JsonProperty("productType")
    private String productType;
    /**
     * 产品
     */
    @JsonProperty("productId")
    private String productId;
    /**
     * 序列号
     */
    @JsonProperty("serialNumber")
    private String serialNumber;
    /**
     * 客户
     */
    @JsonProperty("customerId")
    private String customerId;
    /**
     * Like opportunityName, this sits beside its id with no link enforced, so a caller updating
     * customerId must update this field too.
     */
    @JsonProperty("customerName")
    private String customerName;
    /**
     * 等级
     */
    @JsonProperty("garde")
    private String garde;
    /**
     * 币种
     */
    @JsonProperty("moneyUnit")
    private String moneyUnit;
    /**
     * 报价人
     */
    @JsonProperty("quotationUser")
    private String quotationUser;
    /**
     * 报价日期
     */
    @JsonProperty("quotationDate")
    private Long quotationDate;
    /**
     * 交货方式
     */
    @JsonProperty("deliveryMethod")
    private String deliveryMethod;
    /**
     * 交货时间
     */
    @JsonProperty("deliveryDate")
    private String deliveryDate;
    /**
     * 付款方式
     */
    @JsonProperty("paymentMethod")
    private String paymentMethod;
    /**
     * 联系方式
     */
    @JsonProperty("contactMethod")
    private String contactMethod;
    /**
     * 保质期
     */
    @JsonProperty("warrantyPeriod")
    private String warrantyPeriod;
    /*软件合计*/
    @JsonProperty("softwareTotalAmount")
    private String softwareTotalAmount;
    /*硬件合计*/
    @JsonProperty("hardwareTotalAmount")
    private String hardwareTotalAmount;
    /*总金额*/
    @JsonProperty("allAmount")
    private String allAmount;
    /*总金额大写*/
    @JsonProperty("allAmountCapitalization")
    private String allAmountCapitalization;
    /**
     * 总折扣率
     */
    @JsonProperty("totalDiscount")
    private String totalDiscount;
    /**
     * 协议条款与说明
     */
    @JsonProperty("description")
    private String description;
    /**
     * OA销售报价详情表
     */
    @JsonProperty("oasalequotationList")
    private List<OaSaleQuotationModel> oasalequotationList;
    /**
     * 报价模板
     */
    @JsonProperty("saleQuotationTemplateModelList")
    private List<OaSaleQuotationTemplateModel> saleQuotationTemplateModelList;
    //实施标准工数
    @JsonProperty("implStandardCost")
    private BigDecimal implStandardCost;
    //开发标准工数
    @JsonProperty("devStandardDays")
    private BigDecimal devStandardDays;

    /**
     * A BigDecimal like devStandardDays, but set on its own. Nothing in this class derives it from
     * the day count.
     */
    @JsonProperty("devStandardCost")
    private BigDecimal devStandardCost;

    /*合计*/
    @JsonProperty("allTotalAmount")
    private BigDecimal allTotalAmount;
    //联系人
    @JsonProperty("contactPerson")
    private String contactPerson;
    //商机类型
    @JsonProperty("opportunityType")
    private String opportunityType;
    //已减
    @JsonProperty("lessDiscount")
    private String lessDiscount;

    /*所属公司*/
    @JsonProperty("companyId")
    private String companyId;

    /*创建公司*/
    @JsonProperty("creatorCompanyId")
    private String creatorCompanyId;

    /*报价公司*/
    @JsonProperty("quotationCompanyId")
    private String quotationCompanyId;

    //总金额小于最小配方
    @JsonProperty("allMiniAmount")
    private BigDecimal allMiniAmount;

    //是否报价总金额小于最小配方
    @JsonProperty("isLessThanMiniAmount")
    private Integer isLessThanMiniAmount;
}
