/*
 * Maps one row of the OA_SALE_QUOTATION_MODULE table onto a MyBatis-Plus entity, with each field
 * bound to the column named in its annotation. Money and cost figures are held as BigDecimal,
 * counts and flags as Integer, and the creator and last-modify columns are marked for automatic
 * filling.
 */
package com.zenrelix.quotation.entity;

import com.baomidou.mybatisplus.annotation.FieldFill;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import lombok.Data;

import java.math.BigDecimal;
import java.util.Date;

@Data
@TableName("OA_SALE_QUOTATION_MODULE")
public class OaSaleQuotationModuleEntity {

    /**
     * No IdType is given here, so key generation follows the global MyBatis-Plus id setting.
     */
    @TableId("ID")
    private String id;

    @TableField("QUOTATION_ID")
    private String quotationId;

    @TableField("QUOTATION_TEMPLATE_ID")
    private String quotationTemplateId;

    @TableField("PRODUCT_TYPE")
    private String productType;

    @TableField("PRODUCT_CATEGORY_ID")
    private String productCategoryId;

    @TableField("PRODUCT_ID")
    private String productId;

    @TableField("PRODUCT_NAME")
    private String productName;

    @TableField("TEMPLATE_MODULE_ID")
    private String templateModuleId;

    @TableField("MODULE_NAME")
    private String moduleName;

    @TableField("PRODUCT_NUMBER")
    private Integer productNumber;

    @TableField("PRODUCT_UNIT")
    private String productUnit;

    @TableField("UNIT_PRICE")
    private BigDecimal unitPrice;

    @TableField("TOTAL_AMOUNT")
    private BigDecimal totalAmount;

    /**
     * Unlike the other money columns, discount is kept as text, so any calculation with it must
     * parse the string first.
     */
    @TableField("DISCOUNT")
    private String discount;

    @TableField("PREFERENTIAL")
    private BigDecimal preferential;

    @TableField("COMPANY_ID")
    private String companyId;

    @TableField("CREATOR_COMPANY_ID")
    private String creatorCompanyId;

    @TableField("QUOTATION_COMPANY_ID")
    private String quotationCompanyId;

    @TableField("DESCRIPTION")
    private String description;

    @TableField("ENABLED_MARK")
    private Integer enabledMark;

    /**
     * FieldFill.UPDATE only marks the column; the value comes from a registered MetaObjectHandler
     * during update operations.
     */
    @TableField(value = "LAST_MODIFY_USER_ID", fill = FieldFill.UPDATE)
    private String lastModifyUserId;

    @TableField(value = "LAST_MODIFY_TIME", fill = FieldFill.UPDATE)
    private Date lastModifyTime;

    /**
     * FieldFill.INSERT means the creator fields are set by the fill handler when the row is
     * inserted, not during updates.
     */
    @TableField(value = "CREATOR_USER_ID", fill = FieldFill.INSERT)
    private String creatorUserId;

    @TableField(value = "CREATOR_TIME", fill = FieldFill.INSERT)
    private Date creatorTime;

    @TableField("UNIT_IMPL_COST")
    private BigDecimal unitImplCost;

    @TableField("UNIT_DEV_DAY")
    private BigDecimal unitDevDay;

    @TableField("UNIT_DEV_COST")
    private BigDecimal unitDevCost;

    @TableField("IMPL_STANDARD_COST")
    private BigDecimal implStandardCost;

    @TableField("DEV_STANDARD_DAYS")
    private BigDecimal devStandardDays;

    @TableField("DEV_STANDARD_COST")
    private BigDecimal devStandardCost;

    @TableField("CHANNEL_PRICE")
    private BigDecimal channelPrice;

    @TableField("UNIT_TEMPLATE_PRICE")
    private BigDecimal unitTemplatePrice;
}
