package com.zenrelix.crm.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import lombok.Data;

/**
 * 产品版本
 */
@Data
@TableName("crm_product_version")
public class CrmProductVersionEntity {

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
     * 版本号
     */
    @TableField("PRODUCT_VERSION")
    private String productVersion;
}
