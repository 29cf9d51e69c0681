/*
 * Maps one row of the oa_sale_invoice_mul table to a Java object for MyBatis-Plus. Each row
 * carries an invoice id, a parent id, contract and project ids, the requested amount and date, and
 * tax and type codes. Every column name is given in an annotation, so field names need not match
 * columns.
 */
package com.zenrelix.oa.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import lombok.Data;

import java.math.BigDecimal;
import java.util.Date;

@Data
@TableName("oa_sale_invoice_mul")
public class OaSaleInvoiceMulEntity {
    /**
     * Key column ID, which MyBatis-Plus uses for by-id lookups, updates and deletes.
     */
    @TableId("ID")
    private String id;
    /**发票id*/
    @TableField("INVOICE_ID")
    private String invoiceId;
    /**父级Id*/
    @TableField("PARENT_ID")
    private String parentId;
    /**申请开票金额*/
    @TableField("APPLY_INVOICE_MOUNT")
    private BigDecimal applyInvoiceAmount;
    /**纳税人识别号*/
    @TableField("INVOICE_TAX")
    private String invoiceTax;
    /**合同id*/
    @TableField("CONTRACT_ID")
    private String contractId;
    /**项目id*/
    @TableField("PROJECT_ID")
    private String projectId;
    /**申请开票日期*/
    @TableField("APPLY_INVOICE_DATE")
    private Date applyInvoiceDate;
    /**统一社会信用码*/
    @TableField("invoice_code")
    private String invoiceCode;
    /**发票类型*/
    @TableField("INVOICE_TYPE")
    private String invoiceType;
}
