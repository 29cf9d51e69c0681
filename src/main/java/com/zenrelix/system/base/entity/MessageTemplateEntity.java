package com.zenrelix.system.base.entity;

import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import lombok.Data;

/**
 * 消息模板
 */
@Data
@TableName("base_message_template")
public class MessageTemplateEntity {

    /** 主键 */
    @TableId
    private String id;

    /** 编码 */
    private String enCode;
}
