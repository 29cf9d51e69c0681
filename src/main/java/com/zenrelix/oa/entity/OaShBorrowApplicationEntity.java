package com.zenrelix.oa.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import lombok.Data;

import java.util.Date;

/**
 * 借用申请（OA_SH_BORROW_APPLICATION）
 *
 */
@Data
@TableName("OA_SH_BORROW_APPLICATION")
public class OaShBorrowApplicationEntity {
    /**
     * ID
     */
    @TableId(value = "ID")
    private String id;

    /**
     * 创建人ID
     */
    @TableField(value = "CREATOR_USER_ID")
    private String creatorUserId;

    /**
     * 创建时间
     */
    @TableField(value = "CREATOR_TIME")
    private Date creatorTime;

    /**
     * 事由
     */
    @TableField(value = "DESCRIPTION")
    private String description;

    /**
     * 客户名称
     */
    @TableField(value = "CUSTOMER_NAME")
    private String customerName;

    /**
     * 项目名称
     */
    @TableField(value = "PROJECT_NAME")
    private String projectName;

    /**
     * 借用人
     */
    @TableField(value = "BORROW_USER")
    private String borrowUser;

    /**
     * 借用开始时间
     */
    @TableField(value = "BORROW_DATE")
    private Date borrowDate;

    /**
     * 是否有借用协议
     */
    @TableField(value = "IS_BORROW_PROTOCOL")
    private String isBorrowProtocol;

    /**
     * 是否有押金
     */
    @TableField(value = "IS_HAVE_DEPOSIT")
    private String isHaveDeposit;

    /**
     * 附件
     */
    @TableField(value = "ATTACHMENTS")
    private String attachments;

    /**
     * 借用协议附件
     */
    @TableField(value = "ATTACHMENTS_BORROW_PROTOCOL")
    private String attachmentsBorrowProtocol;

    /**
     * 所属部门
     */
    @TableField(value = "DEPT_ID")
    private String deptId;

    /**
     * 需审核人
     */
    @TableField(value = "APPROVER_USER")
    private String approverUser;

    /**
     * 借用结束时间
     */
    @TableField(value = "BORROW_DATE_END")
    private Date borrowDateEnd;

    /**
     * 区域审核人
     */
    @TableField(value = "APPROVER_USER_AREA")
    private String approverUserArea;

}
