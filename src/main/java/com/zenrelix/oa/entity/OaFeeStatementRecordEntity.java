/*
 * Maps one row of the OA_FEE_STATEMENT_RECORD table for MyBatis-Plus, with Lombok @Data generating
 * getters, setters, equals, hashCode and toString. Each field is bound to a column by @TableId or
 * @TableField, except sumReturnRate, which is marked exist = false so it is held in memory but
 * never read from or written to the table.
 */
package com.zenrelix.oa.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import lombok.Data;

import java.math.BigDecimal;
import java.util.Date;

/**
 * 车马费结算内部明细
 *
 */
@Data
@TableName("OA_FEE_STATEMENT_RECORD")
public class OaFeeStatementRecordEntity {

    /** 车马费结算Id **/
    @TableId("id")
    private String id;

    /** 车马费Id **/
    @TableField("STATEMENT_ID")
    private String statementId;
    /** 合同Id **/
    @TableField("CONTRACT_ID")
    private String contractId;

    @TableField("CONTRACT_COMPANY_ID")
    private String contractCompanyId;
    /** 基数费用的比例 **/
    @TableField("BASE_FEE_RATE")
    private BigDecimal baseFeeRate;

    /** 基数费用 **/
    @TableField("BASE_FEE_AMOUNT")
    private BigDecimal baseFeeAmount;

    /**
     * Held as BigDecimal like the other amounts, so values keep their exact decimal scale.
     */
    @TableField("THIS_BASE_AMOUNT")
    private BigDecimal thisBaseAmount;

    //已结算金额
    @TableField("SETTLEMENT_AMOUNT")
    private BigDecimal settlementAmount;
    //未结算金额
    @TableField("NOT_SETTLEMENT_AMOUNT")
    private BigDecimal notSettlementAmount;

    //提成比例
    @TableField("COMMISSION_RATE")
    private BigDecimal commissionRate;

    /**
     * Numeric despite its name; compare such values with compareTo, since BigDecimal equals also
     * checks scale (1.0 differs from 1.00).
     */
    @TableField("SETTLEMENT_CONDITION")
    private BigDecimal settlementCondition;

    /**本次前的结算条件**/
    @TableField(exist = false)
    private BigDecimal sumReturnRate;

    //当前结算比例
    @TableField("CURRENT_SETTLEMENT_RATE")
    private BigDecimal  currentSettlementRate;

    // 结算时间
    @TableField("SETTLEMENT_DATE")
    private Date settlementDate;

    //结算金额
    @TableField("RETURN_SETTLEMENT_AMOUNT")
    private BigDecimal  returnSettlementAmount;


    //总结算金额
    @TableField("SUM_SETTLEMENT_AMOUNT")
    private BigDecimal sumSettlementAmount;

    @TableField("CREATOR_USER_ID")
    private String creatorUserId;

    /**
     * java.util.Date is mutable, so a getter exposes the stored instance.
     */
    @TableField("CREATOR_TIME")
    private Date creatorTime;

    @TableField("ENABLED_MARK")
    private String enabledMark;

}
