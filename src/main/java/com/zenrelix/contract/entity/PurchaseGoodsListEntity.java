package com.zenrelix.contract.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import lombok.Data;

/**
 * 采购单物料
 */
@Data
@TableName("PURCHASE_GOODS_LIST")
public class PurchaseGoodsListEntity {
    /** 主键 */
    @TableId("ID")
    private String id;

    /** 物料主键 */
    @TableField("MATERIAL_ID")
    private String materialId;

    /** 物料编码 */
    @TableField("MATERIAL_CODE")
    private String materialCode;

    /** 物料名称 */
    @TableField("MATERIAL_NAME")
    private String materialName;

    /** 物料分类 */
    @TableField("MATERIAL_TYPE")
    private String materialType;

    /** 物料品牌 */
    @TableField("MATERIAL_BRAND")
    private String materialBrand;
}
