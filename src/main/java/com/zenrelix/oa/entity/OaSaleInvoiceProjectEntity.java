/*
 * Maps one row of oa_sale_invoice_project, a child record of an invoice application that is linked
 * by INVOICE_ID. Each row holds one project's contract, received, invoiced and remaining amounts,
 * plus audit columns. Two fields marked exist = false are not stored: they carry a mapping id and
 * a list of return entities that are filled outside the table mapping.
 */
package com.zenrelix.oa.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import lombok.Data;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

/**
 * 发票子表
 */
@Data
@TableName("oa_sale_invoice_project")
public class OaSaleInvoiceProjectEntity {

    /**
     * Primary key column ID.
     */
    @TableId("ID")
    private String id;
    /**公司主体*/
    @TableField("COMPANY_ID")
    private String companyId;
    /**申请发票id*/
    @TableField("INVOICE_ID")
    private String invoiceId;
    /**项目id*/
    @TableField("PROJECT_ID")
    private String projectId;
    /**项目名称*/
    @TableField("PROJECT_NAME")
    private String projectName;
    /**项目编号*/
    @TableField("PROJECT_CODE")
    private String projectCode;
    /**项目合同金额*/
    @TableField("PROJECT_AMOUNT")
    private BigDecimal projectAmount;
    /**是否验收*/
    @TableField("IS_ACCEPTANCE")
    private String isAcceptance;
    /**支付类型*/
    @TableField("PAYMENT_TYPE")
    private String paymentType;
    /**支付类型名称*/
    @TableField("PAYMENT_TYPE_NAME")
    private String paymentTypeName;
    /**已回款金额*/
    @TableField("RECEIVED_AMOUNT")
    private BigDecimal receivedAmount;
    /**已开票金额*/
    @TableField("INVOICE_AMOUNT")
    private BigDecimal invoiceAmount;
    /**剩余可开发票金额*/
    @TableField("RESIDUE_INVOICE_AMOUNT")
    private BigDecimal residueInvoiceAmount;
    /**描述*/
    @TableField("PROJECT_DESCRIPTION")
    private String projectDescription;
    /**
     * Audit columns recording who last changed the row and when.
     */
    @TableField("LAST_MODIFY_USER_ID")
    private String lastModifyUserId;
    @TableField("LAST_MODIFY_TIME")
    private Date lastModifyTime;
    /**
     * Audit columns recording who created the row and when.
     */
    @TableField("CREATOR_USER_ID")
    private String creatorUserId;
    @TableField("CREATOR_TIME")
    private Date creatorTime;
    @TableField("ENABLE_MARK")
    private String enableMark;
    /**映射使用*/
    @TableField(exist = false)
    private String proId;
    /**
     * Not a column, so MyBatis-Plus leaves it out of generated inserts, updates and selects; the
     * list has to be filled separately.
     */
    @TableField(exist = false)
    private List<OaSaleInvoiceProjectReturnEntity> returnPlanList;
}
