package com.zenrelix.contract.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import java.math.BigDecimal;
import lombok.Data;

/**
 * 合同付款方式
 */
@Data
@TableName("RK_CONTRACT_PAYMENT")
public class RkContractPaymentEntity {
    /** 主键 */
    @TableId("ID")
    private String id;

    /** 合同主键 */
    @TableField("CONTRACT_ID")
    private String contractId;

    /** 款项名称 */
    @TableField("PAYMENT_NAME")
    private String paymentName;

    /** 款项类型 */
    @TableField("PAYMENT_TYPE")
    private String paymentType;

    /** 付款比例 */
    @TableField("PAYMENT_RATIO")
    private BigDecimal paymentRatio;

    /** 应收金额 */
    @TableField("RECEIVABLE_AMOUNT")
    private BigDecimal receivableAmount;
}
