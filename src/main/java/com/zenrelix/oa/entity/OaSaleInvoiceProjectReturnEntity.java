/*
 * Maps one row of the oa_sale_invoice_project_return table through MyBatis-Plus, tying an invoice
 * to a project and a return plan within a company. Lombok @Data generates the getters, setters,
 * equals, hashCode and toString. Fields marked exist = false are held in memory only and left out
 * of generated SQL, so other code must fill them.
 */
package com.zenrelix.oa.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import lombok.Data;

import java.math.BigDecimal;
import java.util.Date;

@Data
@TableName("oa_sale_invoice_project_return")
public class OaSaleInvoiceProjectReturnEntity {
    @TableId("ID")
    private String id;
    @TableField("COMPANY_ID")
    private String companyId;
    @TableField("INVOICE_ID")
    private String invoiceId;
    @TableField("PROJECT_ID")
    private String projectId;
    @TableField("RETURN_PLAN_ID")
    private String returnPlanId;
    /**
     * planCode, receivableAmount, projectCode and projectName are not columns, so they stay null
     * on a plain select and are ignored on insert or update.
     */
    @TableField(exist = false)
    private String planCode;
    @TableField(exist = false)
    private BigDecimal receivableAmount;
    @TableField(exist = false)
    private String projectCode;
    @TableField(exist = false)
    private String projectName;
    @TableField("INVOICE_CODE")
    private String invoiceCode;
    /**
     * Money amounts use BigDecimal, which avoids binary rounding error in the stored decimal
     * values.
     */
    @TableField("INVOICE_AMOUNT")
    private BigDecimal invoiceAmount;
    @TableField("FREEZE_INVOICING_AMOUNT")
    private BigDecimal freezeInvoicingAmount;
    @TableField("REMAINING_INVOICED_AMOUNT")
    private BigDecimal remainingInvoicedAmount;
    @TableField("LAST_MODIFY_USER_ID")
    private String lastModifyUserId;
    @TableField("LAST_MODIFY_TIME")
    private Date lastModifyTime;
    @TableField("CREATOR_USER_ID")
    private String creatorUserId;
    @TableField("CREATOR_TIME")
    private Date creatorTime;
    @TableField("ENABLE_MARK")
    private String enableMark;
}
