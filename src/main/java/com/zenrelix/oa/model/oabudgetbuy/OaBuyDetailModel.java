/*
 * Carries one purchase line as strings bound by Jackson to JSON keys that match each field name,
 * grouping item and supplier details, asset checks, an existing budget and a budget addition.
 * Every value, counts and prices included, stays a string, so any numeric parsing or checking
 * falls to callers. Lombok @Data generates accessors, equals, hashCode and toString.
 */
package com.zenrelix.oa.model.oabudgetbuy;

import com.fasterxml.jackson.annotation.JsonProperty;
import lombok.Data;

@Data
public class OaBuyDetailModel {
    @JsonProperty("buyName")
    private String buyName;
    @JsonProperty("buyBrand")
    private String buyBrand;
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
    @JsonProperty("taxRate")
    private String taxRate;
    @JsonProperty("buyer")
    private String buyer;
    @JsonProperty("assetsHave")
    private String assetsHave;
    @JsonProperty("assetsLevel")
    private String assetsLevel;
    @JsonProperty("assetsExceed")
    private String assetsExceed;
    @JsonProperty("assetsRemarks")
    private String assetsRemarks;
    @JsonProperty("budgetId")
    private String budgetId;
    @JsonProperty("budgetHave")
    private String budgetHave;
    @JsonProperty("budgetDescription")
    private String budgetDescription;
    @JsonProperty("budgetType")
    private String budgetType;
    @JsonProperty("budgetMount")
    private String budgetMount;
    @JsonProperty("budgetSupplier")
    private String budgetSupplier;
    /**
     * These four repeat the budget type, amount, supplier and description fields under
     * add-prefixed keys, kept separate from the budget* values above.
     */
    @JsonProperty("addBudgetType")
    private String addBudgetType;
    @JsonProperty("addBudgetMount")
    private String addBudgetMount;
    @JsonProperty("addBudgetSupplier")
    private String addBudgetSupplier;
    @JsonProperty("addBudgetDescription")
    private String addBudgetDescription;
    @JsonProperty("detail")
    private String detail;
    @JsonProperty("model")
    private String model;
    @JsonProperty("buyUnit")
    private String buyUnit;
    /**
     * Also a string, and compared in the generated equals along with every other field.
     */
    @JsonProperty("id")
    private String id;
}
