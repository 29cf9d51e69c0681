/*
 * Each constant carries the message text, which is read through getType.
 */
package com.zenrelix.oa.annotation;

/**
 * 流程表单保存后的提示语：状态0为暂存，其余为提交
 */
public enum OaReminderEnum {
    TS("保存成功"),
    SUCCEED("提交成功");

    private final String type;

    OaReminderEnum(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }
}
