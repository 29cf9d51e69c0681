/*
 * Maps each source business type code to its display name. getNameByCode does a linear scan over
 * values() and returns null when no code matches.
 */
package com.zenrelix.oa.annotation;

/**
 * 用印执行记录的来源业务类型
 */
public enum OaSealExecuteEnum {
    SEAL_APPLICATION("sealApplication", "印章申请"),
    FMS_SEAL("fmsSeal", "用印申请"),
    FMS_BANK("fmsBank", "银行业务申请"),
    BACK_FILE("backFile", "归档");

    private final String code;
    private final String name;

    OaSealExecuteEnum(String code, String name) {
        this.code = code;
        this.name = name;
    }

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    /**
     * 按编码取名称，未知编码返回null
     */
    public static String getNameByCode(String code) {
        for (OaSealExecuteEnum item : values()) {
            // Calling equals on the constant's code makes a null argument return null instead of
            // throwing; for example, "fmsBank" returns 银行业务申请.
            if (item.code.equals(code)) {
                return item.name;
            }
        }
        return null;
    }
}
