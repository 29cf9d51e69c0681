package com.zenrelix.crm.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import lombok.Data;

import java.util.Date;

/**
 * 富文本
 */
@Data
@TableName("crm_rich_text")
public class CrmRichTextEntity {

    /**
     * 主键
     */
    @TableId("ID")
    private String id;

    /**
     * 业务id
     */
    @TableField("BUSINESS_ID")
    private String businessId;

    /**
     * 业务类型
     */
    @TableField("BUSINESS_TYPE")
    private String businessType;

    /**
     * 业务名称
     */
    @TableField("BUSINESS_NAME")
    private String businessName;

    /**
     * 富文本内容
     */
    @TableField("DESCRIPTION_TEXT")
    private String descriptionText;

    /**
     * 创建时间
     */
    @TableField("CREATOR_TIME")
    private Date creatorTime;

    /**
     * 修改时间
     */
    @TableField("LAST_MODIFY_TIME")
    private Date lastModifyTime;
}
