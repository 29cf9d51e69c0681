/*
 * Carries the paging settings inherited from Pagination plus one text field per purchase detail
 * attribute, so a single object can describe a page request for purchase detail records.
 */
package com.zenrelix.oa.model.oabuydetail;

import com.zenrelix.common.base.Pagination;
import lombok.Data;

import java.util.List;

/**
 * Lombok generates getters, setters, equals, hashCode and toString for the fields declared here.
 */
@Data
public class OaBuyDetailPagination extends Pagination {
    private String description;
    private String parentId;
    private String budgetId;
    private String buyName;
    private String buyBrand;
    private String materialCode;
    private String materialId;
    /**
     * Count, price and tax rate are held as strings rather than numbers, like every other
     * single-valued field.
     */
    private String buyCount;
    private String buyPrice;
    private String contacts;
    private String contactsTel;
    private String supplierName;
    private String supplierContacts;
    private String supplierTel;
    private String taxRate;
    private String buyer;
    private String assetsRemarks;
    private String assetsLevel;
    private String assetsHave;
    private String contractId;
    private String assetsExceed;
    private String contractState;
    private String budgetHave;
    private String budgetDescription;
    private String budgetMount;
    private String budgetSupplier;
    private String budgetType;
    private String addBudgetMount;
    private String addBudgetDescription;
    private String addBudgetSupplier;
    private String addBudgetType;
    private String creatorUserId;
    /**
     * This is the only list field, so it can carry several enabled-mark values at once.
     */
    private List<String> enabledMark;
    private String menuId;
}
