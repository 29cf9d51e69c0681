package com.zenrelix.supplier.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import lombok.Data;

import java.math.BigDecimal;
import java.util.Date;

/**
 * 供应商
 */
@Data
@TableName("supplier")
public class SupplierEntity {

    /**
     * 主键
     */
    @TableId("ID")
    private String id;

    /**
     * 供应商编码
     */
    @TableField("CODE")
    private String code;

    /**
     * 供应商名称
     */
    @TableField("SUPPLIER_NAME")
    private String supplierName;

    /**
     * 注册资本
     */
    @TableField("REGISTERED_CAPITAL")
    private String registeredCapital;

    /**
     * 成立日期
     */
    @TableField("DATE_OINCORPORATION")
    private Date dateOincorporation;

    /**
     * 是否有参保人数
     */
    @TableField("HAVE_NUMBER_OF_INSURED")
    private String haveNumberOfInsured;

    /**
     * 参保人数
     */
    @TableField("NUMBER_OF_INSURED")
    private String numberOfInsured;

    /**
     * 是否有实缴资本
     */
    @TableField("HAVE_PAID_IN_CAPITAL")
    private String havePaidInCapital;

    /**
     * 实缴资本
     */
    @TableField("PAID_IN_CAPITAL")
    private BigDecimal paidInCapital;

    /**
     * 法人
     */
    @TableField("CORPORATE")
    private String corporate;

    /**
     * 统一社会信用代码
     */
    @TableField("UNIFIED_SOCIAL_CREDIT_CODE")
    private String unifiedSocialCreditCode;

    /**
     * 是否一般纳税人（S是 F否）
     */
    @TableField("SUPPLIER_TAXPAYER")
    private String supplierTaxpayer;

    /**
     * 是否有失信风险（S是 F否）
     */
    @TableField("RISK_OF_DISHONESTY")
    private String riskOfDishonesty;

    /**
     * 经营范围
     */
    @TableField("BUSINESS_SCOPE")
    private String businessScope;

    /**
     * 银行账号
     */
    @TableField("SUPPLIER_ACCOUNT")
    private String supplierAccount;

    /**
     * 开户行
     */
    @TableField("SUPPLIER_BANK")
    private String supplierBank;

    /**
     * 联系人
     */
    @TableField("SUPPLIER_CONTACTS")
    private String supplierContacts;

    /**
     * 联系人职务
     */
    @TableField("SUPPLIER_JOB")
    private String supplierJob;

    /**
     * 联系电话
     */
    @TableField("TELEPHONE")
    private String telephone;

    /**
     * 营业执照
     */
    @TableField("BUSINESS_LICENSE_URL")
    private String businessLicenseUrl;

    /**
     * 廉洁承诺书
     */
    @TableField("LETTER_COMMITMENT_INTEGRITY")
    private String letterCommitmentIntegrity;

    /**
     * 其他附件
     */
    @TableField("OTHER_URL")
    private String otherUrl;

    /**
     * 是否有代理资质（S是 F否）
     */
    @TableField("HAVE_AGENCY_QUALIFICATION")
    private String haveAgencyQualification;

    /**
     * 代理资质
     */
    @TableField("AGENCY_QUALIFICATION_URL")
    private String agencyQualificationUrl;

    /**
     * 是否有环保认证（S是 F否）
     */
    @TableField("HAVE_ENVIRONMENTAL_CERTIFICATION")
    private String haveEnvironmentalCertification;

    /**
     * 环保认证
     */
    @TableField("ENVIRONMENTAL_CERTIFICATION")
    private String environmentalCertification;

    /**
     * 公司id
     */
    @TableField("COMPANY_ID")
    private String companyId;

    /**
     * 供应商负责人
     */
    @TableField("SUPPLIER_USER_ID")
    private String supplierUserId;

    /**
     * 供应商状态
     */
    @TableField("SUPPLIER_STATE")
    private Integer supplierState;

    /**
     * 审核状态
     */
    @TableField("ENABLED_MARK")
    private String enabledMark;

    /**
     * 经营状态
     */
    @TableField("OPERATING_STATE")
    private Integer operatingState;

    /**
     * 使用状态
     */
    @TableField("SUPPLIER_USE_STATE")
    private String supplierUseState;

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
