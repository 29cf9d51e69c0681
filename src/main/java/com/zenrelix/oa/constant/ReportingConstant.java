/*
 * String codes shared by reporting code: two opportunity kinds as numeric strings and two sales
 * channels as words.
 */
package com.zenrelix.oa.constant;

public class ReportingConstant {
    /** 直营商机 */
    public static final String DIRECT_OPPORTUNITY = "2";
    /** 渠道商机 */
    public static final String CHANNEL_OPPORTUNITY = "1";
    /** 直营销售 */
    public static final String DIRECT_SALES = "directSales";
    /** 经销商渠道 */
    public static final String DISTRIBUTION = "distribution";
}
