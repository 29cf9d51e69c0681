package com.zenrelix.system.base.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.zenrelix.system.base.entity.MessageTemplateEntity;

/**
 * 消息模板
 */
public interface MessageTemplateMapper extends BaseMapper<MessageTemplateEntity> {
}
