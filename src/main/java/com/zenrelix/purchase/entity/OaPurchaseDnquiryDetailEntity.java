/*
 * Maps one row of the OA_PURCHASE_DNQUIRY_DETAIL table to a MyBatis-Plus entity, with each field
 * bound to its column by annotation.
 */
package com.zenrelix.purchase.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import lombok.Data;

import java.util.Date;

/**
 * Lombok generates getters, setters, equals, hashCode and toString over every field listed below.
 */
@Data
@TableName("OA_PURCHASE_DNQUIRY_DETAIL")
public class OaPurchaseDnquiryDetailEntity  {

    /**
     * The ID column is the primary key MyBatis-Plus uses for by-id operations.
     */
    @TableId("ID")
    private String id;

    @TableField("CREATOR_TIME")
    private Date creatorTime;

    @TableField("BUYER_ID")
    private String buyerId;

    /**
     * Stored as a plain String with no relation mapping, so nothing here loads the record it
     * points to.
     */
    @TableField("PARENT_ID")
    private String parentId;


    @TableField("SUPPLIER_NAME")
    private String supplierName;

    @TableField("PURCHASE_NAME")
    private String purchaseName;

    @TableField("AGENT_LEVEL")
    private String agentLevel;

    /**
     * Prices, discount and margin are Strings, so any calculation must parse them first, and
     * nothing here checks that they are numeric.
     */
    @TableField("SALE_PRICE")
    private String salePrice;

    @TableField("DISCOUNT")
    private String discount;

    @TableField("PURCHASE_PRICE")
    private String purchasePrice;

    @TableField("PROFIT_MARGIN")
    private String profitMargin;

    @TableField("ACCOUNTING_PERIOD")
    private String accountingPeriod;

    @TableField("DELIVERY")
    private String delivery;

    @TableField("LINK_PERSON")
    private String linkPerson;

    @TableField("RECOMMENDER")
    private String recommender;

    @TableField("SOURCE_TYPE")
    private String sourceType;
}
