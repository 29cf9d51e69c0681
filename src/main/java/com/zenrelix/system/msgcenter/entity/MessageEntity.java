package com.zenrelix.system.msgcenter.entity;

import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import lombok.Data;

import java.util.Date;

/**
 * 消息中心：每个接收人一条消息
 */
@Data
@TableName("base_message")
public class MessageEntity {

    /** 主键 */
    @TableId
    private String id;

    /** 接收人主键 */
    private String userId;

    /** 任务编码 */
    private String taskCode;

    /** 发送配置编码 */
    private String sendCode;

    /** 标题 */
    private String title;

    /** 内容 */
    private String content;

    /** PC端链接 */
    private String pcUrl;

    /** 消息参数(json) */
    private String bodyText;

    /** 创建时间 */
    private Date creatorTime;
}
