package com.zenrelix.oa.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import lombok.Data;

import java.math.BigDecimal;

/**
 * 
 * 招待费申请明细
 */
@Data
@TableName("oa_entertain_application_detail")
public class OaEntertainApplicationDetailEntity {
    /**
     * ID
     */
    @TableId("ID")
    private String id;
    /**
     * 招待费申请ID
     */
    @TableField("PARENT_ID")
    private String parentId;
    /**
     * 明细名称
     */
    @TableField("DETAIL_NAME")
    private String detailName;
    /**
     * 数量
     */
    @TableField("DETAIL_COUNT")
    private String detailCount;
    /**
     * 费用
     */
    @TableField("DETAIL_COST")
    private BigDecimal detailCost ;
    /**
     * 大写金额
     */
    @TableField("DETAIL_COST_BIG")
    private String detailCostBig;
}
