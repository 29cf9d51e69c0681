/*
 * Contract edit form that, unlike the verify form, does not extend the workflow request. It has
 * the same scalar fields as RkContractInfoVO, holds departmentTree as a List, and carries typed
 * payment, product, tax and attachment lists for update. Three trailing fields describe an amount
 * change: two Boolean markers, and the changed amount held as a String rather than a BigDecimal.
 */
package com.zenrelix.contract.model.rkcontract;

import com.zenrelix.contract.model.rkattachment.RkAttachmentUpForm;
import com.zenrelix.contract.model.rkcontractproduct.RkContractProductUpForm;
import com.zenrelix.contract.model.rkcontracttax.RkContractTaxUpForm;
import java.math.BigDecimal;
import java.util.Date;
import java.util.List;
import lombok.Data;

/**
 * 合同修改表单
 */
@Data
public class RkContractUpForm {

    /** 主键 */
    private String id;
    private String contractCode;
    private String contractName;
    private String contractType;
    private String contractLevel;
    private BigDecimal contractAmount;
    private BigDecimal validContractAmount;
    private String contractTaxRate;
    private String companyId;
    /**
     * customerId and customerIds are both kept; the plural one is a single String whose format
     * this class does not define.
     */
    private String customerId;
    private String customerIds;
    private String customerRegionName;
    private Integer isAgent;
    private String agentId;
    private String salerId;
    /**
     * Display names such as salerName and departmentName travel with the edit alongside their ids;
     * nothing here checks that they match.
     */
    private String salerName;
    private String departmentTreeName;
    private String departmentName;
    private String regionName;
    private Date signDate;
    private Date startContractTime;
    private Date endContractTime;
    private String paymentMethod;
    private String paymentDescription;
    private Integer isNeedPayAdvance;
    private Integer isStamp;
    private Integer isSubcontract;
    private String profitAmount;
    private String enableMark;
    private BigDecimal returnAmount;
    private BigDecimal invoiceAmount;
    private BigDecimal saleInvoiceAmount;
    private Integer isArchived;
    private Date archivedTime;
    private Integer contractNumber;
    private String isInternalContract;
    private String internalContractId;
    private String internalContractRemarks;
    private String partyB;
    private String isTrustSettlement;
    private String settlementStatus;
    private String returnSettlementStatus;
    /**
     * Task ids come with boxed Integer enable values, so a null enable must be handled before
     * unboxing.
     */
    private String changeTaskId;
    private Integer changeTaskEnable;
    private String voidedTaskId;
    private Integer voidedTaskEnable;
    private String voidedUser;
    private Date voidedDate;
    private String voidedReason;
    private String archivedBy;

    /** 部门树 */
    private List<String> departmentTree;

    /** 付款方式 */
    private List<RkContractPaymentVO> paymentList;

    /** 合同产品 */
    private List<RkContractProductUpForm> productList;

    /** 税率 */
    private List<RkContractTaxUpForm> taxList;

    /** 合同附件 */
    private List<RkAttachmentUpForm> attachmentList;

    /** 双签合同附件 */
    private List<RkAttachmentUpForm> doubleSignedAttachmentList;

    /** 合同金额是否变更 */
    private Boolean isChangeAmout;

    /** 合同变更金额 */
    private String changeAmout;

    /** 是否来自变更流程 */
    private Boolean changeFlow;
}
