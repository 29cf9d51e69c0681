/*
 * Pairs each message type's display text with its template code; only the pending-dispatch
 * pre-sale support type, with code "beforeSaleSupportList", is defined.
 */
package com.zenrelix.constant;

/**
 * 消息类型：任务编码及发送配置编码
 */
public enum MessageTypeEnum {
    /** 售前支持待分派 */
    BEFORE_SALE_SUPPORT_LIST_TEMPLATE("售前支持", "beforeSaleSupportList");

    private final String message;
    private final String templateCode;

    MessageTypeEnum(String message, String templateCode) {
        this.message = message;
        this.templateCode = templateCode;
    }

    public String getMessage() {
        return message;
    }

    public String getTemplateCode() {
        return templateCode;
    }
}
