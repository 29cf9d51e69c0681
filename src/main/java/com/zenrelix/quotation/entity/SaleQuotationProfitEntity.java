package com.zenrelix.quotation.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import lombok.Data;

import java.math.BigDecimal;
import java.util.Date;

/**
 * 报价毛利
 */
@Data
@TableName("sale_quotation_profit")
public class SaleQuotationProfitEntity {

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
     * 所属公司
     */
    @TableField("COMPANY_ID")
    private String companyId;

    /**
     * 创建公司
     */
    @TableField("CREATOR_COMPANY_ID")
    private String creatorCompanyId;

    /**
     * 销售所在公司
     */
    @TableField("SALER_COMPANY_ID")
    private String salerCompanyId;

    /**
     * 编号
     */
    @TableField("SERIAL_NUMBER")
    private String serialNumber;

    /**
     * 客户id
     */
    @TableField("CUSTOMER_ID")
    private String customerId;

    /**
     * 销售人员
     */
    @TableField("SALE_ID")
    private String saleId;

    /**
     * 销售人员名字
     */
    @TableField("SALE_NAME")
    private String saleName;

    /**
     * 原销售人员
     */
    @TableField("ORIGINAL_SALE_ID")
    private String originalSaleId;

    /**
     * 区域负责人
     */
    @TableField("REGION_ID")
    private String regionId;

    /**
     * 区域负责人名字
     */
    @TableField("REGION_USER_NAME")
    private String regionUserName;

    /**
     * 配送方式
     */
    @TableField("DISTRIBUTION_METHOD")
    private String distributionMethod;

    /**
     * 产品线
     */
    @TableField("PRODUCT_ID")
    private String productId;

    /**
     * 产品分类
     */
    @TableField("PRODUCT_CATEGORY_ID")
    private String productCategoryId;

    /**
     * 产品种类
     */
    @TableField("PRODUCT_TYPE")
    private String productType;

    /**
     * 省市区
     */
    @TableField("ADDRESS")
    private String address;

    /**
     * 金额
     */
    @TableField("AMOUNT")
    private BigDecimal amount;

    /**
     * 金额大写
     */
    @TableField("AMOUNT_CAPITAL")
    private String amountCapital;

    /**
     * 状态
     */
    @TableField("STATUS")
    private Integer status;

    /**
     * 流程状态
     */
    @TableField("FLOW_STATUS")
    private Integer flowStatus;

    /**
     * 有效标志
     */
    @TableField("ENABLED_MARK")
    private Integer enabledMark;

    /**
     * 说明
     */
    @TableField("DESCRIPTION")
    private String description;

    /**
     * 创建人
     */
    @TableField("CREATOR_USER_ID")
    private String creatorUserId;

    /**
     * 创建时间
     */
    @TableField("CREATOR_TIME")
    private Date creatorTime;
}
