package com.zenrelix.document.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import lombok.Data;

import java.util.Date;

/**
 * 文档操作记录
 */
@Data
@TableName("document_trends")
public class DocumentTrendsEntity {

    /**
     * 主键id
     */
    @TableId(value = "ID")
    private String id;

    /**
     * 操作类型(见 DocumentEnum)
     */
    @TableField(value = "NODE_TYPE")
    private String nodeType;

    /**
     * 文档id
     */
    @TableField(value = "DOCUMENT_ID")
    private String documentId;

    /**
     * 操作人id
     */
    @TableField(value = "USER_ID")
    private String userId;

    /**
     * 操作人名称
     */
    @TableField(value = "USER_NAME")
    private String userName;

    /**
     * 共享用户id
     */
    @TableField(value = "SHARE_USER_ID")
    private String shareUserId;

    /**
     * 操作时间
     */
    @TableField(value = "EXEC_DATE")
    private Date execDate;

    /**
     * 描述
     */
    @TableField(value = "DESCRIPTION")
    private String description;

    /**
     * 新数据
     */
    @TableField(value = "NEW_DATA")
    private String newData;

    /**
     * 旧数据
     */
    @TableField(value = "OLD_DATA")
    private String oldData;

    /**
     * 公司id
     */
    @TableField(value = "COMPANY_ID")
    private String companyId;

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
