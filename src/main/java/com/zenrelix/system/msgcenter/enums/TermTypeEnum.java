/*
 * Lists message terminal types, each paired with a short string code that getCode returns.
 */
package com.zenrelix.system.msgcenter.enums;

/**
 * 消息终端类型
 */
public enum TermTypeEnum {
    /** PC端 */
    TERM_PC("pc"),
    /** 移动端和PC端 */
    TERM_APP_PC("app_pc");

    private final String code;

    TermTypeEnum(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }
}
