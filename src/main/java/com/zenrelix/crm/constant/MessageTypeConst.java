package com.zenrelix.crm.constant;

/**
 * 消息类型
 */
public class MessageTypeConst {
    /** 推送给销售的站内信 */
    public static final Integer OPPORTUNITY_PUSH_SALER = 40;
}
