package com.zenrelix.quotation.utils;

/**
 * 报价毛利状态
 */
public enum SaleQuotationProfitStatusEnum {
    /** 草稿 */
    DRAFT_STATUS(0, "草稿"),
    /** 审核中 */
    AUDIT_STATUS(1, "审核中"),
    /** 审核通过 */
    PASS_STATUS(2, "审核通过"),
    /** 已撤销 */
    CANCEL_STATUS(3, "已撤销"),
    /** 已拒绝 */
    REFUSE_STATUS(4, "已拒绝");

    private final Integer status;
    private final String desc;

    SaleQuotationProfitStatusEnum(Integer status, String desc) {
        this.status = status;
        this.desc = desc;
    }

    public Integer getStatus() {
        return status;
    }

    public String getDesc() {
        return desc;
    }
}
