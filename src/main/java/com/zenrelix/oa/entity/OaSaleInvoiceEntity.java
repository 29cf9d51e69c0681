package com.zenrelix.oa.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import lombok.Data;

import java.math.BigDecimal;
import java.util.Date;

/**
 * 发票申请表
 */
@Data
@TableName("oa_sale_invoice")
public class OaSaleInvoiceEntity {
    /**
     * 主键id
     */
    @TableId("ID")
    private String id;

    /**
     * 合同主体
     */
    @TableField("COMPANY_ID")
    private String companyId;

    /**
     * 项目主体
     */
    @TableField("CREATOR_COMPANY_ID")
    private String creatorCompanyId;

    /**
     * 合同id（外键）
     */
    @TableField("CONTRACT_ID")
    private String contractId;

    /**
     * 项目id（外键）
     */
    @TableField("PROJECT_ID")
    private String projectId;

    /**
     * 客户名称
     */
    @TableField("CUSTOMER_QUALIFICATION")
    private String customerQualification;
    /**
     * 客户名称
     */
    @TableField("CUSTOMER_QUALIFICATION_Name")
    private String customerQualificationName;
    /**
     * 付款方式
     */
    @TableField("PAYMENT_TYPE")
    private String paymentType;

    /**
     * 回款类型名称
     */
    @TableField("PAYMENT_TYPE_NAME")
    private String paymentTypeName;


    /**
     * 项目描述
     */
    @TableField("PROJECT_DESCRIPTION")
    private String projectDescription;

    /**
     * 本次合同金额
     */
    @TableField("INVOICE_AMOUNT")
    private BigDecimal invoiceAmount;

    /**
     * 累计申请开票金额
     */
    @TableField("APPLY_INVOICE_AMOUNT")
    private BigDecimal applyInvoiceAmount;


    /**
     * 累计实际开票金额
     */
    @TableField("ACTUAL_INVOICE_AMOUNT")
    private BigDecimal actualInvoiceAmount;

    /**
     * 剩余开票金额
     */
    @TableField("RESIDUE_INVOICE_AMOUNT")
    private BigDecimal residueInvoiceAmount;

    /**
     * 税率
     */
    @TableField("TAX_RATE")
    private String taxRate;

    /**
     * 税率名称
     */
    @TableField("TAX_RATE_NAME")
    private String taxRateName;

    /**
     * 发票类型
     */
    @TableField("INVOICE_TYPE")
    private String invoiceType;

    /**
     * 发票类型名称
     */
    @TableField("INVOICE_TYPE_NAME")
    private String invoiceTypeName;

    /**
     * 期望收到发票的时间
     */
    @TableField("APPLY_INVOICE_DATE")
    private Date applyInvoiceDate;

    /**
     * 开票内容
     */
    @TableField("INVOICE_CONTENT")
    private String invoiceContent;

    /**
     * 发票抬头
     */
    @TableField("INVOICE_HEADER")
    private String invoiceHeader;

    /**
     * 纳税人识别号
     */
    @TableField("TAXPAYER_NUMBER")
    private String taxpayerNumber;

    /**
     * 地址、电话
     */
    @TableField("ADDRESS_PHONE")
    private String addressPhone;

    /**
     * 电话号码
     */
    @TableField("PHONE")
    private String phone;

    /**
     * 开户行
     */
    @TableField("OPEN_BANK")
    private String openBank;

    /**
     * 银行账户
     */
    @TableField("BANK_ACCOUNT")
    private String bankAccount;

    /**
     * 发票申请备注
     */
    @TableField("REMARK")
    private String remark;

    /**
     * 最后修改者
     */
    @TableField("LAST_MODIFY_USER_ID")
    private String lastModifyUserId;

    /**
     * 最后修改时间
     */
    @TableField("LAST_MODIFY_TIME")
    private Date lastModifyTime;

    /**
     * 创建者
     */
    @TableField("CREATOR_USER_ID")
    private String creatorUserId;

    /**
     * 创建时间
     */
    @TableField("CREATOR_TIME")
    private Date creatorTime;

    /**
     * 有效标志
     */
    @TableField("ENABLE_MARK")
    private String enableMark;

    /**
     * 产品类型
     */
    @TableField("product_line")
    private String productLine;

    /**
     * 项目负责人
     */
    @TableField("PROJECT_SEALER")
    private String projectSealer;

    /**
     * 项目负责人名字
     */
    @TableField("PROJECT_SEALER_NAME")
    private String projectSealerName;

    /**
     * 合同经办人
     */
    @TableField("SALER_ID")
    private String salerId;

}
