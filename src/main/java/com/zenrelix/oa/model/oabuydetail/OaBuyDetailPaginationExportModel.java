/*
 * Bundles the paging parameters inherited from Pagination with a flat set of purchase-detail
 * columns and the selectKey, json and dataType values, all in one mutable object. Every field is a
 * String, so counts, prices, tax rates, amounts and 0/1 flags arrive as text. Any parsing, range
 * checks or null handling is left to the code that reads the model, because nothing here converts
 * or validates a value.
 */
package com.zenrelix.oa.model.oabuydetail;

import com.zenrelix.common.base.Pagination;
import lombok.Data;

/**
 * Lombok generates getters, setters, toString, equals and hashCode for the fields declared below.
 * By default the generated equals and hashCode do not call the superclass, so two instances that
 * differ only in inherited paging values compare equal.
 */
@Data
public class OaBuyDetailPaginationExportModel extends Pagination {
    /**
     * 当前字段
     **/
    private String selectKey;
    /**
     * 数据
     **/
    private String json;
    /**
     * 二维数组标识（1000）
     **/
    private String dataType;
    /**
     * 申购原因/描述
     **/
    private String description;
    /**
     * 申购主表ID
     **/
    private String parentId;
    /**
     * 预算ID
     **/
    private String budgetId;
    /**
     * 采购名称
     **/
    private String buyName;
    /**
     * 品牌
     **/
    private String buyBrand;
    /**
     * 物料编号
     **/
    private String materialCode;
    /**
     * 物料ID
     **/
    private String materialId;
    /**
     * 采购数量
     **/
    private String buyCount;
    /**
     * 采购单价
     **/
    private String buyPrice;
    /**
     * 联系人
     **/
    private String contacts;
    /**
     * 联系方式
     **/
    private String contactsTel;
    /**
     * 供应商名称
     **/
    private String supplierName;
    /**
     * 供应商联系人
     **/
    private String supplierContacts;
    /**
     * 供应商联系方式
     **/
    private String supplierTel;
    /**
     * 含税税率
     **/
    private String taxRate;
    /**
     * 采购执行人
     **/
    private String buyer;
    /**
     * 资产备注（存放下拉框的name值）
     **/
    private String assetsRemarks;
    /**
     * 货物保存级别
     **/
    private String assetsLevel;
    /**
     * 是否纳入资产册(否：0 是：1)
     **/
    private String assetsHave;
    /**
     * 合同ID
     **/
    private String contractId;
    /**
     * 超出部分说明
     **/
    private String assetsExceed;
    /**
     * 合同状态（否：0 是：1）
     **/
    private String contractState;
    /**
     * 是否追加预算 0否 1是
     **/
    private String budgetHave;
    /**
     * 经营计划预算描述
     **/
    private String budgetDescription;
    /**
     * 经营计划金额
     **/
    private String budgetMount;
    /**
     * 预计供应商数
     **/
    private String budgetSupplier;
    /**
     * 经营计划调整类型（节约/超支）
     **/
    private String budgetType;
    /**
     * 追加调整金额
     **/
    private String addBudgetMount;
    /**
     * 追加预算描述
     **/
    private String addBudgetDescription;
    /**
     * 追加提供商数
     **/
    private String addBudgetSupplier;
    /**
     * 追加调整类型
     **/
    private String addBudgetType;

}
