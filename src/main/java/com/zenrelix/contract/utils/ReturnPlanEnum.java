/*
 * Payment collection plan state; only state 2, collected, is defined.
 */
package com.zenrelix.contract.utils;

import lombok.AllArgsConstructor;
import lombok.Getter;

/**
 * 回款计划状态
 */
@Getter
@AllArgsConstructor
public enum ReturnPlanEnum {
    END(2, "已回款");

    private final Integer state;
    private final String name;
}
