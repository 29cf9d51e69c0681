/*
 * Holds one line item of an invoice in oa_sale_invoice_detail: content, model, unit, quantity,
 * unit price, tax rate and the untaxed, tax and tax-inclusive amounts. Rows point to their invoice
 * through invoiceId, the same key the enter-project entity carries, so several detail lines can
 * share one invoice. Quantity and tax rate are kept as strings, while money values are BigDecimal.
 * The class never computes or checks that the untaxed amount plus tax equals the total. Lombok
 * @Data supplies the accessors.
 */
package com.zenrelix.oa.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import lombok.Data;

import java.math.BigDecimal;
import java.util.Date;

/**
 * 开票明细
 *
 */
@Data
@TableName("oa_sale_invoice_detail")
public class OaSaleInvoiceDetailEntity {

    @TableId("ID")
    private String id;

    /**
     * 企业
     */
    @TableField("COMPANY_ID")
    private String companyId;

    /**
     * 开票id
     */
    @TableField("INVOICE_ID")
    private String invoiceId;

    /**
     * 开票内容
     */
    @TableField("INVOICE_CONTENT")
    private String invoiceContent;

    /**
     * 规格型号
     */
    @TableField("MODEL")
    private String model;

    /**
     * 单位
     */
    @TableField("UNIT")
    private String unit;

    /**
     * 数量
     */
    @TableField("NUMBER")
    private String number;

    /**
     * 单价
     */
    @TableField("UNIT_PRICE")
    private BigDecimal unitPrice;

    /**
     * 未税金额
     */
    @TableField("TOTAL_UNTAX")
    private BigDecimal totalUntax;

    /**
     * 税率
     */
    @TableField("INVOICE_TAX")
    private String invoiceTax;

    /**
     * 税率名称
     */
    @TableField("INVOICE_TAX_NAME")
    private String invoiceTaxName;

    /**
     * 税金
     */
    @TableField("TAX_AMOUNT")
    private BigDecimal taxAmount;

    /**
     * 金额
     */
    @TableField("TOTAL_PRICE_TAX")
    private BigDecimal totalPriceTax;

    /**
     * 最后修改人用户
     */
    @TableField("LAST_MODIFY_USER_ID")
    private String lastModifyUserId;

    /**
     * 最后修改时间
     */
    @TableField("LAST_MODIFY_TIME")
    private Date lastModifyTime;

    /**
     * 创建人用户
     */
    @TableField("CREATOR_USER_ID")
    private String creatorUserId;

    /**
     * 创建时间
     */
    @TableField("CREATOR_TIME")
    private Date creatorTime;

    /**
     * 删除标志
     */
    @TableField("ENABLE_MARK")
    private String enableMark;

}
