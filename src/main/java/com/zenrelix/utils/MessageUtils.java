/*
 * Wraps task message sending: sendMessageNew packs its plain arguments into a TaskMsg and hands it
 * to SendTaskMsgUtils in a single call. The link and text keys go into the business key, the
 * terminal type and the app and PC links go into the custom key, and the codes and the receiver
 * list are set directly.
 */
package com.zenrelix.utils;

import com.zenrelix.system.msgcenter.model.CustomKeysLink;
import com.zenrelix.system.msgcenter.model.LinkMsgKeys;
import com.zenrelix.system.msgcenter.model.TaskMsg;
import com.zenrelix.system.msgcenter.util.SendTaskMsgUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

import java.util.HashMap;

/**
 * 消息发送
 */
@Component
public class MessageUtils {

    @Autowired
    private SendTaskMsgUtils sendTaskMsgUtils;

    /**
     * 发送任务消息
     *
     * @param taskCode     任务编码
     * @param sendCode     发送配置编码
     * @param keys         标题(title)、内容(content)等参数
     * @param linkUrl      链接
     * @param appUrl       移动端链接
     * @param pcUrl        PC端链接
     * @param toUserIds    接收人主键，逗号分隔
     * @param termType     终端类型
     * @param termTypeDesc 终端说明
     */
    public void sendMessageNew(String taskCode, String sendCode, HashMap<String, String> keys, String linkUrl, String appUrl,
                               String pcUrl, String toUserIds, String termType, String termTypeDesc) {
        LinkMsgKeys linkMsgKeys = new LinkMsgKeys();
        linkMsgKeys.setLinkUrl(linkUrl);
        linkMsgKeys.setKeys(keys);
        CustomKeysLink customKeysLink = new CustomKeysLink();
        customKeysLink.setTermType(termType);
        customKeysLink.setTermTypeDesc(termTypeDesc);
        customKeysLink.setAppUrl(appUrl);
        customKeysLink.setPcUrl(pcUrl);
        TaskMsg taskMsg = new TaskMsg();
        taskMsg.setTaskCode(taskCode);
        taskMsg.setSendCode(sendCode);
        taskMsg.setBusinessKey(linkMsgKeys);
        taskMsg.setCustomKey(customKeysLink);
        // Receivers stay as the comma-separated key string the caller gave; nothing here checks or
        // splits it.
        taskMsg.setToUserIds(toUserIds);
        // Nothing is caught here, so any exception the sender throws reaches the caller.
        sendTaskMsgUtils.sendTaskMsg(taskMsg);
    }
}
