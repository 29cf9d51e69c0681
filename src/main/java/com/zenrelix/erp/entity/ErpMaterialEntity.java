package com.zenrelix.erp.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import lombok.Data;

/**
 * 物料
 */
@Data
@TableName("erp_material")
public class ErpMaterialEntity {

    /**
     * 主键
     */
    @TableId("ID")
    private String id;

    /**
     * 物料编码
     */
    @TableField("CODE")
    private String code;

    /**
     * 物料名称
     */
    @TableField("FULL_NAME")
    private String fullName;

    /**
     * 物料分类
     */
    @TableField("MATERIAL_TYPE_ID")
    private String materialTypeId;

    /**
     * 物料属性
     */
    @TableField("PROPERTIES")
    private String properties;

    /**
     * 品牌
     */
    @TableField("BRAND")
    private String brand;

    /**
     * 计量单位
     */
    @TableField("MAT_UNIT")
    private String matUnit;

    /**
     * 型号
     */
    @TableField("MODEL")
    private String model;
}
