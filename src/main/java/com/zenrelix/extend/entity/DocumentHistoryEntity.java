package com.zenrelix.extend.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import lombok.Data;

import java.util.Date;

/**
 * 文档历史版本
 */
@Data
@TableName("ext_document_history")
public class DocumentHistoryEntity {

    /**
     * 主键id
     */
    @TableId(value = "ID")
    private String id;

    /**
     * 原文件id
     */
    @TableField(value = "ORIGINAL_FILE_ID")
    private String originalFileId;

    /**
     * 父级
     */
    @TableField(value = "PARENT_ID")
    private String parentId;

    /**
     * 类型
     */
    @TableField(value = "TYPE")
    private Integer type;

    /**
     * 文件全名称
     */
    @TableField(value = "FULL_NAME")
    private String fullName;

    /**
     * 文件路径
     */
    @TableField(value = "FILE_PATH")
    private String filePath;

    /**
     * 文件大小
     */
    @TableField(value = "FILE_SIZE")
    private String fileSize;

    /**
     * 文件扩展名
     */
    @TableField(value = "FILE_EXTENSION")
    private String fileExtension;

    /**
     * 阅读次数
     */
    @TableField(value = "READE_COUNT")
    private Integer readeCount;

    /**
     * 是否共享
     */
    @TableField(value = "IS_SHARE")
    private Integer isShare;

    /**
     * 共享时间
     */
    @TableField(value = "SHARE_TIME")
    private Date shareTime;

    /**
     * 文件版本
     */
    @TableField(value = "FILE_VERSION")
    private String fileVersion;

    /**
     * 文件摘要
     */
    @TableField(value = "DESCRIPTION")
    private String description;

    /**
     * 创建用户
     */
    @TableField(value = "CREATOR_USER_ID")
    private String creatorUserId;

    /**
     * 创建时间
     */
    @TableField(value = "CREATOR_TIME")
    private Date creatorTime;
}
