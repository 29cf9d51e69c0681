/*
 * MyBatis-Plus entity holding one row of the oa_buy_goods table, described in its own comment as a
 * purchase sub-table record; Lombok @Data generates the accessors, equals, hashCode and toString.
 * Each mapped field is bound by name to an uppercase column, and materialName is the one field
 * kept out of table reads and writes.
 */
package com.zenrelix.oa.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import lombok.Data;

import java.math.BigDecimal;

/**
 * 采购子表记录
 */
@Data
@TableName("oa_buy_goods")
public class OaBuyGoodsEntity {

    /**
     * Primary key column ID, held as a String rather than a numeric type.
     */
    @TableId("ID")
    private String id;

    @TableField("DESCRIPTION")
    private String description;

    /**
     * PARENT_ID stores the id of the record this line item belongs to, so several rows can share
     * one value.
     */
    @TableField("PARENT_ID")
    private String parentId;

    /**
     * 预算建议ID
     */
    @TableField("BUDGET_ID")
    private String budgetId;

    /** 物品名称 */
    @TableField("BUY_NAME")
    private String buyName;

    /** 品牌 */
    @TableField("BUY_BRAND")
    private String buyBrand;
    /***
     * 物料编码
     */
    @TableField("MATERIAL_CODE")
    private String materialCode;

    /**
     * 物料ID
     */
    @TableField("MATERIAL_ID")
    private String materialId;

    /** 数量 */
    @TableField("BUY_COUNT")
    private BigDecimal buyCount;

    /** 单价 */
    @TableField("BUY_PRICE")
    private BigDecimal buyPrice;

    /**
     * 申请人
     */
    @TableField("CONTACTS")
    private String contacts;

    /**
     * 电话
     */
    @TableField("CONTACTS_TEL")
    private String contactsTel;

    /**
     * 供应商名称
     */
    @TableField("SUPPLIER_NAME")
    private String supplierName;

    /**
     * 联系人
     */
    @TableField("SUPPLIER_CONTACTS")
    private String supplierContacts;

    /** 电话 */
    @TableField("SUPPLIER_TEL")
    private String supplierTel;

    /**
     * 增值税率
     */
    @TableField("TAX_RATE")
    private String taxRate;

    /** 费用承担人 */
    @TableField("BUYER")
    private String buyer;

    /**
     * 固定资产备注
     */
    @TableField("ASSETS_REMARKS")
    private String assetsRemarks;

    /**
     * 金额层级
     */
    @TableField("ASSETS_LEVEL")
    private String assetsLevel;

    /**
     * 是否有资产负责人
     */
    @TableField("ASSETS_HAVE")
    private String assetsHave;

    /**
     * 固定资产费用
     */
    @TableField("ASSETS_EXCEED")
    private String assetsExceed;

    /**
     * 合同编号
     */
    @TableField("CONTRACT_ID")
    private String contractId;

    /**
     * 合同签订情况
     */
    @TableField("CONTRACT_STATE")
    private String contractState;

    /**
     * 是否涉及预算
     */
    @TableField("BUDGET_HAVE")
    private String budgetHave;

    /**
     * 预算科目说明
     */
    @TableField("BUDGET_DESCRIPTION")
    private String budgetDescription;

    /**
     * 预算科目类别
     */
    @TableField("BUDGET_TYPE")
    private String budgetType;

    /**
     * 预算科目金额
     */
    @TableField("BUDGET_MOUNT")
    private String budgetMount;

    /**
     * 预算供货商
     */
    @TableField("BUDGET_SUPPLIER")
    private String budgetSupplier;

    // 追加预算字段
    @TableField("ADD_BUDGET_TYPE")
    private String addBudgetType;
    /**
     * Unlike budgetMount, which is a String, the added budget amount is a BigDecimal, so code
     * copying between the two must convert.
     */
    @TableField("ADD_BUDGET_MOUNT")
    private BigDecimal addBudgetMount;
    /**
     * Supplier for the added budget, kept apart from budgetSupplier so both the original and added
     * entries persist.
     */
    @TableField("ADD_BUDGET_SUPPLIER")
    private String addBudgetSupplier;
    /**
     * Free-text description of the added budget, the counterpart of budgetDescription.
     */
    @TableField("ADD_BUDGET_DESCRIPTION")
    private String addBudgetDescription;

    /**
     * Integer wrapper, so the mark can be null when the column is unset.
     */
    @TableField("ENABLED_MARK")
    private Integer enabledMark;

    /** 详情ID */
    @TableField("DETAIL_ID")
    private String detailId;

    /**
     * Unit of measure for buyCount, stored as text.
     */
    @TableField("BUY_UNIT")
    private String buyUnit;

    @TableField("DETAIL")
    private String detail;

    @TableField("MODEL")
    private String model;

    @TableField("MATERIAL_PROPERTIES")
    private String materialProperties;

    @TableField("MATERIAL_TYPE")
    private String materialType;

    /**
     * Kept as a String, so flag values are stored as text rather than as a boolean.
     */
    @TableField("IS_MATERIAL")
    private String isMaterial;

    /** 非表字段 */
    @TableField(exist = false)
    private String materialName;
}
