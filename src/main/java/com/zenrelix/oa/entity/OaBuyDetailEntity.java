/*
 * Maps one row of the oa_buy_detail table to a MyBatis-Plus entity, with Lombok generating the
 * accessors. Every field is bound to its column by @TableField or @TableId, so MyBatis-Plus builds
 * its insert, update and select statements from these annotations rather than from the Java field
 * names. Counts, prices and the added budget amount are BigDecimal. The base budget amount, the
 * tax rate and the yes/no style flags are plain strings, so callers must parse or compare them
 * themselves.
 */
package com.zenrelix.oa.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import lombok.Data;

import java.math.BigDecimal;

@Data
@TableName("oa_buy_detail")
public class OaBuyDetailEntity {

    /**
     * ID
     */
    @TableId("ID")
    private String id;

    /**
     * 描述
     */
    @TableField("DESCRIPTION")
    private String description;

    /**
     * 父级id
     */
    @TableField("PARENT_ID")
    private String parentId;

    /**
     * 预算id
     */
    @TableField("BUDGET_ID")
    private String budgetId;

    /**
     * 采购名称
     */
    @TableField("BUY_NAME")
    private String buyName;

    /**
     * 品牌描述
     */
    @TableField("BUY_BRAND")
    private String buyBrand;

    /**
     * 物料编号
     */
    @TableField("MATERIAL_CODE")
    private String materialCode;

    /**
     * 物料id
     */
    @TableField("MATERIAL_ID")
    private String materialId;

    /**
     * 采购数量
     */
    @TableField("BUY_COUNT")
    private BigDecimal buyCount;

    /**
     * 采购价格
     */
    @TableField("BUY_PRICE")
    private BigDecimal buyPrice;

    /**
     * 联系人
     */
    @TableField("CONTACTS")
    private String contacts;

    /**
     * 联系人电话
     */
    @TableField("CONTACTS_TEL")
    private String contactsTel;

    /**
     * 供应商名称
     */
    @TableField("SUPPLIER_NAME")
    private String supplierName;

    /**
     * 供应商联系人
     */
    @TableField("SUPPLIER_CONTACTS")
    private String supplierContacts;

    /**
     * 供应商联系电话
     */
    @TableField("SUPPLIER_TEL")
    private String supplierTel;

    /**
     * 税率
     */
    @TableField("TAX_RATE")
    private String taxRate;

    /**
     * 购买人
     */
    @TableField("BUYER")
    private String buyer;

    /**
     * 资产说明
     */
    @TableField("ASSETS_REMARKS")
    private String assetsRemarks;

    /**
     * 是否重大资产
     */
    @TableField("ASSETS_LEVEL")
    private String assetsLevel;

    /**
     * 是否有重大资产需求
     */
    @TableField("ASSETS_HAVE")
    private String assetsHave;

    /**
     * 是否超过月度需求
     */
    @TableField("ASSETS_EXCEED")
    private String assetsExceed;

    /**
     * Bound to CONTRACT_ID and held as a String, the same as the other id references in this
     * entity. The entity does not check that the id exists.
     */
    @TableField("CONTRACT_ID")
    private String contractId;

    /**
     * Any String is accepted for CONTRACT_STATE; nothing here limits its values.
     */
    @TableField("CONTRACT_STATE")
    private String contractState;

    /**
     * Held as a free-form String, like the ASSETS_* flags, with no allowed values enforced by the
     * entity.
     */
    @TableField("BUDGET_HAVE")
    private String budgetHave;

    /**
     * 预算描述
     */
    @TableField("BUDGET_DESCRIPTION")
    private String budgetDescription;

    /**
     * 预算编码
     */
    @TableField("BUDGET_TYPE")
    private String budgetType;

    /**
     * 预算金额
     */
    @TableField("BUDGET_MOUNT")
    private String budgetMount;

    /**
     * 供应商名称
     */
    @TableField("BUDGET_SUPPLIER")
    private String budgetSupplier;

    /**
     * 追加预算编码
     */
    @TableField("ADD_BUDGET_TYPE")
    private String addBudgetType;

    /**
     * 追加预算金额
     */
    @TableField("ADD_BUDGET_MOUNT")
    private BigDecimal addBudgetMount;

    /**
     * 追加预算供应商
     */
    @TableField("ADD_BUDGET_SUPPLIER")
    private String addBudgetSupplier;

    /**
     * 追加预算描述
     */
    @TableField("ADD_BUDGET_DESCRIPTION")
    private String addBudgetDescription;

    /**
     * 有效标记
     */
    @TableField("ENABLED_MARK")
    private Integer enabledMark;

    /**
     * 扩展栏
     */
    @TableField("DETAIL")
    private String detail;

    /**
     * 型号规格
     */
    @TableField("MODEL")
    private String model;

    /**
     * This column name is lowercase while the others are uppercase. MyBatis-Plus places it into
     * generated SQL exactly as written, so whether it matches depends on the database's identifier
     * case rules.
     */
    @TableField("buy_unit")
    private String buyUnit;
}
