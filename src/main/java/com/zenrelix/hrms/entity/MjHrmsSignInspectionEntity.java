/*
 * Maps one row of the MJ_HRMS_SIGN_INSPECTION table to a MyBatis-Plus entity, with Lombok @Data
 * generating getters, setters, equals, hashCode and toString; each field binds to the column named
 * in its annotation, and ID is the primary key.
 */
package com.zenrelix.hrms.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import lombok.Data;

import java.util.Date;

/**
 * 签署意见审批信息
 */
@Data
@TableName("MJ_HRMS_SIGN_INSPECTION")
public class MjHrmsSignInspectionEntity {
    /**
     * id
     */
    @TableId(value = "ID")
    private String id;

    /**
     * Bound to the DESCRIPTION column; it carries no exist = false flag, so it is read and written
     * like the other fields, and this class puts no length or null check on its text.
     */
    @TableField(value = "DESCRIPTION")
    private String description;

    /**
     * 签署人userId
     */
    @TableField(value = "CREATOR_USER_ID")
    private String creatorUserId;

    /**
     * 签署姓名
     */
    @TableField(value = "CREATOR_USER_NAME")
    private String creatorUserName;

    /**
     * 签署时间
     */
    @TableField(value = "CREATOR_TIME")
    private Date creatorTime;

    /**
     * 接收人userId
     */
    @TableField(value = "RECEIVER_USER")
    private String receiverUser;

    /**
     * 接收人姓名
     */
    @TableField(value = "RECEIVER_USER_Name")
    private String receiverUserName;

    /**
     * 附件
     */
    @TableField(value = "ATTACHMENTS")
    private String attachments;

    /**
     * 申请标题
     */
    @TableField(value = "APPLY_TITLE")
    private String applyTitle;

    /**
     * 是否ceo审批
     */
    @TableField(value = "IS_CEO")
    private String isCeo;
}
