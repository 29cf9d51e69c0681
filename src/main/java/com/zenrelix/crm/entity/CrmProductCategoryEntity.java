package com.zenrelix.crm.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import lombok.Data;

/**
 * 产品分类
 */
@Data
@TableName("crm_product_category")
public class CrmProductCategoryEntity {

    /**
     * 主键
     */
    @TableId("ID")
    private String id;

    /**
     * 分类名称
     */
    @TableField("NAME")
    private String name;

    /**
     * 上级分类
     */
    @TableField("PARENT_ID")
    private String parentId;
}
