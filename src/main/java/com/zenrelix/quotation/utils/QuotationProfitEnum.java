/*
 * Names the detail types of a quotation profit, each linked to a lowercase string code.
 */
package com.zenrelix.quotation.utils;

/**
 * 报价毛利明细类型
 */
public enum QuotationProfitEnum {
    /** 销售 */
    SALE_TYPE("sale"),
    /** 实施 */
    EXECUTE_TYPE("execute"),
    /** 开发 */
    DEV_TYPE("dev"),
    /** 商务 */
    BUSSINESS_TYPE("business"),
    /** 毛利 */
    PROFIT_TYPE("profit");

    /**
     * For example DEV_TYPE.getType() returns "dev".
     */
    private final String type;

    QuotationProfitEnum(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }
}
