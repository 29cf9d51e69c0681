package com.zenrelix.contract.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import java.math.BigDecimal;
import java.util.Date;
import lombok.Data;

/**
 * 合同
 */
@Data
@TableName("RK_CONTRACT")
public class RkContractEntity {
    /** 主键 */
    @TableId("ID")
    private String id;

    /** 合同编号 */
    @TableField("CONTRACT_CODE")
    private String contractCode;

    /** 合同名称 */
    @TableField("CONTRACT_NAME")
    private String contractName;

    /** 合同类型 */
    @TableField("CONTRACT_TYPE")
    private String contractType;

    /** 合同级别 */
    @TableField("CONTRACT_LEVEL")
    private String contractLevel;

    /** 合同金额 */
    @TableField("CONTRACT_AMOUNT")
    private BigDecimal contractAmount;

    /** 有效合同金额 */
    @TableField("VALID_CONTRACT_AMOUNT")
    private BigDecimal validContractAmount;

    /** 合同税率 */
    @TableField("CONTRACT_TAX_RATE")
    private String contractTaxRate;

    /** 所属公司 */
    @TableField("COMPANY_ID")
    private String companyId;

    /** 客户主键 */
    @TableField("CUSTOMER_ID")
    private String customerId;

    /** 客户主键集合 */
    @TableField("CUSTOMER_IDS")
    private String customerIds;

    /** 客户名称 */
    @TableField(exist = false)
    private String customerName;

    /** 客户大区名称 */
    @TableField("CUSTOMER_REGION_NAME")
    private String customerRegionName;

    /** 是否代理商签约 */
    @TableField("IS_AGENT")
    private Integer isAgent;

    /** 代理商主键 */
    @TableField("AGENT_ID")
    private String agentId;

    /** 代理商名称 */
    @TableField(exist = false)
    private String agentName;

    /** 业务员 */
    @TableField("SALER_ID")
    private String salerId;

    /** 业务员名称 */
    @TableField("SALER_NAME")
    private String salerName;

    /** 部门树 */
    @TableField("DEPARTMENT_TREE")
    private String departmentTree;

    /** 部门树名称 */
    @TableField("DEPARTMENT_TREE_NAME")
    private String departmentTreeName;

    /** 部门名称 */
    @TableField("DEPARTMENT_NAME")
    private String departmentName;

    /** 大区名称 */
    @TableField("REGION_NAME")
    private String regionName;

    /** 签订日期 */
    @TableField("SIGN_DATE")
    private Date signDate;

    /** 合同开始时间 */
    @TableField("START_CONTRACT_TIME")
    private Date startContractTime;

    /** 合同结束时间 */
    @TableField("END_CONTRACT_TIME")
    private Date endContractTime;

    /** 付款方式 */
    @TableField("PAYMENT_METHOD")
    private String paymentMethod;

    /** 付款说明 */
    @TableField("PAYMENT_DESCRIPTION")
    private String paymentDescription;

    /** 是否需垫资 */
    @TableField("IS_NEED_PAY_ADVANCE")
    private Integer isNeedPayAdvance;

    /** 是否盖章 */
    @TableField("IS_STAMP")
    private Integer isStamp;

    /** 是否分包 */
    @TableField("IS_SUBCONTRACT")
    private Integer isSubcontract;

    /** 利润 */
    @TableField("PROFIT_AMOUNT")
    private String profitAmount;

    /** 合同状态 */
    @TableField("ENABLE_MARK")
    private String enableMark;

    /** 已回款金额 */
    @TableField("RETURN_AMOUNT")
    private BigDecimal returnAmount;

    /** 已开票金额 */
    @TableField("INVOICE_AMOUNT")
    private BigDecimal invoiceAmount;

    /** 销售开票金额 */
    @TableField("SALE_INVOICE_AMOUNT")
    private BigDecimal saleInvoiceAmount;

    /** 是否归档 */
    @TableField("IS_ARCHIVED")
    private Integer isArchived;

    /** 归档时间 */
    @TableField("ARCHIVED_TIME")
    private Date archivedTime;

    /** 合同份数 */
    @TableField("CONTRACT_NUMBER")
    private Integer contractNumber;

    /** 是否内部往来合同 */
    @TableField("IS_INTERNAL_CONTRACT")
    private String isInternalContract;

    /** 内部往来合同主键 */
    @TableField("INTERNAL_CONTRACT_ID")
    private String internalContractId;

    /** 内部往来合同说明 */
    @TableField("INTERNAL_CONTRACT_REMARKS")
    private String internalContractRemarks;

    /** 乙方 */
    @TableField("PARTY_B")
    private String partyB;

    /** 是否委托结算 */
    @TableField("IS_TRUST_SETTLEMENT")
    private String isTrustSettlement;

    /** 结算状态 */
    @TableField("SETTLEMENT_STATUS")
    private String settlementStatus;

    /** 回款结算状态 */
    @TableField("RETURN_SETTLEMENT_STATUS")
    private String returnSettlementStatus;

    /** 变更申请主键 */
    @TableField("CHANGE_TASK_ID")
    private String changeTaskId;

    /** 变更流程状态 */
    @TableField("CHANGE_TASK_ENABLE")
    private Integer changeTaskEnable;

    /** 作废申请主键 */
    @TableField("VOIDED_TASK_ID")
    private String voidedTaskId;

    /** 作废流程状态 */
    @TableField("VOIDED_TASK_ENABLE")
    private Integer voidedTaskEnable;

    /** 作废人 */
    @TableField("VOIDED_USER")
    private String voidedUser;

    /** 作废日期 */
    @TableField("VOIDED_DATE")
    private Date voidedDate;

    /** 作废原因 */
    @TableField("VOIDED_REASON")
    private String voidedReason;

    /** 归档人 */
    @TableField("ARCHIVED_BY")
    private String archivedBy;

    /** 预计回款时间 */
    @TableField("EXPECTED_RETURN_TIME")
    private Date expectedReturnTime;
}
