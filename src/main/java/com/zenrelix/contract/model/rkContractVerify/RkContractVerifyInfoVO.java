/*
 * Detail view of one contract. Next to the stored codes it carries display values such as
 * customerName, industryTypeDesc, contractTypeDesc and enableMarkDesc, figures for amounts still
 * uncollected, uninvoiced or unconfirmed, and nested payment, tax and attachment lists. Nothing
 * here computes or looks anything up, so whatever builds the view must fill each code and its
 * description together. Several fields share a name with RkContractVerifyForm but not its type,
 * notably departmentTree, isAgent, isArchived and costIsMoreTax, so the view and the form cannot
 * be copied field for field without conversions.
 */
package com.zenrelix.contract.model.rkContractVerify;

import com.zenrelix.contract.entity.OaContractCustomerEntity;
import com.zenrelix.contract.model.rkattachment.RkAttachmentCrForm;
import com.zenrelix.contract.model.rkcontractpayment.RkContractPaymentListVO;
import com.zenrelix.contract.model.rkcontracttax.RkContractTaxInfoVO;
import java.math.BigDecimal;
import java.util.Date;
import java.util.List;
import lombok.Data;

/**
 * 合同详情
 */
@Data
public class RkContractVerifyInfoVO {
    /**
     * The view holds its own id alongside contractId; the two are separate strings, and neither is
     * filled from the other here.
     */
    private String id;
    private String contractId;
    private String changeAbout;
    private String changeAboutName;
    private String updateRemark;
    /**
     * Change and void tasks each pair a task id with an Integer enable value; being boxed, a null
     * enable is distinct from any number, so check for null before unboxing.
     */
    private String changeTaskId;
    private Integer changeTaskEnable;
    private String voidedTaskId;
    private Integer voidedTaskEnable;
    private BigDecimal contractSureIncome;
    private String customerId;
    /**
     * customerName holds a single name, while customerNames and customerList further down carry
     * the multi-customer side, so one view may fill all three.
     */
    private String customerName;
    private Integer isSupplement;
    private String masterId;
    private String specialType;
    private String industryType;

    /** 行业类型 */
    private String industryTypeDesc;
    private String contractName;
    private String contractCode;
    /**
     * Agent name and agentType are display-side companions of agentId; the flag saying whether an
     * agent signed is the String isAgent declared near the end.
     */
    private String agentName;
    private String agentId;
    private String agentType;
    private Date signDate;
    /**
     * Money fields are BigDecimal; equals compares scale as well as value, so use compareTo when
     * checking amounts.
     */
    private BigDecimal contractAmount;
    private BigDecimal amountExcludingTax;
    private String paymentMethod;
    private String paymentJson;
    private String paymentDescription;
    private Integer isReplacePayment;
    private Integer isMoreTax;
    /**
     * The tax rate is text while contractTaxAmount is BigDecimal; the per-rate rows are in taxList
     * near the end.
     */
    private String contractTaxRate;
    private BigDecimal contractTaxAmount;
    private String salerId;
    private String department;
    private String region;
    /**
     * Each customer location code is paired with its display name, from customerAddress down to
     * customerCityName.
     */
    private String customerAddress;
    private String customerAddressName;
    private String customerRegion;
    private String customerRegionName;
    private String customerProv;
    private String customerProvName;
    private String customerCity;
    private String customerCityName;
    private Integer warranty;
    private String contractType;
    /**
     * contractTypeDesc sits beside the contractType code, following the code-plus-description
     * pattern used for industryType, incomeType and enableMark.
     */
    private String contractTypeDesc;
    private String incomeType;
    private Date expectedReturnTime;
    private String enableMark;
    private BigDecimal returnAmount;
    private BigDecimal returnRatio;
    /**
     * The outstanding collection amount and its Pro companion are plain fields; nothing here
     * recomputes them when returnAmount or contractAmount changes, so they keep whatever the
     * builder set.
     */
    private BigDecimal notReturnAmount;
    private BigDecimal notReturnAmountPro;
    private String returnState;

    /** 逾期金额 */
    private BigDecimal arrearsAmount;
    private BigDecimal arrearsRatio;
    private BigDecimal profit;
    private Integer isChange;
    private Integer isChangeNow;
    private Date changeTime;
    private String changeUser;
    private String changeReason;
    private String companyId;
    private String voidedUser;
    private Date voidedDate;
    private String voidedReason;
    private String archivedLocation;
    private String archivedBoxNumber;
    private String archivedbatch;
    private String fileClassification;
    private String archivedvolume;
    private String archivedBy;
    private Date archivedTime;
    private String archivedRemark;
    private Integer isInvoice;
    private BigDecimal invoiceProportion;
    private BigDecimal invoiceAmount;
    private BigDecimal saleInvoiceAmount;
    /**
     * Uninvoiced figures follow the same rule as the uncollected ones: whoever builds the view
     * sets them, and they are never derived here.
     */
    private BigDecimal notInvoiceAmount;
    private BigDecimal notInvoiceAmountPro;
    private BigDecimal sendAmount;
    private BigDecimal actSendAmount;
    private Date lastSendTime;
    private BigDecimal retentionMoneyAmount;
    private BigDecimal retentionMoneyRatio;
    private Date warrantyStartDate;
    private Date warrantyEndDate;
    private String financialAcceptanceUser;
    private Date financialAcceptanceDate;
    private String financialAcceptanceState;
    private String financialAcceptanceRemark;
    private Date agreedAcceptanceDate;
    private Date actualAcceptanceDate;
    private Date acceptanceDate;
    private String salesSupportUser;
    private String opportunityAssistanceUser;
    private String proposalProducer;
    private String assistingUser;
    private Integer isHaveAttachment;
    private Integer doubleSignedAttachment;
    private String deleteUserId;
    private Date deleteTime;
    private Integer deleteMark;
    private String lastModifyUserId;
    private Date lastModifyTime;
    private String creatorUserId;
    private Date creatorTime;
    private String description;
    private String salerName;
    private String departmentName;
    private String departmentOne;
    private String departmentOneName;
    private String departmentTreeName;
    private String regionName;
    private Integer isNeedPayAdvance;
    private Integer isStamp;
    private String isStampType;
    private String profitAmount;
    private Integer isSubcontract;
    private Date startContractTime;
    private Date endContractTime;
    private String paymentMethodType;
    private Integer contractSource;
    /**
     * Confirmed and unconfirmed revenue, each with a Pro figure, are likewise independent fields
     * with no link enforced between them.
     */
    private BigDecimal confirmedRevenue;
    private BigDecimal confirmedRevenuePro;
    private BigDecimal notConfirmedRevenue;
    private BigDecimal notConfirmedRevenuePro;
    private String salesPerson;
    private String contractLevel;
    private BigDecimal costAmount;

    /** 成本是否多税率 */
    private Integer costIsMoreTax;
    private String costTaxRate;
    private BigDecimal costAmountExcludingTax;
    private BigDecimal costTaxAmount;
    private String salesLiaison;
    private String salesLiaisonName;
    private String liaisonCompany;
    private String liaisonDepartment;
    private String yongYou;
    private String promotionType;
    private Integer calculationMethod;
    private String isReportAgent;
    private String isContainParameter;
    private String interfaceOtherFee;
    private String mailingAddress;
    private String mailingReceipt;
    private Integer contractNumber;
    private String signUserId;
    private String opportunityId;
    private String quotationId;
    private String quotationProfitId;
    private String biddingStatus;
    private String contractSigningStatus;
    private Date expectedDepositeDate;
    private String noContractId;
    private BigDecimal shallMentionAmount;
    private BigDecimal businessAmount;
    private String jcContractType;
    private String jcContractTypeName;
    private BigDecimal auxiliaryAccounting;
    private BigDecimal convertAccounting;
    private String accountingDescription;
    private String salerCompanyId;
    private String salerPlatFormCompanyId;
    private String creatorCompanyId;
    private String deliveryCycle;
    private String hisManufacturer;
    private String isCustomMade;
    private String productLine;
    private String isAdvancePayment;
    private String approver;
    private String customerIds;
    /**
     * Plural id strings sit beside the single customerId and agentId; this class does not define
     * how several ids are packed into one String.
     */
    private String agentIds;
    private BigDecimal validContractAmount;
    private String originalSalerId;
    private String connectRecords;
    private String reportingProductPriceId;
    private String reportingProductPriceName;
    private String isCrossRegion;
    private BigDecimal profitChangeAmount;

    /** 用章类型名称 */
    private String stampTypeName;

    /** 部门树 */
    private List<String> departmentTree;

    /** 是否代理商签约 */
    private String isAgent;

    /** 是否归档 */
    private String isArchived;

    /** 客户名称 */
    private String customerNames;

    /** 客户 */
    private List<OaContractCustomerEntity> customerList;

    /** 合同状态 */
    private String enableMarkDesc;

    /** 收入类型 */
    private String incomeTypeDesc;

    /** 归档人 */
    private String archivedByDesc;

    /** 归档位置 */
    private String archivedLocationDesc;

    /** 是否逾期 */
    private Integer isOverdue;

    /** 回款计划数 */
    private Integer planNum;

    /** 回款计划总额 */
    private BigDecimal planTotalAmount;

    /** 付款方式 */
    private List<RkContractPaymentListVO> paymentList;

    /** 税率 */
    private List<RkContractTaxInfoVO> taxList;

    /** 合同附件 */
    private List<RkAttachmentCrForm> attachmentList;

    /** 双签合同附件 */
    private List<RkAttachmentCrForm> doubleSignedAttachmentList;

    /** 商机名称 */
    private String opportunityName;

    /** 报价名称 */
    private String quotationName;

    /** 报价利润名称 */
    private String quotationProfitName;

    /** 无合同名称 */
    private String noContractName;

    /** 无合同关联合同主键 */
    private String noContractAssociationId;

    /** 作废说明 */
    private String voidedRemark;
}
