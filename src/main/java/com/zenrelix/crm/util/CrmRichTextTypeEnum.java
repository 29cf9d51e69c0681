/*
 * Lists rich-text business types, each pairing a stored type code with a display description;
 * project question is the one type defined.
 */
package com.zenrelix.crm.util;

/**
 * 富文本业务类型
 */
public enum CrmRichTextTypeEnum {
    /** 项目问题 */
    PROJECT_QUESTION("projectQuestion", "项目问题");

    private final String type;
    private final String desc;

    CrmRichTextTypeEnum(String type, String desc) {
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
