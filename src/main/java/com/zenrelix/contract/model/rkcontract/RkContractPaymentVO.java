package com.zenrelix.contract.model.rkcontract;

import java.math.BigDecimal;
import lombok.Data;

/**
 * 合同付款方式
 */
@Data
public class RkContractPaymentVO {

    /** 主键 */
    private String id;

    /** 合同主键 */
    private String contractId;

    /** 款项名称 */
    private String paymentName;

    /** 款项类型 */
    private String paymentType;

    /** 付款比例 */
    private BigDecimal paymentRatio;

    /** 应收金额 */
    private BigDecimal receivableAmount;
}
