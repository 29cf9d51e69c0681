/*
 * Maps one row of OA_FMS_ALLOCATION_FORM_ATTACHMENT, a single transfer line holding the payer, the
 * payee, their bank details and the amount. A row points to its owner only through the
 * ATTACHMENT_ID string and holds no object reference.
 */
package com.zenrelix.oa.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import lombok.Data;

import java.math.BigDecimal;

@Data
@TableName("OA_FMS_ALLOCATION_FORM_ATTACHMENT")
public class OaFmsAllocationAttachmentEntity {

    @TableId("ID")
    private String id;

    /**
     * 业务表主键
     */
    @TableField("ATTACHMENT_ID")
    private String attachmentId;

    /**
     * 付款人
     */
    @TableField("PAYER")
    private String payer;

    /**
     * 付款账号银行
     */
    @TableField("PAYMENT_BANK_AND_ACCOUNT")
    private String paymentBankAndAccount;

    /**
     * 收款人
     */
    @TableField("PAYEE")
    private String payee;

    /**
     * 收款银行账号
     */
    @TableField("RECEIVING_BANK_AND_ACCOUNT")
    private String receivingBankAndAccount;

    /**
     * The amount is a BigDecimal so it stays exact decimal money, with no binary floating-point
     * rounding.
     */
    @TableField("TRANSFER_AMOUNT")
    private BigDecimal transferAmount;
}
