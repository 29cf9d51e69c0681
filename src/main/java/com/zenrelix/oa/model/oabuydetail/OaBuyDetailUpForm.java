/*
 * Holds one purchase-request detail line as a form bound from JSON. Jackson maps each key to the
 * String field of the same name. Lombok @Data supplies the getters, setters, equals, hashCode and
 * toString that Jackson and callers use. Keys missing from the input leave their fields null.
 */
package com.zenrelix.oa.model.oabuydetail;

import com.fasterxml.jackson.annotation.JsonProperty;
import lombok.Data;

/**
 * 采购申请详情
 *
 */
@Data
public class OaBuyDetailUpForm {
    private String id;
    @JsonProperty("description")
    private String description;
    @JsonProperty("parentId")
    private String parentId;
    @JsonProperty("budgetId")
    private String budgetId;
    @JsonProperty("buyName")
    private String buyName;
    @JsonProperty("buyBrand")
    private String buyBrand;
    @JsonProperty("materialCode")
    private String materialCode;
    /**
     * Both materialCode and materialId are kept, and nothing in this class checks that they refer
     * to the same material.
     */
    @JsonProperty("materialId")
    private String materialId;
    /**
     * Count and price are plain text, so empty or non-numeric values such as "abc" pass through
     * unchanged; any numeric use must parse them and handle failure.
     */
    @JsonProperty("buyCount")
    private String buyCount;
    @JsonProperty("buyPrice")
    private String buyPrice;
    @JsonProperty("contacts")
    private String contacts;
    @JsonProperty("contactsTel")
    private String contactsTel;
    @JsonProperty("supplierName")
    private String supplierName;
    @JsonProperty("supplierContacts")
    private String supplierContacts;
    @JsonProperty("supplierTel")
    private String supplierTel;
    /**
     * Tax rate is also free text, with no range or format check applied here.
     */
    @JsonProperty("taxRate")
    private String taxRate;
    @JsonProperty("buyer")
    private String buyer;
    @JsonProperty("assetsRemarks")
    private String assetsRemarks;
    @JsonProperty("assetsLevel")
    private String assetsLevel;
    @JsonProperty("assetsHave")
    private String assetsHave;
    @JsonProperty("contractId")
    private String contractId;
    @JsonProperty("assetsExceed")
    private String assetsExceed;
    @JsonProperty("contractState")
    private String contractState;
    @JsonProperty("budgetHave")
    private String budgetHave;
    @JsonProperty("budgetDescription")
    private String budgetDescription;
    @JsonProperty("budgetMount")
    private String budgetMount;
    @JsonProperty("budgetSupplier")
    private String budgetSupplier;
    @JsonProperty("budgetType")
    private String budgetType;
    /**
     * These add-prefixed budget fields are a separate group from the budget fields above, with no
     * link enforced between the two.
     */
    @JsonProperty("addBudgetMount")
    private String addBudgetMount;
    @JsonProperty("addBudgetDescription")
    private String addBudgetDescription;
    @JsonProperty("addBudgetSupplier")
    private String addBudgetSupplier;
    @JsonProperty("addBudgetType")
    private String addBudgetType;
    @JsonProperty("materialUnit")
    private String materialUnit;
    @JsonProperty("materialModel")
    private String materialModel;
    @JsonProperty("materialProperties")
    private String materialProperties;
    @JsonProperty("materialType")
    private String materialType;
    @JsonProperty("materialBrand")
    private String materialBrand;
    @JsonProperty("materialName")
    private String materialName;
}
