package com.zenrelix.contract.utils;

/**
 * 档案字典编码
 */
public class Records {
    /** 类型 */
    public static final String CHOSE_TYPE_DICT = "choseType";
    /** 形态 */
    public static final String RECORD_PATTERN_DICT = "recordPattern";
    /** 归档类型 */
    public static final String RECORD_STATUS_DICT = "recordStatus";
    /** 保密级别 */
    public static final String SECRECY_LEVEL_DICT = "secrecyLevel";
    /** 关联类型 */
    public static final String RELATION_TYPE_DICT = "relationType";
}
