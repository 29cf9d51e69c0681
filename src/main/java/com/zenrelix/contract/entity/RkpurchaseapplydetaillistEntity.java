package com.zenrelix.contract.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import java.math.BigDecimal;
import java.util.Date;
import lombok.Data;

/**
 * 项目采购申请明细
 */
@Data
@TableName("RK_PURCHASE_APPLY_LIST")
public class RkpurchaseapplydetaillistEntity {
    /** 主键 */
    @TableId("ID")
    private String id;

    /** 申购单主键 */
    @TableField("PARENT_ID")
    private String parentId;

    /** 所属公司 */
    @TableField("COMPANY_ID")
    private String company_id;

    /** 申请编号 */
    @TableField("APPLY_CODE")
    private String applyCode;

    /** 费用项目 */
    @TableField("APPLY_TYPE")
    private String applyType;

    /** 申请人 */
    @TableField("APPLY_USER_ID")
    private String applyUserId;

    /** 采购员 */
    @TableField("APPLY_BUYER")
    private String applyBuyer;

    /** 采购数量 */
    @TableField("APPLY_COUNT")
    private BigDecimal applyCount;

    /** 申请价格 */
    @TableField("APPLY_PRICE")
    private BigDecimal applyPrice;

    /** 税率 */
    @TableField("APPLY_TAX_RATE")
    private String applyTaxRate;

    /** 原采购数量 */
    @TableField("ORIGINAL_APPLY_COUNT")
    private BigDecimal originalApplyCount;

    /** 原申请价格 */
    @TableField("ORIGINAL_APPLY_PRICE")
    private BigDecimal originalApplyPrice;

    /** 原税率 */
    @TableField("ORIGINAL_APPLY_TAX_RATE")
    private String originalApplyTaxRate;

    /** 物料主键 */
    @TableField("MATERIAL_ID")
    private String materialId;

    /** 物料编码 */
    @TableField("MATERIAL_CODE")
    private String materialCode;

    /** 物料名称 */
    @TableField("MATERIAL_NAME")
    private String materialName;

    /** 物料分类 */
    @TableField("MATERIAL_CATEGORY")
    private String materialCategory;

    /** 物料分类名称 */
    @TableField("MATERIAL_CATEGORY_NAME")
    private String materialCategoryName;

    /** 物料属性 */
    @TableField("MATERIAL_PROPERTY")
    private String materialProperty;

    /** 物料属性名称 */
    @TableField("MATERIAL_PROPERTY_NAME")
    private String materialPropertyName;

    /** 品牌 */
    @TableField("MATERIAL_BRAND")
    private String materialBrand;

    /** 型号 */
    @TableField("MATERIAL_MODEL")
    private String materialModel;

    /** 计量单位 */
    @TableField("MEASURE_UNIT")
    private String measureUnit;

    /** 描述 */
    @TableField("DESCRIPTION")
    private String description;

    /** 货物到达地点 */
    @TableField("ARRIVAL_LOCATION")
    private String arrivalLocation;

    /** 到货日期 */
    @TableField("ARRIVAL_DATE")
    private Date arrivalDate;

    /** 货物到达联系人 */
    @TableField("ARRIVAL_CONTACT_PERSON")
    private String arrivalContactPerson;

    /** 到货联系电话 */
    @TableField("ARRIVAL_CONTACT_TEL")
    private String arrivalContactTel;

    /** 供应商名称 */
    @TableField("SUPPLIER_NAME")
    private String supplierName;

    /** 供应商联系人 */
    @TableField("SUPPLIER_PERSON")
    private String supplierPerson;

    /** 供应商电话 */
    @TableField("SUPPLIER_TEL")
    private String supplierTel;

    /** 项目主键 */
    @TableField("PROJECT_ID")
    private String projectId;

    /** 项目名称 */
    @TableField("PROJECT_NAME")
    private String projectName;

    /** 项目类型 */
    @TableField("PROJECT_TYPE")
    private String projectType;

    /** 采购合同主键 */
    @TableField("HT_ID")
    private String htId;

    /** 采购合同编号 */
    @TableField("HT_CODE")
    private String htCode;

    /** 项目经理 */
    @TableField("XMJL")
    private String xmjl;

    /** 流程状态 */
    @TableField("MAIN_FLOW_STATUS")
    private String mainFlowStatus;

    /** 创建用户 */
    @TableField("CREATOR_USER_ID")
    private String creatorUserId;
}
