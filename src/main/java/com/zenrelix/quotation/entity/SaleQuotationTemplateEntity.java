package com.zenrelix.quotation.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import lombok.Data;

/**
 * 报价模板
 */
@Data
@TableName("sale_quotation_template")
public class SaleQuotationTemplateEntity {

    /**
     * 主键
     */
    @TableId("ID")
    private String id;

    /**
     * 模板名称
     */
    @TableField("TEMPLATE_NAME")
    private String templateName;
}
