package com.zenrelix.crm.util;

/**
 * 保存后的提示
 */
public enum CrmReminderEnum {
    /** 暂存 */
    TS("保存成功"),
    /** 提交 */
    SUCCEED("提交成功");

    private final String type;

    CrmReminderEnum(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }
}
