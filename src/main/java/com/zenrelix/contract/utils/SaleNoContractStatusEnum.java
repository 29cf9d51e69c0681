/*
 * Integer statuses for no-contract and pre-sales support records; the codes match the framework
 * agreement set, but 2 means unconfirmed rather than approved.
 */
package com.zenrelix.contract.utils;

import lombok.AllArgsConstructor;
import lombok.Getter;

/**
 * 无合同及售前支持状态
 */
@Getter
@AllArgsConstructor
public enum SaleNoContractStatusEnum {
    DRAFT_STATUS(0, "草稿"),
    AUDIT_STATUS(1, "审核中"),
    UNRECOGNIZED_STATUS(2, "未确认"),
    CANCEL_STATUS(3, "已撤回"),
    REFUSE_STATUS(5, "已拒绝");

    private final Integer status;
    private final String name;
}
