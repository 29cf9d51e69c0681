/*
 * Maps one row of the OA_SALE_QUOTATION_PROFIT_APPLY table to a MyBatis-Plus entity, with getters,
 * setters, equals, hashCode and toString generated by Lombok's @Data. Plain fields map by their
 * @TableField column names, and the four creator and modifier audit fields are marked for
 * automatic fill on insert or update.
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
 * 报价利润审
 */
@Data
@TableName("OA_SALE_QUOTATION_PROFIT_APPLY")
public class OaSaleQuotationProfitApplyEntity  {

    /**
     * ID is the primary key; with no IdType given, MyBatis-Plus falls back to its global id
     * strategy when the value is missing on insert.
     */
    @TableId("ID")
    private String id;

    @TableField("QUOTATION_ID")
    private String quotationId;

    @TableField("COMPANY_ID")
    private String companyId;

    @TableField("CREATOR_COMPANY_ID")
    private String creatorCompanyId;

    @TableField("SALER_COMPANY_ID")
    private String salerCompanyId;

    @TableField("SERIAL_NUMBER")
    private String serialNumber;

    @TableField("CUSTOMER_ID")
    private String customerId;

    @TableField("SALE_ID")
    private String saleId;

    @TableField("REGION_ID")
    private String regionId;

    @TableField("DISTRIBUTION_METHOD")
    private String distributionMethod;

    @TableField("PRODUCT_ID")
    private String productId;

    @TableField("PRODUCT_CATEGORY_ID")
    private String productCategoryId;

    @TableField("PRODUCT_TYPE")
    private String productType;

    @TableField("ADDRESS")
    private String address;

    @TableField("REGION")
    private String region;

    @TableField("REGION_NAME")
    private String regionName;

    @TableField("PROV")
    private String prov;

    @TableField("PROV_NAME")
    private String provName;

    @TableField("CITY")
    private String city;

    @TableField("CITY_NAME")
    private String cityName;

    /**
     * BigDecimal keeps the amount exact, avoiding floating-point rounding; AMOUNT_CAPITAL is a
     * separate text column, and nothing in this class keeps the two in step.
     */
    @TableField("AMOUNT")
    private BigDecimal amount;

    @TableField("AMOUNT_CAPITAL")
    private String amountCapital;

    @TableField("DELETE_USER_ID")
    private String deleteUserId;

    @TableField("DELETE_TIME")
    private Date deleteTime;

    /**
     * FieldFill.UPDATE makes MyBatis-Plus ask a registered MetaObjectHandler for this value on
     * update.
     */
    @TableField(value = "LAST_MODIFY_USER_ID",fill = FieldFill.UPDATE)
    private String lastModifyUserId;

    @TableField(value = "LAST_MODIFY_TIME",fill = FieldFill.UPDATE)
    private Date lastModifyTime;

    /**
     * Filled only on insert, so the handler does not overwrite these creator values during
     * updates.
     */
    @TableField(value = "CREATOR_USER_ID",fill = FieldFill.INSERT)
    private String creatorUserId;

    @TableField(value = "CREATOR_TIME",fill = FieldFill.INSERT)
    private Date creatorTime;

    /**
     * Integer rather than int, so an unset mark is null instead of 0.
     */
    @TableField("ENABLED_MARK")
    private Integer enabledMark;

    @TableField("DESCRIPTION")
    private String description;

}
