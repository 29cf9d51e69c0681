/*
 * Holds after-sales project warranty states as a stored code plus display text; only the
 * in-warranty state, with code "1", is defined.
 */
package com.zenrelix.constant;

/**
 * 售后项目质保状态
 */
public enum AfterSalesProjectWarrantyStateEnum {
    /** 质保中 */
    WARRANTY_STATE("1", "质保中");

    private final String state;
    private final String desc;

    AfterSalesProjectWarrantyStateEnum(String state, String desc) {
        this.state = state;
        this.desc = desc;
    }

    public String getState() {
        return state;
    }

    public String getDesc() {
        return desc;
    }
}
