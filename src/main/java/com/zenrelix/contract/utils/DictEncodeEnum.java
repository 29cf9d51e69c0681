/*
 * Dictionary type codes used in contract import, each with a display name; getAllToList returns
 * every constant.
 */
package com.zenrelix.contract.utils;

import lombok.AllArgsConstructor;
import lombok.Getter;

import java.util.Arrays;
import java.util.List;

/**
 * 合同导入所用字典
 */
@Getter
@AllArgsConstructor
public enum DictEncodeEnum {
    ENABLEMARK_DICT("contractEnableMark", "合同状态"),
    PAYMENT_TYPE_DICT("paymentType", "款项类型");

    /** 字典类型编码 */
    private final String encode;
    private final String name;

    /**
     * 全部字典
     */
    public static List<DictEncodeEnum> getAllToList() {
        // Returns a fixed-size list in declaration order, so adding or removing throws
        // UnsupportedOperationException.
        return Arrays.asList(values());
    }
}
