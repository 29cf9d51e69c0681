package com.zenrelix.system.msgcenter.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.zenrelix.system.msgcenter.entity.MessageEntity;

/**
 * 消息中心
 */
public interface MessageMapper extends BaseMapper<MessageEntity> {
}
