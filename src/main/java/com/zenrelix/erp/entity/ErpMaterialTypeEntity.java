package com.zenrelix.erp.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import lombok.Data;

/**
 * 物料分类
 */
@Data
@TableName("erp_material_type")
public class ErpMaterialTypeEntity {

    /**
     * 主键
     */
    @TableId("ID")
    private String id;

    /**
     * 分类名称
     */
    @TableField("FULL_NAME")
    private String fullName;
}
