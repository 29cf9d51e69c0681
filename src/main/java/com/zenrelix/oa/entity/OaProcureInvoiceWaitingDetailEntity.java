package com.zenrelix.oa.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import lombok.Data;

import java.math.BigDecimal;
import java.util.Date;

/**
 * 采购待收票明细
 */
@Data
@TableName("OA_PROCURE_INVOICE_WAITING_DETAIL")
public class OaProcureInvoiceWaitingDetailEntity {

    /** 主键 */
    @TableId("ID")
    private String id;

    /** 待收票单id */
    @TableField("PARENT_ID")
    private String parentId;

    /** 开票日期 */
    @TableField("INVOICE_DATE")
    private Date invoiceDate;

    /** 不含税金额 */
    @TableField("AMOUNT_EXCLUDING_TAX")
    private BigDecimal amountExcludingTax;

    /** 发票明细id */
    @TableField("INVOICE_DETAIL_ID")
    private String invoiceDetailId;

    /** 发票id */
    @TableField("INVOICE_ID")
    private String invoiceId;

    /** 发票号码 */
    @TableField("INVOICE_NUMBER")
    private String invoiceNumber;

    /** 物料编码 */
    @TableField("MATERIAL_CODE")
    private String materialCode;

    /** 物料名称 */
    @TableField("MATERIAL_NAME")
    private String materialName;

    /** 规格型号 */
    @TableField("MATERIAL_SPECIFICATION")
    private String materialSpecification;

    /** 数量 */
    @TableField("NUMBER")
    private String number;

    /** 价税合计 */
    @TableField("PRICE_TAX_TOTAL")
    private BigDecimal priceTaxTotal;

    /** 采购单号 */
    @TableField("PROCURE_CODE")
    private String procureCode;

    /** 采购单id */
    @TableField("PROCURE_ID")
    private String procureId;

    /** 项目编码 */
    @TableField("PROJECT_CODE")
    private String projectCode;

    /** 项目id */
    @TableField("PROJECT_ID")
    private String projectId;

    /** 项目名称 */
    @TableField("PROJECT_NAME")
    private String projectName;

    /** 供应商 */
    @TableField("SUPPLIER_NAME")
    private String supplierName;

    /** 税额 */
    @TableField("TAX_AMOUNT")
    private BigDecimal taxAmount;

    /** 单位 */
    @TableField("UNIT")
    private String unit;

    /** 税率 */
    @TableField("TAX_RATE")
    private String taxRate;

    /** 单价 */
    @TableField("UNIT_PRICE")
    private BigDecimal unitPrice;
}
