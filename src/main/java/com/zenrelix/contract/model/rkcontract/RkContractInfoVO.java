/*
 * Compact summary of one contract: a subset of the contract fields plus internal-contract, party
 * and settlement fields that the verify form and detail view lack. Its scalar fields match
 * RkContractUpForm name for name, apart from customerName, agentName and the String
 * departmentTree, which only this summary carries.
 */
package com.zenrelix.contract.model.rkcontract;

import java.math.BigDecimal;
import java.util.Date;
import lombok.Data;

/**
 * 合同详情
 */
@Data
public class RkContractInfoVO {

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
    private String customerId;
    private String customerIds;
    private String customerName;
    private String customerRegionName;
    private Integer isAgent;
    private String agentId;
    private String agentName;
    private String salerId;
    private String salerName;
    /**
     * A single String here, but a List of String in RkContractUpForm, so the two need converting.
     */
    private String departmentTree;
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
    /**
     * Internal-contract and settlement flags are Strings, unlike the Integer flags such as isAgent
     * and isStamp above, so tests on them compare text.
     */
    private String isInternalContract;
    private String internalContractId;
    private String internalContractRemarks;
    private String partyB;
    private String isTrustSettlement;
    private String settlementStatus;
    private String returnSettlementStatus;
    private String changeTaskId;
    private Integer changeTaskEnable;
    private String voidedTaskId;
    private Integer voidedTaskEnable;
    private String voidedUser;
    private Date voidedDate;
    private String voidedReason;
    private String archivedBy;
}
