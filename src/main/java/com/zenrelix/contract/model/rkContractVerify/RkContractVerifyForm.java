/*
 * Carries the full set of contract fields posted when a contract is created or changed, on top of
 * the fields it inherits from the workflow task request. The two type parameters fix only the
 * element types of productList and attachmentList. RkContractVerifyCrForm binds them to the Cr
 * product and attachment forms, and RkContractVerifyUpForm binds them to the Up ones and adds its
 * own id. Tax rows, payment rows and double-signed attachments keep one element type in every
 * binding. Every field is a reference type, so any of them can be null when the client leaves it
 * out.
 */
package com.zenrelix.contract.model.rkContractVerify;

import com.zenrelix.contract.model.rkattachment.RkAttachmentUpForm;
import com.zenrelix.contract.model.rkcontract.RkContractPaymentVO;
import com.zenrelix.contract.model.rkcontracttax.RkContractTaxUpForm;
import com.zenrelix.workflow.engine.model.flowtask.FlowTaskRequest;
import java.math.BigDecimal;
import java.util.Date;
import java.util.List;
import lombok.Data;

/**
 * 合同表单，创建与修改共用；P 为合同产品、A 为合同附件的表单类型
 */
@Data
public class RkContractVerifyForm<P, A> extends FlowTaskRequest {
    /**
     * The contract key travels as its own field, apart from the id that only the update subclass
     * declares.
     */
    private String contractId;
    private BigDecimal contractSureIncome;
    private String customerId;
    private Integer isSupplement;
    private String masterId;
    private String specialType;
    private String industryType;
    private String contractName;
    private String contractCode;
    /**
     * Integer flag here, but RkContractVerifyInfoVO declares isAgent as a String, so copying
     * between the two needs a conversion rather than a same-type assignment.
     */
    private Integer isAgent;
    private String agentId;
    private Date signDate;
    /**
     * Money fields are BigDecimal, whose equals also compares scale, so 1.0 and 1.00 differ;
     * compare amounts with compareTo.
     */
    private BigDecimal contractAmount;
    private BigDecimal amountExcludingTax;
    private String paymentMethod;
    /**
     * Payment terms are held as one String; the typed payment rows come separately in paymentList,
     * and this class does not keep the two in step.
     */
    private String paymentJson;
    private String paymentDescription;
    private Integer isReplacePayment;
    private Integer isMoreTax;
    /**
     * The tax rate is text while the tax amount beside it is BigDecimal, so a rate must be parsed
     * before any arithmetic.
     */
    private String contractTaxRate;
    private BigDecimal contractTaxAmount;
    private String salerId;
    private String department;
    /**
     * One String here, while RkContractVerifyInfoVO and RkContractUpForm hold departmentTree as a
     * List of String, so mapping between them must split or join it.
     */
    private String departmentTree;
    private String region;

    /** 客户地址 */
    private String customerAddress;
    /**
     * Each customer location code, from customerAddress down to customerCity, sits next to its
     * display name; this class does not derive one from the other, so both must be set.
     */
    private String customerAddressName;
    private String customerRegion;
    private String customerRegionName;
    private String customerProv;
    private String customerProvName;
    private String customerCity;
    private String customerCityName;
    private Integer warranty;
    private String contractType;
    private String incomeType;
    private Date expectedReturnTime;
    private String enableMark;
    private BigDecimal returnAmount;
    private BigDecimal returnRatio;
    private String returnState;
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
    /**
     * Integer here but String in RkContractVerifyInfoVO, the same type gap as isAgent.
     */
    private Integer isArchived;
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
    /**
     * Text, unlike the BigDecimal profit field, so it needs parsing before it can be added or
     * compared numerically.
     */
    private String profitAmount;
    private Integer isSubcontract;
    private Date startContractTime;
    private Date endContractTime;
    private String paymentMethodType;
    private Integer contractSource;
    private String contractLevel;
    private BigDecimal costAmount;
    /**
     * String here but Integer in RkContractVerifyInfoVO.
     */
    private String costIsMoreTax;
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
    /**
     * Plural ids are held in one String beside the singular customerId and agentId; this class
     * does not define how several ids are packed into it.
     */
    private String customerIds;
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

    /** 税率 */
    private List<RkContractTaxUpForm> taxList;

    /** 付款方式 */
    private List<RkContractPaymentVO> paymentList;

    /** 合同产品 */
    private List<P> productList;

    /** 合同附件 */
    private List<A> attachmentList;

    /** 双签合同附件 */
    private List<RkAttachmentUpForm> doubleSignedAttachmentList;
}
