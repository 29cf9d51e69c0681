/*
 * Holds one sales quotation as a flat bean that Jackson reads from and writes to JSON. It carries
 * header data (customer, opportunity, product, dates, payment and delivery terms), summary
 * amounts, several lists of OaSaleQuotationModel line items, and OaSaleQuotationTemplateModel
 * entries. Lombok's @Data adds equals, hashCode and toString over every field. The hand-written
 * getters and setters take the place of the ones Lombok would generate, because Lombok skips any
 * accessor that already exists. The class does no computation or validation, so every total and
 * every split of line items into categories is whatever the caller or the incoming JSON supplies.
 */
package com.zenrelix.quotation.model.oasalequotation;

import com.zenrelix.quotation.model.oasalequotationmodule.OaSaleQuotationModel;
import com.zenrelix.quotation.model.oasalequotationmodule.OaSaleQuotationTemplateModel;
import com.fasterxml.jackson.annotation.JsonProperty;
import lombok.Data;

import java.math.BigDecimal;
import java.util.List;

/**
 * 销售报价单
 */
@Data
public class OaSaleQuotationInfoVO{
    /**
     * 主键id
     */
    @JsonProperty("id")
    private String id;

    /**
     * 报价类型
     */
    @JsonProperty("quotationProfitId")
    private String quotationProfitId;

    /**
     * 报价类型名称
     */
    @JsonProperty("quotationProfitName")
    private String quotationProfitName;

    /**
     * 商机
     */
    @JsonProperty("opportunityId")
    private String opportunityId;

    /**
     * 商机名称
     */
    @JsonProperty("opportunityName")
    private String opportunityName;

    /**
     * 产品类型
     */
    @JsonProperty("productType")
    private String productType;

    /**
     * 产品类型名称
     */
    @JsonProperty("productTypeName")
    private String productTypeName;

    /**
     * 产品
     */
    @JsonProperty("productId")
    private String productId;

    /**
     * 产品名称
     */
    @JsonProperty("productName")
    private String productName;

    /**
     * 货币单位
     */
    @JsonProperty("moneyUnit")
    private String moneyUnit;

    /**
     * 报价人员
     */
    @JsonProperty("quotationUser")
    private String quotationUser;

    /**
     * 报价日期
     */
    @JsonProperty("quotationDate")
    private Long quotationDate;

    /**
     * 运送方式
     */
    @JsonProperty("deliveryMethod")
    private String deliveryMethod;

    /**
     * 期望交付日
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
     * 质保期
     */
    @JsonProperty("warrantyPeriod")
    private String warrantyPeriod;

    /**
     * 软件总金额
     */
    @JsonProperty("softwareTotalAmount")
    private String softwareTotalAmount;

    /**
     * 硬件总金额
     */
    @JsonProperty("hardwareTotalAmount")
    private String hardwareTotalAmount;

    /**
     * 项目折扣后总金额
     */
    @JsonProperty("allAmount")
    private String allAmount;

    /**
     * 折扣后总金额大写
     */
    @JsonProperty("allAmountCapitalization")
    private String allAmountCapitalization;

    /**
     * 总折扣
     */
    @JsonProperty("totalDiscount")
    private String totalDiscount;

    /**
     * 其他说明
     */
    @JsonProperty("description")
    private String description;

    /**
     * 客户
     */
    @JsonProperty("customerId")
    private String customerId;

    /**
     * 客户名称
     */
    @JsonProperty("customerName")
    private String customerName;

    /**
     * 客户等级
     */
    @JsonProperty("garde")
    private String garde;

    /**
     * 客户等级名称
     */
    @JsonProperty("gardeName")
    private String gardeName;

    /**
     * 销售报价单明细
     */
    @JsonProperty("oasalequotationList")
    private List<OaSaleQuotationModel> oasalequotationList;

    /**
     * Template entries use the JSON name saleQuotationTemplateModelList, which is given both here
     * and on the setter. The list is stored as given and stays null until a caller or the JSON
     * fills it.
     */
    @JsonProperty("saleQuotationTemplateModelList")
    private List<OaSaleQuotationTemplateModel> saleQuotationTemplateModelList;

    /***
    * 软件费
    */
    private List<OaSaleQuotationModel> quotationListSoft;

    /***
     * 硬件费
     */
    private List<OaSaleQuotationModel> quotationListHard;

    /***
     * 维保费
     */
    private List<OaSaleQuotationModel> quotationListGuarantee;

    /***
     * 定制费
     */
    private List<OaSaleQuotationModel> quotationListCustomization;

    /***
     * 第三方费用
     */
    private List<OaSaleQuotationModel> thirdList;

    /**
     * 其他
     */
    private List<OaSaleQuotationModel> otherList;

    private Boolean historyQuotationFlag = false;

    /***
     * 实施人员标准成本
     */
    @JsonProperty("implStandardCost")
    private BigDecimal implStandardCost;

    /***
     * 研发人员标准天数
     */
    @JsonProperty("devStandardDays")
    private BigDecimal devStandardDays;

    /***
     * 研发人员标准成本
     */
    @JsonProperty("devStandardCost")
    private BigDecimal devStandardCost;

    /***
     * 总费用
     */
    @JsonProperty("allTotalAmount")
    private BigDecimal allTotalAmount;

    /***
    * 利润报价编号
    */
    @JsonProperty("serialNumber")
    private String serialNumber;

    /***
     * 合同方
     */
    @JsonProperty("contactPerson")
    private String contactPerson;

    /***
     * 报价类型
     */
    @JsonProperty("opportunityType")
    private String opportunityType;

    /***
     * 公司id
     */
    @JsonProperty("companyId")
    private String companyId;

    /***
     * 报价人公司id
     */
    @JsonProperty("creatorCompanyId")
    private String creatorCompanyId;

    /***
     * 报价公司
     */
    @JsonProperty("quotationCompanyId")
    private String quotationCompanyId;

    /***
     * 项目最低折扣金额
     */
    @JsonProperty("allMiniAmount")
    private BigDecimal allMiniAmount;

    /***
     * 低于最低折扣单
     */
    @JsonProperty("lessDiscount")
    private String lessDiscount;

    /**
     * Each getter returns its field directly. Because these are written by hand, Lombok generates
     * no getter for these fields, so any change to a return type or to the logic here is what JSON
     * output and other callers see.
     */
    public String getId() {
        return id;
    }

    public String getQuotationProfitId() {
        return quotationProfitId;
    }

    public String getQuotationProfitName() {
        return quotationProfitName;
    }

    public String getOpportunityId() {
        return opportunityId;
    }

    public String getOpportunityName() {
        return opportunityName;
    }

    public String getProductType() {
        return productType;
    }

    public String getProductTypeName() {
        return productTypeName;
    }

    public String getProductId() {
        return productId;
    }

    public String getProductName() {
        return productName;
    }

    public String getMoneyUnit() {
        return moneyUnit;
    }

    public String getQuotationUser() {
        return quotationUser;
    }

    /**
     * The quotation date is held as a Long, while deliveryDate is free text, so the two cannot be
     * compared without first converting one of them.
     */
    public Long getQuotationDate() {
        return quotationDate;
    }

    public String getDeliveryMethod() {
        return deliveryMethod;
    }

    public String getDeliveryDate() {
        return deliveryDate;
    }

    public String getPaymentMethod() {
        return paymentMethod;
    }

    public String getContactMethod() {
        return contactMethod;
    }

    public String getWarrantyPeriod() {
        return warrantyPeriod;
    }

    /**
     * The software, hardware and discounted totals, the capitalised total and the total discount
     * are kept as strings, not numbers. Any sum or comparison with the BigDecimal fields such as
     * allTotalAmount or allMiniAmount needs parsing first, and new BigDecimal throws on a null or
     * non-numeric string.
     */
    public String getSoftwareTotalAmount() {
        return softwareTotalAmount;
    }

    public String getHardwareTotalAmount() {
        return hardwareTotalAmount;
    }

    public String getAllAmount() {
        return allAmount;
    }

    public String getAllAmountCapitalization() {
        return allAmountCapitalization;
    }

    public String getTotalDiscount() {
        return totalDiscount;
    }

    public String getDescription() {
        return description;
    }

    public String getCustomerId() {
        return customerId;
    }

    public String getCustomerName() {
        return customerName;
    }

    /**
     * Returns the garde value as stored. gardeName is a separate field, and this class does not
     * keep the two in step.
     */
    public String getGarde() {
        return garde;
    }

    public String getGardeName() {
        return gardeName;
    }

    /**
     * The list getters return the stored list itself, not a copy. Adding or removing items through
     * the returned list changes this object's contents and its equals and hashCode results.
     */
    public List<OaSaleQuotationModel> getOasalequotationList() {
        return oasalequotationList;
    }

    public List<OaSaleQuotationTemplateModel> getSaleQuotationTemplateModelList() {
        return saleQuotationTemplateModelList;
    }

    public List<OaSaleQuotationModel> getQuotationListSoft() {
        return quotationListSoft;
    }

    public List<OaSaleQuotationModel> getQuotationListHard() {
        return quotationListHard;
    }

    public List<OaSaleQuotationModel> getQuotationListGuarantee() {
        return quotationListGuarantee;
    }

    public List<OaSaleQuotationModel> getQuotationListCustomization() {
        return quotationListCustomization;
    }

    public List<OaSaleQuotationModel> getThirdList() {
        return thirdList;
    }

    public List<OaSaleQuotationModel> getOtherList() {
        return otherList;
    }

    /**
     * Returns the boxed flag. It is false unless changed, and null only if a caller passed null to
     * the setter or the JSON held null for it.
     */
    public Boolean getHistoryQuotationFlag() {
        return historyQuotationFlag;
    }

    public BigDecimal getImplStandardCost() {
        return implStandardCost;
    }

    public BigDecimal getDevStandardDays() {
        return devStandardDays;
    }

    public BigDecimal getDevStandardCost() {
        return devStandardCost;
    }

    /**
     * The cost, day-count and total figures are BigDecimal, so they keep exact decimal values.
     * Compare them with compareTo rather than equals, because equals also checks scale: 1.0 and
     * 1.00 are unequal under equals but equal under compareTo.
     */
    public BigDecimal getAllTotalAmount() {
        return allTotalAmount;
    }

    public String getSerialNumber() {
        return serialNumber;
    }

    public String getContactPerson() {
        return contactPerson;
    }

    public String getOpportunityType() {
        return opportunityType;
    }

    /**
     * companyId, creatorCompanyId and quotationCompanyId are three independent strings. The class
     * neither fills one from another nor checks that they match.
     */
    public String getCompanyId() {
        return companyId;
    }

    public String getCreatorCompanyId() {
        return creatorCompanyId;
    }

    public String getQuotationCompanyId() {
        return quotationCompanyId;
    }

    /**
     * allMiniAmount is a BigDecimal but lessDiscount is a string. This class does not compare
     * allAmount with allMiniAmount or set lessDiscount, so the three are only as consistent as
     * whoever fills them.
     */
    public BigDecimal getAllMiniAmount() {
        return allMiniAmount;
    }

    public String getLessDiscount() {
        return lessDiscount;
    }

    /**
     * Each setter repeats the JSON name given on its field, so renaming a property means editing
     * both annotations. Each setter stores its argument as is, with no null check, trimming or
     * conversion.
     */
    @JsonProperty("id")
    public void setId(String id) {
        this.id = id;
    }

    @JsonProperty("quotationProfitId")
    public void setQuotationProfitId(String quotationProfitId) {
        this.quotationProfitId = quotationProfitId;
    }

    @JsonProperty("quotationProfitName")
    public void setQuotationProfitName(String quotationProfitName) {
        this.quotationProfitName = quotationProfitName;
    }

    @JsonProperty("opportunityId")
    public void setOpportunityId(String opportunityId) {
        this.opportunityId = opportunityId;
    }

    @JsonProperty("opportunityName")
    public void setOpportunityName(String opportunityName) {
        this.opportunityName = opportunityName;
    }

    @JsonProperty("productType")
    public void setProductType(String productType) {
        this.productType = productType;
    }

    @JsonProperty("productTypeName")
    public void setProductTypeName(String productTypeName) {
        this.productTypeName = productTypeName;
    }

    @JsonProperty("productId")
    public void setProductId(String productId) {
        this.productId = productId;
    }

    @JsonProperty("productName")
    public void setProductName(String productName) {
        this.productName = productName;
    }

    @JsonProperty("moneyUnit")
    public void setMoneyUnit(String moneyUnit) {
        this.moneyUnit = moneyUnit;
    }

    @JsonProperty("quotationUser")
    public void setQuotationUser(String quotationUser) {
        this.quotationUser = quotationUser;
    }

    /**
     * Accepts null, since the field is a boxed Long. A JSON number under quotationDate is bound
     * through this setter.
     */
    @JsonProperty("quotationDate")
    public void setQuotationDate(Long quotationDate) {
        this.quotationDate = quotationDate;
    }

    @JsonProperty("deliveryMethod")
    public void setDeliveryMethod(String deliveryMethod) {
        this.deliveryMethod = deliveryMethod;
    }

    @JsonProperty("deliveryDate")
    public void setDeliveryDate(String deliveryDate) {
        this.deliveryDate = deliveryDate;
    }

    @JsonProperty("paymentMethod")
    public void setPaymentMethod(String paymentMethod) {
        this.paymentMethod = paymentMethod;
    }

    @JsonProperty("contactMethod")
    public void setContactMethod(String contactMethod) {
        this.contactMethod = contactMethod;
    }

    @JsonProperty("warrantyPeriod")
    public void setWarrantyPeriod(String warrantyPeriod) {
        this.warrantyPeriod = warrantyPeriod;
    }

    @JsonProperty("softwareTotalAmount")
    public void setSoftwareTotalAmount(String softwareTotalAmount) {
        this.softwareTotalAmount = softwareTotalAmount;
    }

    @JsonProperty("hardwareTotalAmount")
    public void setHardwareTotalAmount(String hardwareTotalAmount) {
        this.hardwareTotalAmount = hardwareTotalAmount;
    }

    @JsonProperty("allAmount")
    public void setAllAmount(String allAmount) {
        this.allAmount = allAmount;
    }

    @JsonProperty("allAmountCapitalization")
    public void setAllAmountCapitalization(String allAmountCapitalization) {
        this.allAmountCapitalization = allAmountCapitalization;
    }

    @JsonProperty("totalDiscount")
    public void setTotalDiscount(String totalDiscount) {
        this.totalDiscount = totalDiscount;
    }

    @JsonProperty("description")
    public void setDescription(String description) {
        this.description = description;
    }

    @JsonProperty("customerId")
    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    @JsonProperty("customerName")
    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    @JsonProperty("garde")
    public void setGarde(String garde) {
        this.garde = garde;
    }

    @JsonProperty("gardeName")
    public void setGardeName(String gardeName) {
        this.gardeName = gardeName;
    }

    /**
     * Stores the caller's list reference, so later changes the caller makes to that list also
     * appear in this object.
     */
    @JsonProperty("oasalequotationList")
    public void setOasalequotationList(List<OaSaleQuotationModel> oasalequotationList) {
        this.oasalequotationList = oasalequotationList;
    }

    @JsonProperty("saleQuotationTemplateModelList")
    public void setSaleQuotationTemplateModelList(List<OaSaleQuotationTemplateModel> saleQuotationTemplateModelList) {
        this.saleQuotationTemplateModelList = saleQuotationTemplateModelList;
    }

    public void setQuotationListSoft(List<OaSaleQuotationModel> quotationListSoft) {
        this.quotationListSoft = quotationListSoft;
    }

    public void setQuotationListHard(List<OaSaleQuotationModel> quotationListHard) {
        this.quotationListHard = quotationListHard;
    }

    public void setQuotationListGuarantee(List<OaSaleQuotationModel> quotationListGuarantee) {
        this.quotationListGuarantee = quotationListGuarantee;
    }

    public void setQuotationListCustomization(List<OaSaleQuotationModel> quotationListCustomization) {
        this.quotationListCustomization = quotationListCustomization;
    }

    public void setThirdList(List<OaSaleQuotationModel> thirdList) {
        this.thirdList = thirdList;
    }

    public void setOtherList(List<OaSaleQuotationModel> otherList) {
        this.otherList = otherList;
    }

    /**
     * Replaces the false default. Passing null is allowed and makes getHistoryQuotationFlag return
     * null.
     */
    public void setHistoryQuotationFlag(Boolean historyQuotationFlag) {
        this.historyQuotationFlag = historyQuotationFlag;
    }

    @JsonProperty("implStandardCost")
    public void setImplStandardCost(BigDecimal implStandardCost) {
        this.implStandardCost = implStandardCost;
    }

    @JsonProperty("devStandardDays")
    public void setDevStandardDays(BigDecimal devStandardDays) {
        this.devStandardDays = devStandardDays;
    }

    @JsonProperty("devStandardCost")
    public void setDevStandardCost(BigDecimal devStandardCost) {
        this.devStandardCost = devStandardCost;
    }

    @JsonProperty("allTotalAmount")
    public void setAllTotalAmount(BigDecimal allTotalAmount) {
        this.allTotalAmount = allTotalAmount;
    }

    @JsonProperty("serialNumber")
    public void setSerialNumber(String serialNumber) {
        this.serialNumber = serialNumber;
    }

    @JsonProperty("contactPerson")
    public void setContactPerson(String contactPerson) {
        this.contactPerson = contactPerson;
    }

    @JsonProperty("opportunityType")
    public void setOpportunityType(String opportunityType) {
        this.opportunityType = opportunityType;
    }

    @JsonProperty("companyId")
    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    @JsonProperty("creatorCompanyId")
    public void setCreatorCompanyId(String creatorCompanyId) {
        this.creatorCompanyId = creatorCompanyId;
    }

    @JsonProperty("quotationCompanyId")
    public void setQuotationCompanyId(String quotationCompanyId) {
        this.quotationCompanyId = quotationCompanyId;
    }

    /**
     * Accepts any BigDecimal, including null or a negative value; nothing here bounds it.
     */
    @JsonProperty("allMiniAmount")
    public void setAllMiniAmount(BigDecimal allMiniAmount) {
        this.allMiniAmount = allMiniAmount;
    }

    /**
     * Takes its argument as is, like every other setter. The value also takes part in the equals,
     * hashCode and toString that Lombok generates.
     */
    @JsonProperty("lessDiscount")
    public void setLessDiscount(String lessDiscount) {
        this.lessDiscount = lessDiscount;
    }

}
