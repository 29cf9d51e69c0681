/*
 * Holds the filter values for a paged list query over purchase detail records, adding one field
 * per searchable column to the paging state it inherits from Pagination. Every field is a String,
 * including counts, prices, tax rate and amounts, so numeric values arrive as text and nothing
 * here parses or validates them.
 */
package com.zenrelix.oa.model.oabuydetail;

import com.zenrelix.common.base.Pagination;
import lombok.Data;

/**
 * Lombok generates getters, setters, toString, equals and hashCode from the fields declared here.
 * Without callSuper, equals and hashCode leave out the inherited Pagination fields, so two queries
 * with the same filters but different pages compare equal. Filters that are never set stay null.
 */
@Data
public class OaBuyDetailListQuery extends Pagination {
    /**
     * 描述
     */
    private String description;
    /**
     * 季度采购计划
     */
    private String parentId;
    /**
     * 预算ID
     */
    private String budgetId;
    /**
     * 名称
     */
    private String buyName;
    /**
     * 型号
     */
    private String buyBrand;
    /**
     * 物料编码
     */
    private String materialCode;
    /**
     * 物料ID
     */
    private String materialId;
    /**
     * 采购数量
     */
    private String buyCount;
    /**
     * 采购单价
     */
    private String buyPrice;
    /**
     * 联系人
     */
    private String contacts;
    /**
     * 联系人电话
     */
    private String contactsTel;
    /**
     * 供应商名称
     */
    private String supplierName;
    /**
     * 供应商联系人
     */
    private String supplierContacts;
    /**
     * 供应商电话
     */
    private String supplierTel;
    /**
     * 税率
     */
    private String taxRate;
    /**
     * 经办人
     */
    private String buyer;
    /**
     * 资产管理备注
     */
    private String assetsRemarks;
    /**
     * 资产级别
     */
    private String assetsLevel;
    /**
     * 是否有资产
     */
    private String assetsHave;
    /**
     * 合同ID
     */
    private String contractId;
    /**
     * 资产已超
     */
    private String assetsExceed;
    /**
     * 合同情况
     */
    private String contractState;
    /**
     * 是否有额度
     */
    private String budgetHave;
    /**
     * 预算说明
     */
    private String budgetDescription;
    /**
     * 预算金额
     */
    private String budgetMount;
    /**
     * 预算供应商
     */
    private String budgetSupplier;
    /**
     * 预算类型
     */
    private String budgetType;
    /**
     * 追加金额
     */
    private String addBudgetMount;
    /**
     * 追加描述
     */
    private String addBudgetDescription;
    /**
     * 追加供应商
     */
    private String addBudgetSupplier;
    /**
     * 追加类型
     */
    private String addBudgetType;
    /**
     * 菜单ID
     */
    private String menuId;
}
