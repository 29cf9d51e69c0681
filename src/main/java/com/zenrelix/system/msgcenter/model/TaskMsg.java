package com.zenrelix.system.msgcenter.model;

import lombok.Data;

/**
 * 任务消息
 */
@Data
public class TaskMsg {

    /** 任务编码 */
    private String taskCode;

    /** 发送配置编码 */
    private String sendCode;

    /** 业务参数 */
    private LinkMsgKeys businessKey;

    /** 打开方式 */
    private CustomKeysLink customKey;

    /** 接收人主键，逗号分隔 */
    private String toUserIds;
}
