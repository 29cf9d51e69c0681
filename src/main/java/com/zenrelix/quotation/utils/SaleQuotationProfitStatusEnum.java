/*
 * Names the states of a quotation profit, each linked to an integer code from 0 to 4.
 */
package com.zenrelix.quotation.utils;

/**
 * 报价毛利状态
 */
public enum SaleQuotationProfitStatusEnum {
    /** 草稿 */
    DRAFT_STATUS(0),
    /** 审核中 */
    AUDIT_STATUS(1),
    /** 审核通过 */
    PASS_STATUS(2),
    /** 已撤销 */
    CANCEL_STATUS(3),
    /** 已拒绝 */
    REFUSE_STATUS(4);

    /**
     * A boxed Integer, so compare it with equals; CANCEL_STATUS, for example, holds 3.
     */
    private final Integer status;

    SaleQuotationProfitStatusEnum(Integer status) {
        this.status = status;
    }

    public Integer getStatus() {
        return status;
    }
}
