/*
 * Income confirmation status; only the to-be-confirmed code is defined.
 */
package com.zenrelix.contract.utils;

import lombok.AllArgsConstructor;
import lombok.Getter;

/**
 * 项目确认收入状态
 */
@Getter
@AllArgsConstructor
public enum ProjectConfirmIncomeStatus {
    TO_BE_CONFIRMED("toBeConfirmed", "待确认");

    private final String status;
    private final String name;
}
