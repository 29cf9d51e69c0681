package com.zenrelix.contract.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import java.math.BigDecimal;
import java.util.Date;
import lombok.Data;

/**
 * 合同回款计划
 */
@Data
@TableName("RK_CONTRACT_RETURN_PLAN")
public class RkContractReturnPlanEntity {
    /** 主键 */
    @TableId("ID")
    private String id;

    /** 合同主键 */
    @TableField("CONTRACT_ID")
    private String contractId;

    /** 项目主键 */
    @TableField("PROJECT_ID")
    private String projectId;

    /** 计划编号 */
    @TableField("PLAN_CODE")
    private String planCode;

    /** 到期日期 */
    @TableField("DUE_DATE")
    private Date dueDate;

    /** 应收金额 */
    @TableField("RECEIVABLE_AMOUNT")
    private BigDecimal receivableAmount;

    /** 已回款金额 */
    @TableField("RETURN_AMOUNT")
    private BigDecimal returnAmount;

    /** 回款状态 */
    @TableField("RETURN_STATE")
    private Integer returnState;

    /** 已开票金额 */
    @TableField("INVOICE_AMOUNT")
    private BigDecimal invoiceAmount;

    /** 开票冻结金额 */
    @TableField("FREEZE_INVOICING_AMOUNT")
    private BigDecimal freezeInvoicingAmount;

    /** 剩余可开票金额 */
    @TableField("REMAINING_INVOICED_AMOUNT")
    private BigDecimal remainingInvoicedAmount;
}
