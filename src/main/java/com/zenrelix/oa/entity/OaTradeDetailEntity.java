package com.zenrelix.oa.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import lombok.Data;

/**
 * 商机交易申请明细
 */
@Data
@TableName("oa_trade_detail")
public class OaTradeDetailEntity {

    /** 主键 */
    @TableId("ID")
    private String id;

    /** 申请id */
    @TableField("PARENT_ID")
    private String parentId;
}
