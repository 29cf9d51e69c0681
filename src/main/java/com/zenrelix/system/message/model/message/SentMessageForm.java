/*
 * Holds one outgoing message: type, template key, recipient list, title, content, and two
 * string-to-string parameter maps.
 */
package com.zenrelix.system.message.model.message;

import lombok.Data;

import java.util.List;
import java.util.Map;

/**
 * 按消息模板发送的消息
 */
@Data
public class SentMessageForm {

    /** 消息类型 */
    private Integer type;

    /** 消息模板主键 */
    private String templateId;

    /** 接收人主键 */
    private List<String> toUserIds;

    private String title;

    private String content;

    /** 模板参数 */
    private Map<String, String> parameterMap;

    /** 消息正文参数 */
    private Map<String, String> bodyText;
}
