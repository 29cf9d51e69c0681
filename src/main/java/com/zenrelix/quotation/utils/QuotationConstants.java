package com.zenrelix.quotation.utils;

/**
 * 报价模块类型
 */
public class QuotationConstants {
    /** 软件 */
    public static final String MODULE_SOFT = "soft";
    /** 硬件 */
    public static final String MODULE_HARD = "hard";
    /** 维保 */
    public static final String MODULE_GUARANTEE = "guarantee";
    /** 定制开发 */
    public static final String MODULE_CUSTOMIZATION = "customization";
    /** 第三方 */
    public static final String MODULE_THIRD = "third";
    /** 其他 */
    public static final String MODULE_OTHER = "other";
}
