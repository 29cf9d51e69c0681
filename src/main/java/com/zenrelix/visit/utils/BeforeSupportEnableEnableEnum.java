package com.zenrelix.visit.utils;

/**
 * 售前支持状态
 */
public enum BeforeSupportEnableEnableEnum {
    /** 待分派 */
    TO_ASSIGEND(3, "待分派");

    private final Integer type;
    private final String desc;

    BeforeSupportEnableEnableEnum(Integer type, String desc) {
        this.type = type;
        this.desc = desc;
    }

    public Integer getType() {
        return type;
    }

    public String getDesc() {
        return desc;
    }
}
