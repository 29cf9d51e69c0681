package com.zenrelix.system.base.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.zenrelix.system.base.entity.MessageTemplateEntity;

/**
 * 消息模板
 */
public interface MessageTemplateService extends IService<MessageTemplateEntity> {
}
