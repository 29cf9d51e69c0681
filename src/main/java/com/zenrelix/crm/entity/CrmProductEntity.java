package com.zenrelix.crm.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import lombok.Data;

/**
 * 自研产品
 */
@Data
@TableName("crm_product")
public class CrmProductEntity {

    /**
     * 主键
     */
    @TableId("ID")
    private String id;

    /**
     * 产品名称
     */
    @TableField("PRODUCT_NAME")
    private String productName;

    /**
     * 产品编码
     */
    @TableField("PRODUCT_CODE")
    private String productCode;

    /**
     * 产品版本
     */
    @TableField("PRODUCT_VERSION")
    private String productVersion;

    /**
     * 定制编码
     */
    @TableField("CUSTOMIZATION_CODE")
    private String customizationCode;

    /**
     * 产品分类
     */
    @TableField("CATEGORY_ID")
    private String categoryId;

    /**
     * 所属公司
     */
    @TableField("COMPANY_ID")
    private String companyId;
}
