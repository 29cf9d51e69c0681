/*
 * Dictionary type codes used in file record import, each with a display name; several codes equal
 * the constants in Records.
 */
package com.zenrelix.contract.utils;

import lombok.AllArgsConstructor;
import lombok.Getter;

import java.util.Arrays;
import java.util.List;

/**
 * 档案导入所用字典
 */
@Getter
@AllArgsConstructor
public enum FileEncodeEnum {
    CHOSE_TYPE_DICT("choseType", "类型"),
    RECORD_STATUS_DICT("recordStatus", "归档类型"),
    COMPANY_NAME("companyName", "公司"),
    perState("employState", "人员状态"),
    SECRECY_LEVEL_DICT("secrecyLevel", "保密级别"),
    RECORD_PATTEN("recordPattern", "形态"),
    RECORD_subitem("subitem", "归档状态");

    /** 字典类型编码 */
    private final String encode;
    private final String name;

    /**
     * 全部字典
     */
    public static List<FileEncodeEnum> getAllToList() {
        // Built from a fresh values() array on each call, in declaration order, as a fixed-size
        // list.
        return Arrays.asList(values());
    }
}
