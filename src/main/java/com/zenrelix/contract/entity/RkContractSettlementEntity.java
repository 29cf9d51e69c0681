package com.zenrelix.contract.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import java.math.BigDecimal;
import java.util.Date;
import lombok.Data;

/**
 * 合同结算
 */
@Data
@TableName("RK_CONTRACT_SETTLEMENT")
public class RkContractSettlementEntity {
    /** 主键 */
    @TableId("ID")
    private String id;

    /** 合同主键 */
    @TableField("CONTRACT_ID")
    private String contractId;

    /** 本次结算基数 */
    @TableField("THIS_BASE_AMOUNT")
    private BigDecimal thisBaseAmount;

    /** 已结算金额 */
    @TableField("SETTLEMENT_AMOUNT")
    private BigDecimal settlementAmount;

    /** 结算中金额 */
    @TableField("SETTLEMENT_IN_AMOUNT")
    private BigDecimal settlementInAmount;

    /** 未结算金额 */
    @TableField("NOT_SETTLEMENT_AMOUNT")
    private BigDecimal notSettlementAmount;

    /** 回款结算金额 */
    @TableField("RETURN_SETTLEMENT_AMOUNT")
    private BigDecimal returnSettlementAmount;

    /** 回款结算中金额 */
    @TableField("RETURN_SETTLEMENT_IN_AMOUNT")
    private BigDecimal returnSettlementInAmount;

    /** 累计结算金额 */
    @TableField("SUM_SETTLEMENT_AMOUNT")
    private BigDecimal sumSettlementAmount;

    /** 当前结算比例 */
    @TableField("CURRENT_SETTLEMENT_RATE")
    private BigDecimal currentSettlementRate;

    /** 结算条件 */
    @TableField("SETTLEMENT_CONDITION")
    private BigDecimal settlementCondition;

    /** 结算次数 */
    @TableField("SETTLEMENT_COUNT")
    private Integer settlementCount;

    /** 最近结算日期 */
    @TableField("NEW_SETTLEMENT_DATE")
    private Date newSettlementDate;
}
