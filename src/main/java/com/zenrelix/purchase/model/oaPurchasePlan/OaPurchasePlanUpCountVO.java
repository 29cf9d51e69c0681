package com.zenrelix.purchase.model.oaPurchasePlan;

import lombok.Data;

/**
 * 领用明细对采购计划已申请数量的变动
 */
@Data
public class OaPurchasePlanUpCountVO {
    /** 采购计划id */
    private String planId;
    /** 领用数量 */
    private Integer amount;
}
