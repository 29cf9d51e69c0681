package com.zenrelix.visit.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import lombok.Data;

import java.math.BigDecimal;
import java.util.Date;

/**
 * 招投标申请
 */
@Data
@TableName("before_sale_bid")
public class BeforeSaleBidEntity {

    /**
     * 主键
     */
    @TableId("ID")
    private String id;

    /**
     * 招标名称
     */
    @TableField("TENDER_NAME")
    private String tenderName;

    /**
     * 客户（客户id）
     */
    @TableField("CUSTOMER_NAME")
    private String customerName;

    /**
     * 申请类型
     */
    @TableField("APPLICATION_TYPE")
    private String applicationType;

    /**
     * 招标类别
     */
    @TableField("BID_CATAGORY")
    private String bidCatagory;

    /**
     * 招标方式
     */
    @TableField("BID_TYPE")
    private String bidType;

    /**
     * 标书递交方式
     */
    @TableField("BID_DELIVERY")
    private String bidDelivery;

    /**
     * 申请人
     */
    @TableField("APPLY_USERID")
    private String applyUserid;

    /**
     * 申请部门
     */
    @TableField("APPLY_USER_DEPARTMENT")
    private String applyUserDepartment;

    /**
     * 支持人员
     */
    @TableField("SUPPORT_USERID")
    private String supportUserid;

    /**
     * 协作人
     */
    @TableField("COLLABORATIVE_PERSON")
    private String collaborativePerson;

    /**
     * 关联产品
     */
    @TableField("ASSOCIATION_PRODUCT")
    private String associationProduct;

    /**
     * 状态
     */
    @TableField("ENABLED_MARK")
    private String enabledMark;

    /**
     * 截止时间
     */
    @TableField("END_TIME")
    private Date endTime;

    /**
     * 投标保证金
     */
    @TableField("BID_MARGIN")
    private BigDecimal bidMargin;

    /**
     * 项目预算
     */
    @TableField("PROJECT_BUDGET")
    private BigDecimal projectBudget;

    /**
     * 复盘说明
     */
    @TableField("REVIEW_DESCRIPTION")
    private String reviewDescription;

    /**
     * 丢标原因
     */
    @TableField("LOST_DESCRIPTION")
    private String lostDescription;

    /**
     * 创建人
     */
    @TableField("CREATOR_USER_ID")
    private String creatorUserId;

    /**
     * 创建时间
     */
    @TableField("CREATOR_TIME")
    private Date creatorTime;
}
