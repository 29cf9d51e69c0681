package com.zenrelix.quotation.entity;

import com.baomidou.mybatisplus.annotation.FieldFill;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import lombok.Data;

import java.math.BigDecimal;
import java.util.Date;

/**
 * <p>
 * 报价单
 * </p>
 *
 */
@Data
@TableName("OA_SALE_QUOTATION")
public class OaSaleQuotationEntity {


    /**
     * id
     */
    @TableId("ID")
    private String id;
    /**
     * 利润率报价单id
     */
    @TableField("quotation_profit_id")
    private String quotationProfitId;
    /**
     * 商机ID
     */
    @TableField("OPPORTUNITY_ID")
    private String opportunityId;
    /**
     * 商机名称
     */
    @TableField("OPPORTUNITY_NAME")
    private String opportunityName;
    /**
     * 产品类型
     */
    @TableField("PRODUCT_TYPE")
    private String productType;
    /**
     * 产品id
     */
    @TableField("PRODUCT_ID")
    private String productId;
    /**
     * 编号
     */
    @TableField("SERIAL_NUMBER")
    private String serialNumber;
    /**
     * 货币单位
     */
    @TableField("MONEY_UNIT")
    private String moneyUnit;
    /**
     * 报价人
     */
    @TableField("QUOTATION_USER")
    private String quotationUser;
    /**
     * 报价日期
     */
    @TableField("QUOTATION_DATE")
    private java.util.Date quotationDate;
    /**
     * 交付类型
     */
    @TableField("DELIVERY_METHOD")
    private String deliveryMethod;
    /**
     * 交付日期
     */
    @TableField("DELIVERY_DATE")
    private String deliveryDate;
    /**
     * 付款方式
     */
    @TableField("PAYMENT_METHOD")
    private String paymentMethod;
    /**
     * 联系方式
     */
    @TableField("CONTACT_METHOD")
    private String contactMethod;
    /**
     * 质保期
     */
    @TableField("WARRANTY_PERIOD")
    private String warrantyPeriod;
    /**
     * 软件总价(不含税)
     */
    @TableField("SOFTWARE_TOTAL_AMOUNT")
    private BigDecimal softwareTotalAmount;
    /**
     * 硬件总价(不含税)
     */
    @TableField("HARDWARE_TOTAL_AMOUNT")
    private BigDecimal hardwareTotalAmount;
    /**
     * 项目金额(不含税)
     */
    @TableField("ALL_AMOUNT")
    private BigDecimal allAmount;
    /**
     * 大写金额
     */
    @TableField("ALL_AMOUNT_CAPITALIZATION")
    private String allAmountCapitalization;
    /**
     * 总折扣
     */
    @TableField("TOTAL_DISCOUNT")
    private BigDecimal totalDiscount;
    /**
     * 是否涉及定制开发
     */
    @TableField("IS_CUSTOMIZATION")
    private String isCustomization;
    /**
     * 客户
     */
    @TableField("CUSTOMER_ID")
    private String customerId;
    /**
     * 客户名称
     */
    @TableField("CUSTOMER_NAME")
    private String customerName;
    /**
     * 版本
     */
    @TableField("GARDE")
    private String garde;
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
     * 报价公司
     */
    @TableField("QUOTATION_COMPANY_ID")
    private String quotationCompanyId;
    /**
     * 描述
     */
    @TableField("DESCRIPTION")
    private String description;
    /**
     * 有效标志
     */
    @TableField("ENABLED_MARK")
    private Integer enabledMark;
    /**
     * 修改人员
     */
    @TableField(value = "LAST_MODIFY_USER_ID", fill = FieldFill.UPDATE)
    private String lastModifyUserId;
    /**
     * 修改时间
     */
    @TableField(value = "LAST_MODIFY_TIME", fill = FieldFill.UPDATE)
    private java.util.Date lastModifyTime;
    /**
     * 创建人员
     */
    @TableField(value = "CREATOR_USER_ID", fill = FieldFill.INSERT)
    private String creatorUserId;
    /**
     * 创建时间
     */
    @TableField(value = "CREATOR_TIME", fill = FieldFill.INSERT)
    private java.util.Date creatorTime;

    /**
     * 实施标准成本
     */
    @TableField("IMPL_STANDARD_COST")
    private BigDecimal implStandardCost;
    /**
     * 开发标准人天
     */
    @TableField("DEV_STANDARD_DAYS")
    private BigDecimal devStandardDays;
    /**
     * 开发标准成本
     */
    @TableField("DEV_STANDARD_COST")
    private BigDecimal devStandardCost;
    /**
     * 总金额(不含税)
     */
    @TableField(value = "ALL_TOTAL_AMOUNT")
    private BigDecimal allTotalAmount;

    /**
     * 客户联系人
     */
    @TableField(value = "CONTACT_PERSON")
    private String contactPerson;
    /**
     * 商机类型
     */
    @TableField(value = "opportunity_type")
    private String opportunityType;
    /**
     * 最多可降额(%)
     */
    @TableField(value = "less_Discount")
    private String lessDiscount;
    /**
     * 最多降低金额（不含税)
     */
    @TableField(value = "ALL_MINI_AMOUNT")
    private BigDecimal allMiniAmount;


}
