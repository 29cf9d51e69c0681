package com.zenrelix.erp.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import lombok.Data;

import java.math.BigDecimal;

/**
 * 仓库库存
 */
@Data
@TableName("erp_warehouse")
public class ErpWarehouseEntity {

    /**
     * 主键
     */
    @TableId("ID")
    private String id;

    /**
     * 仓库id
     */
    @TableField("WAREHOUSE_ID")
    private String warehouseId;

    /**
     * 物料编码
     */
    @TableField("MATERIAL_CODE")
    private String materialCode;

    /**
     * 库存数量
     */
    @TableField("AMOUNT")
    private Integer amount;

    /**
     * 单价
     */
    @TableField("PRICE")
    private BigDecimal price;

    /**
     * 版本
     */
    @TableField("VERSION")
    private Integer version;
}
