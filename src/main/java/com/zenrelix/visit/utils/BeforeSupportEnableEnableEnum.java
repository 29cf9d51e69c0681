/*
 * Gives the pre-sale support status code 3, pending assignment, a named constant.
 */
package com.zenrelix.visit.utils;

/**
 * 售前支持状态
 */
public enum BeforeSupportEnableEnableEnum {
    /** 待分派 */
    TO_ASSIGEND(3);

    private final Integer type;

    BeforeSupportEnableEnableEnum(Integer type) {
        this.type = type;
    }

    public Integer getType() {
        return type;
    }
}
