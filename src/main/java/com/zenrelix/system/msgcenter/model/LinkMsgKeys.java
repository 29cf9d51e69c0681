/*
 * Carries a link plus a string key map from which SendTaskMsgUtils reads title and content.
 */
package com.zenrelix.system.msgcenter.model;

import lombok.Data;

import java.util.Map;

/**
 * 消息业务参数：链接及标题(title)、内容(content)等键值
 */
@Data
public class LinkMsgKeys {

    private String linkUrl;

    private Map<String, String> keys;
}
