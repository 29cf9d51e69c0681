/*
 * Maps one row of the OA_FEE_STATEMENT_TYPE table through MyBatis-Plus. Each row holds the rates,
 * amounts and settlement figures for one fee type, tied to a statement, a contract and a contract
 * company by their String ids. The class has no logic of its own.
 */
package com.zenrelix.oa.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import lombok.Data;

import java.math.BigDecimal;
import java.util.Date;

@Data
@TableName("OA_FEE_STATEMENT_TYPE")
public class OaFeeStatementTypeEntity {

    @TableId("id")
    private String id;

    /**
     * 对账主表id
     */
    @TableField("STATEMENT_ID")
    private String statementId;

    /**
     * 合同id
     */
    @TableField("CONTRACT_ID")
    private String contractId;

    /**
     * 合同公司id
     */
    @TableField("CONTRACT_COMPANY_ID")
    private String contractCompanyId;

    /**
     * 类型
     */
    @TableField("CHOSE_TYPE")
    private String choseType;

    /**
     * 计费比例(%)
     */
    @TableField("BASE_FEE_RATE")
    private BigDecimal baseFeeRate;

    /**
     * 计费金额
     */
    @TableField("BASE_FEE_AMOUNT")
    private BigDecimal baseFeeAmount;

    /**
     * 本期底薪
     */
    @TableField("THIS_BASE_AMOUNT")
    private BigDecimal thisBaseAmount;

    /**
     * 提成比例%
     */
    @TableField("COMMISSION_RATE")
    private BigDecimal commissionRate;

    /**
     * 结算条件
     */
    @TableField("SETTLEMENT_CONDITION")
    private BigDecimal settlementCondition;

    /**
     * 当期结算比例
     */
    @TableField("CURRENT_SETTLEMENT_RATE")
    private BigDecimal currentSettlementRate;

    /**
     * 返还结算金额
     */
    @TableField("RETURN_SETTLEMENT_AMOUNT")
    private BigDecimal returnSettlementAmount;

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

}
