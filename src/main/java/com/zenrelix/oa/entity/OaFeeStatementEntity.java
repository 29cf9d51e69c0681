package com.zenrelix.oa.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import lombok.Data;

import java.math.BigDecimal;
import java.util.Date;

/**
 * 送审工作联络单
 */
@Data
@TableName("OA_FEE_STATEMENT")
public class OaFeeStatementEntity {

    /**
     * 主键id
     */
    @TableId("ID")
    private String id;

    /**
     * 合同id
     */
    @TableField("CONTRACT_ID")
    private String contractId;
    /**
     * 公司id
     */
    @TableField("COMPANY_ID")
    private String companyId;
    /**
     * 合同公司id
     */
    @TableField("CONTRACT_COMPANY_ID")
    private String contractCompanyId;
    /**
     * 描述
     */
    @TableField("DESCRIPTION")
    private String description;
    /**
     * 创建人id
     */
    @TableField("CREATOR_USER_ID")
    private String creatorUserId;
    /**
     * 创建时间
     */
    @TableField("CREATOR_TIME")
    private Date creatorTime;
    /**
     * 甲方
     */
    @TableField("CUSTOMER")
    private String customer;
    /**
     * 乙方
     */
    @TableField("B_COMPANY")
    private String bCompany;
    /**
     * 结算类型
     */
    @TableField("STATEMENT_TYPE")
    private String statementType;
    /**
     * 结算开始日期
     */
    @TableField("SETTLEMENT_START_DATE")
    private Date settlementStartDate;
    /**
     * 结算结束日期
     */
    @TableField("SETTLEMENT_END_DATE")
    private Date settlementEndDate;
    /**
     * 收票类型
     */
    @TableField("INVOICE_TYPE")
    private String invoiceType;
    /**
     * 纳税项目
     */
    @TableField("TAX_ITEMS")
    private String taxItems;
    /**
     * 税率
     */
    @TableField("TAX_RATE")
    private String taxRate;
    /**
     * 税率名称
     */
    @TableField("TAX_RATE_NAME")
    private String taxRateName;
    /**
     * 有效合同金额
     */
    @TableField("EFFECTIVE_CONTRACT_AMOUNT")
    private BigDecimal effectiveContractAmount;
    /**
     * 收款开票金额
     */
    @TableField("CONFIRM_INCOME")
    private BigDecimal confirmIncome;
    /**
     * 实际开通保底费
     */
    @TableField("BASE_CHARGE")
    private BigDecimal baseCharge;
    /**
     * 回款奖励
     */
    @TableField("PAYMENT_REWARD")
    private BigDecimal paymentReward;
    /**
     * 结算金额
     */
    @TableField("SETTLEMENT_AMOUNT")
    private BigDecimal settlementAmount;
    /**
     * 附件
     */
    @TableField("ATTACHMENTS")
    private String attachments;
    /**
     * 结算类型名称
     */
    @TableField("STATEMENT_TYPE_NAME")
    private String statementTypeName;
    /**
     * 甲方名称
     */
    @TableField("CUSTOMER_NAME")
    private String customerName;
    /**
     * 乙方名称
     */
    @TableField("B_COMPANY_NAME")
    private String bCompanyName;
    /**
     * 开票类型名称
     */
    @TableField("INVOICE_TYPE_NAME")
    private String invoiceTypeName;
    /**
     * 创建用户名称
     */
    @TableField("CREATOR_USER_NAME")
    private String creatorUserName;
    /**
     * 其他结算方式
     */
    @TableField("STATEMENT_TYPE_OTHERS")
    private String statementTypeOthers;
    /**
     * 其他结算审批人
     */
    @TableField("OTHERS_APPROVER")
    private String othersApprover;
    /**
     * 备注
     */
    @TableField("REMARK")
    private String remark;
    /**
     * 有效标识
     */
    @TableField("ENABLE_MARK")
    private String enableMark;
}
