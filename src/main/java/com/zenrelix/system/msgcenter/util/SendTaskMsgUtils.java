/*
 * Saves a task message into base_message as one row per recipient. Each row gets a new id, copies
 * the task and send codes, takes title and content from the business key map, takes the PC link
 * when present, and stores the whole TaskMsg as JSON.
 */
package com.zenrelix.system.msgcenter.util;

import cn.hutool.core.util.StrUtil;
import com.alibaba.fastjson.JSON;
import com.zenrelix.common.util.RandomUtil;
import com.zenrelix.system.msgcenter.entity.MessageEntity;
import com.zenrelix.system.msgcenter.mapper.MessageMapper;
import com.zenrelix.system.msgcenter.model.TaskMsg;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

import java.util.Date;
import java.util.Map;

/**
 * 消息中心：把任务消息存给每个接收人
 */
@Component
public class SendTaskMsgUtils {

    @Autowired
    private MessageMapper messageMapper;

    public void sendTaskMsg(TaskMsg taskMsg) {
        // The business key must be non-null; a missing title or content entry just leaves that
        // field null.
        Map<String, String> keys = taskMsg.getBusinessKey().getKeys();
        // Trimming and empty-skipping turn " u1, ,u2" into u1 and u2; a repeated id gets a row
        // each time.
        for (String userId : StrUtil.split(taskMsg.getToUserIds(), ",", true, true)) {
            MessageEntity entity = new MessageEntity();
            entity.setId(RandomUtil.uuId());
            entity.setUserId(userId);
            entity.setTaskCode(taskMsg.getTaskCode());
            entity.setSendCode(taskMsg.getSendCode());
            entity.setTitle(keys.get("title"));
            entity.setContent(keys.get("content"));
            entity.setPcUrl(taskMsg.getCustomKey() == null ? null : taskMsg.getCustomKey().getPcUrl());
            entity.setBodyText(JSON.toJSONString(taskMsg));
            entity.setCreatorTime(new Date());
            // Rows are inserted one at a time, so a failure partway leaves the earlier rows in
            // place.
            messageMapper.insert(entity);
        }
    }
}
