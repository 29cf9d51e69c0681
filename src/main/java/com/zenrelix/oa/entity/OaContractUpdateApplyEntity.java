package com.zenrelix.oa.entity;

import com.baomidou.mybatisplus.annotation.FieldFill;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import com.zenrelix.contract.entity.RkAttachmentEntity;
import com.zenrelix.contract.entity.RkContractProductEntity;
import com.zenrelix.contract.model.rkcontractpayment.RkContractPaymentListVO;
import lombok.Data;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

/**
 * OA合同变更申请实体类
 */
@Data
@TableName(value = "oa_contract_update_apply")
public class OaContractUpdateApplyEntity {

    /**
     * 主键
     */
    @TableId(value = "ID")
    private String id;

    /**
     * 合同ID
     */
    @TableField(value = "CONTRACT_ID")
    private String contractId;

    /**
     * 重开章类型名称
     */
    @TableField(value = "STAMP_TYPE_NAME")
    private String StampTypeName;

    /**
     * 申请变更合同事宜
     */
    @TableField(value = "CHANGE_ABOUT")
    private String changeAbout;

    /**
     * 申请变更事宜名称
     */
    @TableField(value = "CHANGE_ABOUT_NAME")
    private String changeAboutName;

    /**
     * 变更备注
     */
    @TableField(value = "update_remark")
    private String updateRemark;

    /**
     * 合同变更任务ID
     */
    @TableField(exist = false)
    private String changeTaskId;

    /**
     * 合同变更任务状态
     */
    @TableField(exist = false)
    private Integer changeTaskEnable;

    /**
     * 作废任务ID
     */
    @TableField(exist = false)
    private String voidedTaskId;

    /**
     * 作废任务状态
     */
    @TableField(exist = false)
    private Integer voidedTaskEnable;

    /**
     * 合同确认收入金额
     */
    @TableField("contract_sure_income")
    private BigDecimal contractSureIncome;

    /**
     * 客户ID
     */
    @TableField(value = "CUSTOMER_ID")
    private String customerId;

    /**
     * 客户名称
     */
    @TableField(exist = false)
    private String customerName;

    /**
     * 是否需要补充协议
     */
    @TableField(value = "IS_SUPPLEMENT")
    private Integer isSupplement;

    /**
     * 主合同ID
     */
    @TableField(value = "MASTER_ID")
    private String masterId;

    /**
     * 合同特殊类型
     */
    @TableField(value = "SPECIAL_TYPE")
    private String specialType;

    /**
     * 行业分类
     */
    @TableField(value = "INDUSTRY_TYPE")
    private String industryType;

    /**
     * 行业分类描述
     */
    @TableField(exist = false)
    private String industryTypeDesc;

    /**
     * 合同名称
     */
    @TableField(value = "CONTRACT_NAME")
    private String contractName;

    /**
     * 合同编号
     */
    @TableField(value = "CONTRACT_CODE")
    private String contractCode;

    /**
     * 是否有代理商
     */
    @TableField(value = "IS_AGENT")
    private Integer isAgent;

    /**
     * 代理商名称
     */
    @TableField(exist = false)
    private String agentName;

    /**
     * 代理商Id
     */
    @TableField(value = "AGENT_ID")
    private String agentId;

    /**
     * 代理商类型
     */
    @TableField(exist = false)
    private String agentType;

    /**
     * 签约日期
     */
    @TableField(value = "SIGN_DATE")
    private Date signDate;

    /**
     * 含税合同金额
     */
    @TableField(value = "CONTRACT_AMOUNT")
    private BigDecimal contractAmount;

    /**
     * 不含税合同金额
     */
    @TableField(value = "AMOUNT_EXCLUDING_TAX")
    private BigDecimal amountExcludingTax;

    /**
     * 支付方式
     */
    @TableField(value = "PAYMENT_METHOD")
    private String paymentMethod;

    /**
     * 回款计划
     */
    @TableField(value = "PAYMENT_JSON")
    private String paymentJson;

    /**
     * 回款描述
     */
    @TableField(value = "PAYMENT_DESCRIPTION")
    private String paymentDescription;

    /**
     * 是否替付
     */
    @TableField(value = "IS_REPLACE_PAYMENT")
    private Integer isReplacePayment;

    /**
     * 是否超税点回款
     */
    @TableField(value = "IS_MORE_TAX")
    private Integer isMoreTax;

    /**
     * 合同税率
     */
    @TableField(value = "CONTRACT_TAX_RATE")
    private String contractTaxRate;

    /**
     * 合同税额
     */
    @TableField(value = "CONTRACT_TAX_AMOUNT")
    private BigDecimal contractTaxAmount;

    /**
     * 业务员Id
     */
    @TableField(value = "SALER_ID")
    private String salerId;

    /**
     * 部门
     */
    @TableField(value = "DEPARTMENT")
    private String department;

    /**
     * 部门树
     */
    @TableField(value = "DEPARTMENT_TREE")
    private String departmentTree;

    /**
     * 所属区域
     */
    @TableField(value = "REGION")
    private String region;

    /**
     * 客户地址
     */
    @TableField(value = "CUSTOMER_ADDRESS")
    private String customerAddress;

    /**
     * 客户地址名称
     */
    @TableField(value = "CUSTOMER_ADDRESS_NAME")
    private String customerAddressName;

    /**
     * 地区id
     */
    @TableField(value = "CUSTOMER_REGION")
    private String customerRegion;

    /**
     * 地区名称
     */
    @TableField(value = "CUSTOMER_REGION_NAME")
    private String customerRegionName;

    /**
     * 省id
     */
    @TableField(value = "CUSTOMER_PROV")
    private String customerProv;

    /**
     * 省名称
     */
    @TableField(value = "CUSTOMER_PROV_NAME")
    private String customerProvName;

    /**
     * 市id
     */
    @TableField(value = "CUSTOMER_CITY")
    private String customerCity;

    /**
     * 市名称
     */
    @TableField(value = "CUSTOMER_CITY_NAME")
    private String customerCityName;

    /**
     * 质保金
     */
    @TableField(value = "WARRANTY")
    private Integer warranty;

    /**
     * 合同类型
     */
    @TableField(value = "CONTRACT_TYPE")
    private String contractType;

    /**
     * 合同类型描述
     */
    @TableField(exist = false)
    private String contractTypeDesc;

    /**
     * 收入类型（结算方式）
     */
    @TableField(value = "INCOME_TYPE")
    private String incomeType;

    /**
     * 预计回款时间
     */
    @TableField(value = "EXPECTED_RETURN_TIME")
    private Date expectedReturnTime;

    /**
     * 有效标识
     */
    @TableField(value = "ENABLE_MARK")
    private String enableMark;

    /**
     * 已回款金额
     */
    @TableField(value = "RETURN_AMOUNT")
    private BigDecimal returnAmount;

    /**
     * 已回款比例
     */
    @TableField(value = "RETURN_RATIO")
    private BigDecimal returnRatio;

    /**
     * 未回款金额
     */
    @TableField(exist = false)
    private BigDecimal notReturnAmount;

    /**
     * 未回款比例
     */
    @TableField(exist = false)
    private BigDecimal notReturnAmountPro;

    /**
     * 回款状态
     */
    @TableField(value = "RETURN_STATE")
    private String returnState;

    /**
     * 欠款金额
     */
    @TableField(value = "ARREARS_AMOUNT")
    private BigDecimal arrearsAmount;

    /**
     * 欠款比例
     */
    @TableField(value = "ARREARS_RATIO")
    private BigDecimal arrearsRatio;

    /**
     * 净利润
     */
    @TableField(value = "PROFIT")
    private BigDecimal profit;

    /**
     * 是否有变更记录
     */
    @TableField(value = "IS_CHANGE")
    private Integer isChange;

    /**
     * 是否当前有变更
     */
    @TableField(value = "IS_CHANGE_NOW")
    private Integer isChangeNow;

    /**
     * 变更日期
     */
    @TableField(value = "CHANGE_TIME")
    private Date changeTime;

    /**
     * 变更人
     */
    @TableField(value = "CHANGE_USER")
    private String changeUser;

    /**
     * 变更原因
     */
    @TableField(value = "CHANGE_REASON")
    private String changeReason;

    /**
     * 公司id
     */
    @TableField(value = "COMPANY_ID")
    private String companyId;

    /**
     * 作废人
     */
    @TableField(value = "VOIDED_USER")
    private String voidedUser;

    /**
     * 作废时间
     */
    @TableField(value = "VOIDED_DATE")
    private Date voidedDate;

    /**
     * 作废原因
     */
    @TableField(value = "VOIDED_REASON")
    private String voidedReason;

    /**
     * 是否归档
     */
    @TableField(value = "IS_ARCHIVED")
    private Integer isArchived;

    /**
     * 档案存放位置
     */
    @TableField(value = "ARCHIVED_LOCATION")
    private String archivedLocation;

    /**
     * 档案盒编号
     */
    @TableField(value = "ARCHIVED_BOX_NUMBER")
    private String archivedBoxNumber;

    /**
     * 归档批次
     */
    @TableField(value = "ARCHIVED_BATCH")
    private String archivedbatch;

    /**
     * 档案分类
     */
    @TableField(value = "FILE_CLASSIFICATION")
    private String fileClassification;

    /**
     * 档案卷号
     */
    @TableField(value = "ARCHIVED_VOLUME")
    private String archivedvolume;

    /**
     * 归档人
     */
    @TableField(value = "ARCHIVED_BY")
    private String archivedBy;

    /**
     * 归档时间
     */
    @TableField(value = "ARCHIVED_TIME")
    private Date archivedTime;

    /**
     * 归档备注
     */
    @TableField(value = "ARCHIVED_REMARK")
    private String archivedRemark;

    /**
     * 是否开票
     */
    @TableField(value = "IS_INVOICE")
    private Integer isInvoice;

    /**
     * 开票比例
     */
    @TableField(value = "INVOICE_PROPORTION")
    private BigDecimal invoiceProportion;

    /**
     * 开票金额
     */
    @TableField(value = "INVOICE_AMOUNT")
    private BigDecimal invoiceAmount;

    /**
     * 可销售发票金额
     */
    @TableField(value = "SALE_INVOICE_AMOUNT")
    private BigDecimal saleInvoiceAmount;

    /**
     * 未开票金额
     */
    @TableField(exist = false)
    private BigDecimal notInvoiceAmount;

    /**
     * 未开票比例
     */
    @TableField(exist = false)
    private BigDecimal notInvoiceAmountPro;

    /**
     * 应发货金额
     */
    @TableField(value = "SEND_AMOUNT")
    private BigDecimal sendAmount;

    /**
     * 已发货金额
     */
    @TableField(value = "ACT_SEND_AMOUNT")
    private BigDecimal actSendAmount;

    /**
     * 最新发货时间
     */
    @TableField(value = "LAST_SEND_TIME")
    private Date lastSendTime;

    /**
     * 应收质保金金额
     */
    @TableField(value = "RETENTION_MONEY_AMOUNT")
    private BigDecimal retentionMoneyAmount;

    /**
     * 质保金比例
     */
    @TableField(value = "RETENTION_MONEY_RATIO")
    private BigDecimal retentionMoneyRatio;

    /**
     * 质保期开始时间
     */
    @TableField(value = "WARRANTY_START_DATE")
    private Date warrantyStartDate;

    /**
     * 质保期结束时间
     */
    @TableField(value = "WARRANTY_END_DATE")
    private Date warrantyEndDate;

    /**
     * 验收人
     */
    @TableField(value = "FINANCIAL_ACCEPTANCE_USER")
    private String financialAcceptanceUser;

    /**
     * 验收日期
     */
    @TableField(value = "FINANCIAL_ACCEPTANCE_DATE")
    private Date financialAcceptanceDate;

    /**
     * 验收情况
     */
    @TableField(value = "FINANCIAL_ACCEPTANCE_STATE")
    private String financialAcceptanceState;

    /**
     * 验收备注
     */
    @TableField(value = "FINANCIAL_ACCEPTANCE_REMARK")
    private String financialAcceptanceRemark;

    /**
     * 约定验收日期
     */
    @TableField(value = "AGREED_ACCEPTANCE_DATE")
    private Date agreedAcceptanceDate;

    /**
     * 实际验收日期
     */
    @TableField(value = "ACTUAL_ACCEPTANCE_DATE")
    private Date actualAcceptanceDate;

    /**
     * 验收时间
     */
    @TableField(value = "ACCEPTANCE_DATE")
    private Date acceptanceDate;

    /**
     * 售前支持人员
     */
    @TableField(value = "SALES_SUPPORT_USER")
    private String salesSupportUser;

    /**
     * 商机协助人员
     */
    @TableField(value = "OPPORTUNITY_ASSISTANCE_USER")
    private String opportunityAssistanceUser;

    /**
     * 立项申请制作人
     */
    @TableField(value = "PROPOSAL_PRODUCER")
    private String proposalProducer;
    /**
     * 协助人员
     */
    @TableField(value = "ASSISTING_USER")
    private String assistingUser;
    /**
     * 是否有附件
     */
    @TableField(value = "IS_HAVE_ATTACHMENT")
    private Integer isHaveAttachment;

    /**
     * 双方签章附件
     */
    @TableField(value = "DOUBLE_SIGNED_ATTACHMENT")
    private Integer doubleSignedAttachment;

    /**
     * 删除人id
     */
    @TableField(value = "DELETE_USER_ID")
    private String deleteUserId;

    /**
     * 删除时间
     */
    @TableField(value = "DELETE_TIME")
    private Date deleteTime;

    /**
     * 删除标记
     */
    @TableField(value = "DELETE_MARK")
    private Integer deleteMark;

    /**
     * 修改人id
     */
    @TableField(value = "LAST_MODIFY_USER_ID", fill = FieldFill.UPDATE)
    private String lastModifyUserId;

    /**
     * 修改时间
     */
    @TableField(value = "LAST_MODIFY_TIME", fill = FieldFill.UPDATE)
    private Date lastModifyTime;

    /**
     * 创建人id
     */
    @TableField(value = "CREATOR_USER_ID", fill = FieldFill.INSERT)
    private String creatorUserId;

    /**
     * 创建时间
     */
    @TableField(value = "CREATOR_TIME", fill = FieldFill.INSERT)
    private Date creatorTime;

    /**
     * 描述
     */
    @TableField(value = "DESCRIPTION")
    private String description;

    /**
     * 业务员名称
     */
    @TableField(value = "SALER_NAME")
    private String salerName;

    /**
     * 部门名称
     */
    @TableField(value = "DEPARTMENT_NAME")
    private String departmentName;

    /**
     * 一级部门ID
     */
    @TableField(value = "DEPARTMENT_ONE")
    private String departmentOne;

    /**
     * 一级部门名称
     */
    @TableField(value = "DEPARTMENT_ONE_NAME")
    private String departmentOneName;

    /**
     * 部门树名称
     */
    @TableField(value = "DEPARTMENT_TREE_NAME")
    private String departmentTreeName;

    /**
     * 所属区域名称
     */
    @TableField(value = "REGION_NAME")
    private String regionName;

    /**
     * 产品信息
     */
    @TableField(exist = false)
    private List<RkContractProductEntity> productList;

    /**
     * 合同附件
     */
    @TableField(exist = false)
    private List<RkAttachmentEntity> attachmentList;

    /**
     * 回款记录
     */
    @TableField(exist = false)
    private List<RkContractPaymentListVO> paymentList;

    /**
     * 是否需要垫付
     */
    @TableField(value = "IS_NEED_PAY_ADVANCE")
    private Integer isNeedPayAdvance;

    /**
     * 重开章是否允许业务员创建用章申请
     */
    @TableField(value = "IS_STAMP")
    private Integer isStamp;

    /**
     * 重开章类型
     */
    @TableField(value = "IS_STAMP_TYPE")
    private String isStampType;

    /**
     * 预期利润比例
     */
    @TableField(value = "PROFIT_AMOUNT")
    private String profitAmount;

    /**
     * 是否分包（是 否）
     */
    @TableField(value = "IS_SUBCONTRACT")
    private Integer isSubcontract;

    /**
     * 合同开始时间
     */
    @TableField(value = "START_CONTRACT_TIME")
    private Date startContractTime;

    /**
     * 合同结束时间
     */
    @TableField(value = "END_CONTRACT_TIME")
    private Date endContractTime;

    /**
     * 支付方式类型
     */
    @TableField(value = "PAYMENT_METHOD_TYPE")
    private String paymentMethodType;

    /**
     * 合同来源 1：标准 2：不规范
     */
    @TableField(value = "CONTRACT_SOURCE")
    private Integer contractSource;

    /**
     * 合同确认收入
     */
    @TableField(exist = false)
    private BigDecimal confirmedRevenue;

    /**
     * 合同确认收入比例
     */
    @TableField(exist = false)
    private BigDecimal confirmedRevenuePro;

    /**
     * 合同未确认收入
     */
    @TableField(exist = false)
    private BigDecimal notConfirmedRevenue;

    /**
     * 合同未确认收入比例
     */
    @TableField(exist = false)
    private BigDecimal notConfirmedRevenuePro;

    /**
     * 业务员
     */
    @TableField(exist = false)
    private String salesPerson;
    /**
     * 合同级别
     */
    @TableField(value = "CONTRACT_LEVEL")
    private String contractLevel;
    /**
     * 成本金额
     */
    @TableField(value = "COST_AMOUNT")
    private BigDecimal costAmount;
    /**
     * 成本是否含税
     */
    @TableField(value = "COST_IS_MORE_TAX")
    private String costIsMoreTax;
    /**
     * 成本税率
     */
    @TableField(value = "COST_TAX_RATE")
    private String costTaxRate;
    /**
     * 不含税成本金额
     */
    @TableField(value = "COST_AMOUNT_EXCLUDING_TAX")
    private BigDecimal costAmountExcludingTax;
    /**
     * 成本税额
     */
    @TableField(value = "COST_TAX_AMOUNT")
    private BigDecimal costTaxAmount;
    /**
     * 销售联络人ID
     */
    @TableField(value = "SALES_LIAISON")
    private String salesLiaison;
    /**
     * 销售联络人
     */
    @TableField(value = "SALES_LIAISON_NAME")
    private String salesLiaisonName;
    /**
     * 联络人单位
     */
    @TableField(value = "LIAISON_COMPANY")
    private String liaisonCompany;
    /**
     * 联络人部门
     */
    @TableField(value = "LIAISON_DEPARTMENT")
    private String liaisonDepartment;
    /**
     * 用友合同号
     */
    @TableField(value = "YONG_YOU")
    private String yongYou;
    /**
     * 推广类型：hw/竞价/免费/竞/非
     */
    @TableField(value = "PROMOTION_TYPE")
    private String promotionType;
    /**
     * 算费方式 1：按发货配置回款 2：按项目发票回款 3：自动算费
     */
    @TableField(value = "CALCULATION_METHOD")
    private Integer calculationMethod;
    /**
     * 是否上报服务商 是 否
     */
    @TableField(value = "IS_REPORT_AGENT")
    private String isReportAgent;
    /**
     * 是否含参
     */
    @TableField(value = "IS_CONTAIN_PARAMETER")
    private String isContainParameter;
    /**
     * 接口及其他费用
     */
    @TableField(value = "INTERFACE_OTHER_FEE")
    private String interfaceOtherFee;
    /**
     * 对方邮寄地址
     */
    @TableField(value = "MAILING_ADDRESS")
    private String mailingAddress;
    /**
     * 双方邮寄回单位
     */
    @TableField(value = "MAILING_RECEIPT")
    private String mailingReceipt;
    /**
     * 合同份数
     */
    @TableField(value = "CONTRACT_NUMBER")
    private Integer contractNumber;
    /**
     * 负责签约人id
     */
    @TableField(value = "SIGN_USER_ID")
    private String signUserId;
    /**
     * 商机id
     */
    @TableField(value = "OPPORTUNITY_ID")
    private String opportunityId;
    /**
     * 报价单id
     */
    @TableField(value = "QUOTATION_ID")
    private String quotationId;
    /**
     * 立项申请id
     */
    @TableField(value = "QUOTATION_PROFIT_ID")
    private String quotationProfitId;
    /**
     * 投标情况(0-未开展,1-已投标,2-已中标,3-未中标)
     */
    @TableField(value = "BIDDING_STATUS")
    private String biddingStatus;
    /**
     * 合同签定状态（0/1)未签约/已签约
     */
    @TableField(value = "CONTRACT_SIGNING_STATUS")
    private String contractSigningStatus;
    /**
     * 预计到账日期
     */
    @TableField(value = "EXPECTED_DEPOSITE_DATE")
    private Date expectedDepositeDate;
    /**
     * 是否造合同（0/1)否/是
     */
    @TableField(value = "NO_CONTRACT_ID")
    private String noContractId;
    /**
     * 应提成金额
     */
    @TableField(value = "SHALL_MENTION_AMOUNT")
    private BigDecimal shallMentionAmount;
    /**
     * 折算业绩
     */
    @TableField(value = "BUSINESS_AMOUNT")
    private BigDecimal businessAmount;
    /**
     * JC合同类型
     */
    @TableField(value = "JC_CONTRACT_TYPE")
    private String jcContractType;
    /**
     * JC合同类型名称
     */
    @TableField(value = "jc_contract_type_name")
    private String jcContractTypeName;
    /**
     * 辅助核算
     */
    @TableField(value = "AUXILIARY_ACCOUNTING")
    private BigDecimal auxiliaryAccounting;
    /**
     * 折算核算
     */
    @TableField(value = "CONVERT_ACCOUNTING")
    private BigDecimal convertAccounting;
    /**
     * 核算说明
     */
    @TableField(value = "ACCOUNTING_DESCRIPTION")
    private String accountingDescription;
    /**
     * 业务员公司ID
     */
    @TableField(value = "SALER_COMPANY_ID")
    private String salerCompanyId;
    /**
     * 业务员所属平台公司
     */
    @TableField(value = "SALER_PLATFORM_COMPANY_ID")
    private String salerPlatFormCompanyId;
    /**
     * 创建人所属公司
     */
    @TableField(value = "CREATOR_COMPANY_ID")
    private String creatorCompanyId;
    /**
     * 合同交货周期(天)
     */
    @TableField(value = "DELIVERY_CYCLE")
    private String deliveryCycle;

    /**
     * 主要生产厂商
     */
    @TableField(value = "HIS_MANUFACTURER")
    private String hisManufacturer;
    /**
     * 是否定制
     */
    @TableField(value = "IS_CUSTOM_MADE")
    private String isCustomMade;
    /**
     * 产品线
     */
    @TableField(value = "product_line")
    private String productLine;
    /**
     * 是否垫资
     */
    @TableField(value = "is_advance_payment")
    private String isAdvancePayment;
    /**
     * [新]审批人
     */
    @TableField(value = "APPROVER")
    private String approver;
    /**
     * 客户ID集合
     */
    @TableField(value = "CUSTOMER_IDS")
    private String customerIds;
    /**
     * 服务商id
     */
    @TableField(value = "AGENT_IDS")
    private String agentIds;
    /**
     * 含税有效合同金额
     */
    @TableField(value = "VALID_CONTRACT_AMOUNT")
    private BigDecimal validContractAmount;
    /**
     * 原业务员ID
     */
    @TableField(value = "ORIGINAL_SALER_ID")
    private String originalSalerId;
    /**
     * 沟通记录
     */
    @TableField(value = "CONNECT_RECORDS")
    private String connectRecords;
    /**
     * 申报设备售价id
     */
    @TableField(value = "REPORTING_PRODUCT_PRICE_ID")
    private String reportingProductPriceId;
    /**
     * 申报设备售价名称
     */
    @TableField(value = "REPORTING_PRODUCT_PRICE_NAME")
    private String reportingProductPriceName;
    /**
     * 是否跨区域
     */
    @TableField(value = "IS_CROSS_REGION")
    private String isCrossRegion;
    /**
     * 利润变更金额
     */
    @TableField(value = "PROFIT_CHANGE_AMOUNT")
    private BigDecimal profitChangeAmount;

}
