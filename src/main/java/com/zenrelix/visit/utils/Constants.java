package com.zenrelix.visit.utils;

/**
 * 售前常量
 */
public class Constants {
    /** 售前支持：待审核 */
    public static final Integer BEFORE_SALE_ENABLEDMARK_VERIFY = 0;
    /** 售前支持：审核通过 */
    public static final Integer BEFORE_SALE_ENABLEDMARK_AGREE = 1;
    /** 售前支持：驳回 */
    public static final Integer BEFORE_SALE_ENABLEDMARK_REJECT = 2;
}
