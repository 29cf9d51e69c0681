package com.zenrelix.oa.model.oabuydetail;

import com.fasterxml.jackson.annotation.JsonProperty;
import lombok.Data;

/**
 * OA采购详情
 */
@Data
public class OaBuyDetailCrForm {

    /**
     * 说明
     */
    @JsonProperty("description")
    private String description;
    /**
     * 申请流程id
     */
    @JsonProperty("parentId")
    private String parentId;
    /**
     * 预算id
     */
    @JsonProperty("budgetId")
    private String budgetId;

    /**
     * 购买名称
     */
    @JsonProperty("buyName")
    private String buyName;
    /**
     * 购买品牌
     */
    @JsonProperty("buyBrand")
    private String buyBrand;
    /**
     * 购买物品编号
     */
    @JsonProperty("materialCode")
    private String materialCode;
    /**
     * 购买物品id
     */
    @JsonProperty("materialId")
    private String materialId;
    /**
     * 购买数量
     */
    @JsonProperty("buyCount")
    private String buyCount;

    /**
     * 购买单价
     */
    @JsonProperty("buyPrice")
    private String buyPrice;

    /**
     * 联系人
     */
    @JsonProperty("contacts")
    private String contacts;
    /**
     * 联系人电话
     */
    @JsonProperty("contactsTel")
    private String contactsTel;
/**
     * 供应商名称
     */
    @JsonProperty("supplierName")
    private String supplierName;
    /**
     * 供应商联系人
     */
    @JsonProperty("supplierContacts")
    private String supplierContacts;
    /**
     * 供应商联系人电话
     */
    @JsonProperty("supplierTel")
    private String supplierTel;
    /**
     * 税率
     */
    @JsonProperty("taxRate")
    private String taxRate;
    /**
     * 采购人员
     */
    @JsonProperty("buyer")
    private String buyer;
    /**
     * 资产记录
     */
    @JsonProperty("assetsRemarks")
    private String assetsRemarks;
    /**
     * 资产等级
     */
    @JsonProperty("assetsLevel")
    private String assetsLevel;
    /**
     * 是否购买资产
     */
    @JsonProperty("assetsHave")
    private String assetsHave;

    /**
     * 合同id
     */
    @JsonProperty("contractId")
    private String contractId;

    /**
     * 是否超过固定资产预算
     */
    @JsonProperty("assetsExceed")
    private String assetsExceed;
    /**
     * 合同是否生成
     */
    @JsonProperty("contractState")
    private String contractState;
    /**
     * 是否购买预算
     */
    @JsonProperty("budgetHave")
    private String budgetHave;
    /**
     * 已选择预算说明
     */
    @JsonProperty("budgetDescription")
    private String budgetDescription;
    /**
     * 已选择预算总金额
     */
    @JsonProperty("budgetMount")
    private String budgetMount;
    /**
     * 已选择生成人
     */
    @JsonProperty("budgetSupplier")
    private String budgetSupplier;
    /**
     * 已选择预算所属费用类型
     */
    @JsonProperty("budgetType")
    private String budgetType;
    /**
     * 超出预算总金额
     */
    @JsonProperty("addBudgetMount")
    private String addBudgetMount;
    /**
     * 超出预算说明
     */
    @JsonProperty("addBudgetDescription")
    private String addBudgetDescription;
    /**
     * 超出预算生成人
     */
    @JsonProperty("addBudgetSupplier")
    private String addBudgetSupplier;
    /**
     * 超出预算所属费用类型
     */
    @JsonProperty("addBudgetType")
    private String addBudgetType;
}
