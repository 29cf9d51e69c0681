package com.zenrelix.extend.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import lombok.Data;

import java.util.Date;

/**
 * 文档分享
 */
@Data
@TableName("ext_document_share")
public class DocumentShareEntity {

    /**
     * 主键id
     */
    @TableId(value = "ID")
    private String id;

    /**
     * 文档id
     */
    @TableField(value = "DOCUMENT_ID")
    private String documentId;

    /**
     * 分享给的用户id
     */
    @TableField(value = "SHARE_USER_ID")
    private String shareUserId;

    /**
     * 短链接
     */
    @TableField(value = "SHORT_LINK")
    private String shortLink;

    /**
     * 公开链接
     */
    @TableField(value = "EXPOSE_LINK")
    private String exposeLink;

    /**
     * 分享类型
     */
    @TableField(value = "SHARE_TYPE")
    private String shareType;

    /**
     * 密码
     */
    @TableField(value = "PASSWORD")
    private String password;

    /**
     * 截止时间
     */
    @TableField(value = "END_TIME")
    private Date endTime;

    /**
     * 创建时间
     */
    @TableField(value = "CREATOR_TIME")
    private Date creatorTime;

    /**
     * 创建人
     */
    @TableField(value = "CREATOR_USER_ID")
    private String creatorUserId;
}
