package com.zenrelix.quotation.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import lombok.Data;

/**
 * 报价模板模块
 */
@Data
@TableName("sale_quotation_template_module")
public class SaleQuotationTemplateModuleEntity {

    /**
     * 主键
     */
    @TableId("ID")
    private String id;

    /**
     * 模板id
     */
    @TableField("TEMPLATE_ID")
    private String templateId;

    /**
     * 模块名称
     */
    @TableField("MODULE_NAME")
    private String moduleName;

    /**
     * 模块类型
     */
    @TableField("PRODUCT_TYPE")
    private String productType;
}
