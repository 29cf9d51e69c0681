/*
 * Two post-save reminder codes, each reusing the type string of the matching OaReminderEnum
 * constant, so both enums return identical values from getType.
 */
package com.zenrelix.crm.util;

import com.zenrelix.oa.annotation.OaReminderEnum;

/**
 * 保存后的提示，与流程表单的提示语相同
 */
public enum CrmReminderEnum {
    /** 暂存 */
    TS(OaReminderEnum.TS.getType()),
    /** 提交 */
    SUCCEED(OaReminderEnum.SUCCEED.getType());

    private final String type;

    CrmReminderEnum(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }
}
