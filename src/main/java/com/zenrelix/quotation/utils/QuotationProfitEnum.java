package com.zenrelix.quotation.utils;

/**
 * 报价毛利明细类型
 */
public enum QuotationProfitEnum {
    /** 销售 */
    SALE_TYPE("sale", "销售"),
    /** 实施 */
    EXECUTE_TYPE("execute", "实施"),
    /** 开发 */
    DEV_TYPE("dev", "开发"),
    /** 商务 */
    BUSSINESS_TYPE("business", "商务"),
    /** 毛利 */
    PROFIT_TYPE("profit", "毛利");

    private final String type;
    private final String desc;

    QuotationProfitEnum(String type, String desc) {
        this.type = type;
        this.desc = desc;
    }

    public String getType() {
        return type;
    }

    public String getDesc() {
        return desc;
    }
}
