/*
 * Maps each row of table oa_contract_review_detail to one object through MyBatis-Plus, with the
 * column named on each field; Lombok's @Data generates the accessors, equals, hashCode and
 * toString.
 */
package com.zenrelix.oa.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import lombok.Data;

import java.math.BigDecimal;
import java.util.Date;

/**
 * 报审流程详情
 */
@Data
@TableName("oa_contract_review_detail")
public class OaContractReviewDetailEntity {
    /**
     * 主键
     */
    @TableId("ID")
    private String id;
    @TableField("DESCRIPTION")
    private String description;
    /**
     * 父级ID
     */
    @TableField("PARENT_ID")
    private String parentId;
    @TableField("BUSINESS_ID")
    private String businessId;
    @TableField("BUSINESS_TYPE")
    private String businessType;
    /**
     * Held as a String, so counts compare and sort as text, for example "10" before "9".
     */
    @TableField("REVIEW_COUNT")
    private String reviewCount;
    /**
     * Mapped to Date, while backAuditDate below stays a string.
     */
    @TableField("REVIEW_TIME")
    private Date reviewTime;
    @TableField("BUSINESS_CODE")
    private String businessCode;
    @TableField("BUSINESS_NAME")
    private String businessName;
    /**
     * BigDecimal keeps the exact decimal amount with no floating-point rounding.
     */
    @TableField("BUSINESS_MOUNT")
    private BigDecimal businessMount;
    /**
     * Text column, so no date parsing happens on read or write.
     */
    @TableField("BACK_AUDIT_DATE")
    private String backAuditDate;
    /**
     * 有效标志
     */
    @TableField("ENABLED_MARK")
    private String enabledMark;
    /**
     * 子项id
     */
    @TableField("SUB_ITEM_ID")
    private String subItemId;
    /**
     * 结算签署日期
     */
    @TableField("SIGN_DATE")
    private Date signDate;
    /**
     * 结算对象退回日期
     */
    @TableField("BACK_DATE")
    private Date backDate;
    /**
     * 前签署日期
     */
    @TableField("BEFORE_SIGN_DATE")
    private String beforeSignDate;
    /**
     * 前退回日期
     */
    @TableField("before_back_date")
    private String beforeBackDate;
}
