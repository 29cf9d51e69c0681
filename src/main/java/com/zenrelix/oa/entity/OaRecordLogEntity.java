package com.zenrelix.oa.entity;

import com.baomidou.mybatisplus.annotation.FieldFill;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import lombok.Data;

import java.util.Date;

/**
 * 档案日志表
 */
@Data
@TableName("oa_record_log")
public class OaRecordLogEntity {
    /**
     * 主键
     */
    @TableId("ID")
    private String id;

    /**
     * 档案表外键
     */
    @TableField("RECORD_ID")
    private String recordId;

    /**
     * 日志类型
     */
    @TableField("log_type")
    private String logType;

    /**
     * 操作前
     */
    @TableField("former")
    private String former;

    /**
     * 变更内容
     */
    @TableField("change_content")
    private String changeContent;

    /**
     * 创建者
     */
    @TableField(value = "CREATOR_USER_ID", fill = FieldFill.INSERT)
    private String creatorUserId;

    /**
     * 创建时间
     */
    @TableField(value = "CREATOR_TIME", fill = FieldFill.INSERT)
    private Date creatorTime;

}
