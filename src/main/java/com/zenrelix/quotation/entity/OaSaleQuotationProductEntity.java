/*
 * Maps one row of the OA_SALE_QUOTATION_PRODUCT table to a MyBatis-Plus entity, with Lombok's
 * @Data generating the accessors, equals, hashCode and toString, and each field bound to its
 * upper-case column by annotation.
 */
package com.zenrelix.quotation.entity;

import com.baomidou.mybatisplus.annotation.FieldFill;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import lombok.Data;

import java.math.BigDecimal;
import java.util.Date;

/**
 * 报价产品
 */
@Data
@TableName("OA_SALE_QUOTATION_PRODUCT")
public class OaSaleQuotationProductEntity{

    /**
     * ID is the primary key; with no IdType given here, MyBatis-Plus global configuration decides
     * how a value is assigned.
     */
    @TableId("ID")
    private String id;

    @TableField("QUOTATION_ID")
    private String quotationId;

    @TableField("QUOTATION_TEMPLATE_ID")
    private String quotationTemplateId;

    @TableField("TEMPLATE_NAME")
    private String templateName;

    @TableField("WARNING_DISCOUNT")
    private BigDecimal warningDiscount;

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
     * FieldFill.UPDATE lets a registered MyBatis-Plus meta-object handler supply this audit pair
     * on updates only, not on inserts.
     */
    @TableField(value = "LAST_MODIFY_USER_ID", fill = FieldFill.UPDATE)
    private String lastModifyUserId;

    @TableField(value = "LAST_MODIFY_TIME", fill = FieldFill.UPDATE)
    private Date lastModifyTime;

    /**
     * FieldFill.INSERT offers these creator fields to the handler only when the row is first
     * inserted.
     */
    @TableField(value = "CREATOR_USER_ID", fill = FieldFill.INSERT)
    private String creatorUserId;

    @TableField(value = "CREATOR_TIME", fill = FieldFill.INSERT)
    private Date creatorTime;

    @TableField("DEV_HOUR_PRICE")
    private BigDecimal devHourPrice;

    @TableField("PRODUCT_ID")
    private String productId;

    @TableField("TOTAL_AMOUNT")
    private BigDecimal totalAmount;
}
