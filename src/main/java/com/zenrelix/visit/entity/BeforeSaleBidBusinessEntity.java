package com.zenrelix.visit.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import lombok.Data;

/**
 * 招投标商务
 */
@Data
@TableName("before_sale_bid_business")
public class BeforeSaleBidBusinessEntity {

    /**
     * 主键
     */
    @TableId("ID")
    private String id;

    /**
     * 招投标id
     */
    @TableField("BID_ID")
    private String bidId;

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
}
