package com.zenrelix.crm.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import lombok.Data;

import java.math.BigDecimal;

/**
 * 产品价格
 */
@Data
@TableName("crm_product_price")
public class CrmProductPriceEntity {

    /**
     * 主键
     */
    @TableId("ID")
    private String id;

    /**
     * 产品id
     */
    @TableField("PRODUCT_ID")
    private String productId;

    /**
     * 价格
     */
    @TableField("PRICE")
    private BigDecimal price;
}
