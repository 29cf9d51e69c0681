/*
 * Contract status codes for draft and voided, each with its stored string and display name.
 */
package com.zenrelix.contract.utils;

import lombok.AllArgsConstructor;
import lombok.Getter;

/**
 * 合同状态
 */
@Getter
@AllArgsConstructor
public enum ContractEnableMarkEnum {
    ENABLE_DRAFT("draft", "草稿"),
    ENABLE_VOIDED("voided", "已作废");

    private final String enableMark;
    private final String name;
}
