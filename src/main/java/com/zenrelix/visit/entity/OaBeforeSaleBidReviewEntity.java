package com.zenrelix.visit.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import lombok.Data;

import java.util.Date;

/**
 * 招投标复盘申请
 */
@Data
@TableName("oa_before_sale_bid_review")
public class OaBeforeSaleBidReviewEntity {

    /**
     * 主键
     */
    @TableId("ID")
    private String id;

    /**
     * 招投标id
     */
    @TableField("BEFORE_SALE_ID")
    private String beforeSaleId;

    /**
     * 招投标创建人
     */
    @TableField("BEFORE_SALE_CREATOR_USER_ID")
    private String beforeSaleCreatorUserId;

    /**
     * 复盘说明
     */
    @TableField("DESCRIPTION")
    private String description;

    /**
     * 丢标原因
     */
    @TableField("LOSE_DESCRIPTION")
    private String loseDescription;

    /**
     * 修改前的复盘说明
     */
    @TableField("PRE_REVIEW_DESCRIPTION")
    private String preReviewDescription;

    /**
     * 修改前的丢标原因
     */
    @TableField("PRE_LOSE_DESCRIPTION")
    private String preLoseDescription;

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
