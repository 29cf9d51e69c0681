package com.zenrelix.quotation.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import lombok.Data;

/**
 * 报价毛利明细
 */
@Data
@TableName("sale_quotation_profit_detail")
public class SaleQuotationProfitDetailEntity {

    /**
     * 主键
     */
    @TableId("ID")
    private String id;

    /**
     * 报价id
     */
    @TableField("QUOTATION_ID")
    private String quotationId;

    /**
     * 毛利id
     */
    @TableField("PROFIT_ID")
    private String profitId;

    /**
     * 所属公司
     */
    @TableField("COMPANY_ID")
    private String companyId;

    /**
     * 客户id
     */
    @TableField("CUSTOMER_ID")
    private String customerId;

    /**
     * 明细类型
     */
    @TableField("TYPE")
    private String type;

    /**
     * 选项id
     */
    @TableField("OPTION_ID")
    private String optionId;

    /**
     * 选项类型
     */
    @TableField("OPTION_TYPE")
    private String optionType;

    /**
     * 选项值
     */
    @TableField("OPTION_VALUE")
    private String optionValue;

    /**
     * 选项标准
     */
    @TableField("OPTION_STANDARD")
    private String optionStandard;

    /**
     * 说明
     */
    @TableField("DESCRIPTION")
    private String description;
}
