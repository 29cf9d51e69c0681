package com.zenrelix.oa.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import lombok.Data;

import java.util.Date;

/**
 * 商机交易申请
 */
@Data
@TableName("oa_trade")
public class OaTradeEntity {

    /** 主键 */
    @TableId("ID")
    private String id;

    /** 编号 */
    @TableField("CODE")
    private String code;

    /** 申请类型 */
    @TableField("TYPE")
    private String type;

    /** 申请部门 */
    @TableField("DIVISION")
    private String division;

    /** 申请主题 */
    @TableField("THEME")
    private String theme;

    /** 事由 */
    @TableField("MATTER")
    private String matter;

    /** 关联申请单据编号 */
    @TableField("TRADE_ID")
    private String tradeId;

    /** 借款金额 */
    @TableField("LOAN_AMOUNT")
    private String loanAmount;

    /** 归还金额 */
    @TableField("RETURN_AMOUNT")
    private String returnAmount;

    /** 支出金额 */
    @TableField("PAY_AMOUNT")
    private String payAmount;

    /** 报销金额 */
    @TableField("REIMBUR_AMOUNT")
    private String reimburAmount;

    /** 开户名 */
    @TableField("ACCOUNT_NAME")
    private String accountName;

    /** 开户行 */
    @TableField("ACCOUNT_BANK")
    private String accountBank;

    /** 银行账号 */
    @TableField("ACCOUNT_NUMBER")
    private String accountNumber;

    /** 创建人 */
    @TableField("CREATOR_USER_ID")
    private String creatorUserId;

    /** 创建时间 */
    @TableField("CREATOR_TIME")
    private Date creatorTime;
}
