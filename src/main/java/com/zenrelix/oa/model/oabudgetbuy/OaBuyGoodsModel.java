/*
 * Holds one purchased-goods line of a budgeted purchase request as plain text fields that Jackson
 * reads from and writes to JSON. Each field's JSON key is fixed by @JsonProperty, so renaming a
 * Java field leaves the wire name unchanged. Quantities, prices, tax rate and budget amounts are
 * all Strings, and nothing here parses or checks them. Budget data comes in two parallel groups:
 * the first uses budgetType, budgetMount and budgetSupplier, and the second repeats them with the
 * add prefix plus its own description.
 */
package com.zenrelix.oa.model.oabudgetbuy;

import com.fasterxml.jackson.annotation.JsonProperty;
import lombok.Data;

/**
 * Lombok generates the getters, setters, toString, equals and hashCode over all fields, plus a
 * no-argument constructor, since no field is final; Jackson relies on that constructor and the
 * setters. A key absent from the JSON leaves its field null. For example,
 * {"buyCount":"3","buyPrice":"12.50"} stores the strings "3" and "12.50", and callers must parse
 * them before any arithmetic.
 */
@Data
public class OaBuyGoodsModel {
    /**
     * 物料名称
     */
    @JsonProperty("buyName")
    private String  buyName;
    /**
     * 物料品牌
     */
    @JsonProperty("buyBrand")
    private String  buyBrand;
    /**
     * 物料数量
     */
    @JsonProperty("buyCount")
    private String  buyCount;
    /**
     * 物料单价
     */
    @JsonProperty("buyPrice")
    private String  buyPrice;
    /**
     * 供应商联系人
     */
    @JsonProperty("contacts")
    private String  contacts;
    /**
     * 供应商联系人电话
     */
    @JsonProperty("contactsTel")
    private String  contactsTel;
    /**
     * 供应商名称
     */
    @JsonProperty("supplierName")
    private String  supplierName;
    /**
     * 联系人
     */
    @JsonProperty("supplierContacts")
    private String  supplierContacts;
    /**
     * 供应商联系人电话
     */
    @JsonProperty("supplierTel")
    private String  supplierTel;
    /**
     * 开票税率（增值税）
     */
    @JsonProperty("taxRate")
    private String  taxRate;
    /**
     * 购买人（实际经办人）
     */
    @JsonProperty("buyer")
    private String  buyer;
    /**
     * 资产使用级别
     */
    @JsonProperty("assetsHave")
    private String  assetsHave;
    /**
     * 采购理由
     */
    @JsonProperty("assetsLevel")
    private String  assetsLevel;
    /**
     * 采购理由
     */
    @JsonProperty("assetsExceed")
    private String assetsExceed;
    /**
     * 采购理由
     */
    @JsonProperty("assetsRemarks")
    private String assetsRemarks;
    /**
     * 预算 ID
     */
    @JsonProperty("budgetId")
    private String  budgetId;
    /**
     * 是否在预算内
     */
    @JsonProperty("budgetHave")
    private String  budgetHave;
    /**
     * 预算情况描述
     */
    @JsonProperty("budgetDescription")
    private String  budgetDescription;
    /**
     * 采购预算(经费、科目1)
     */
    @JsonProperty("budgetType")
    private String  budgetType;
    /**
     * 采购预算(经费、科目1)
     */
    @JsonProperty("budgetMount")
    private String  budgetMount;
    /**
     * 采购预算(经费、科目1)
     */
    @JsonProperty("budgetSupplier")
    private String  budgetSupplier;
    /**
     * 采购预算(经费、科目2)
     */
    @JsonProperty("addBudgetType")
    private String  addBudgetType;
    /**
     * 采购预算(经费、科目2)
     */
    @JsonProperty("addBudgetMount")
    private String  addBudgetMount;
    /**
     * 采购预算(经费、科目2)
     */
    @JsonProperty("addBudgetSupplier")
    private String  addBudgetSupplier;
    /**
     * 采购预算(经费、科目2)
     */
    @JsonProperty("addBudgetDescription")
    private String  addBudgetDescription;
    /**
     * 物品描述
     */
    @JsonProperty("detail")
    private String  detail;
    /**
     * 物品规格
     */
    @JsonProperty("model")
    private String  model;
    /**
     * 物品单位
     */
    @JsonProperty("buyUnit")
    private String  buyUnit;
    /**
     * 明细 ID
     */
    @JsonProperty("detailId")
    private String  detailId;
    /**
     * 明细表ID
     */
    @JsonProperty("id")
    private String  id;
}
