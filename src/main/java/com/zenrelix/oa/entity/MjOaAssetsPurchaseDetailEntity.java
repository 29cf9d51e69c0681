package com.zenrelix.oa.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import lombok.Data;

import java.math.BigDecimal;

/**
 * 固定资产采购明细
 */
@Data
@TableName("MJ_OA_ASSETS_PURCHASE_DETAIL")
public class MjOaAssetsPurchaseDetailEntity {

    /** 主键 */
    @TableId("ID")
    private String id;

    /** 采购单id */
    @TableField("PARENT_ID")
    private String parentId;

    /** 资产名称 */
    @TableField("ASSETS_NAME")
    private String assetsName;

    /** 备注 */
    @TableField("DESCRIPTION")
    private String description;

    /** 数量 */
    @TableField("ASSETS_COUNT")
    private String assetsCount;

    /** 单价 */
    @TableField("ASSETS_PRICE")
    private BigDecimal assetsPrice;

    /** 合计 */
    @TableField("ASSETS_TOTAL")
    private BigDecimal assetsTotal;
}
