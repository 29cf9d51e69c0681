/*
 * A Lombok data holder for one fee statement, read from and written to JSON by Jackson under the
 * names in its @JsonProperty annotations. It carries workflow fields, customer, company and
 * contract references with their display names, the settlement period and dates, invoice and tax
 * settings, and money amounts kept as strings. It also carries three lists of entity rows for
 * records, service fees and refunds. No field has a default value, so any field absent from the
 * JSON stays null.
 */
package com.zenrelix.oa.model.oafeestatement;

import com.zenrelix.oa.entity.OaFeeStatementRecordEntity;
import com.zenrelix.oa.entity.OaFeeStatementTypeEntity;
import com.fasterxml.jackson.annotation.JsonProperty;
import lombok.Data;

import java.util.Date;
import java.util.List;
import java.util.Map;

@Data
public class OaFeeStatementCrForm {
    @JsonProperty("status")
    private Integer status;
    @JsonProperty("flowId")
    private String flowId;
    @JsonProperty("taskId")
    private String taskId;
    @JsonProperty("templateId")
    private String templateId;
    private Map<String, List<String>> candidateList;
    @JsonProperty("creatorUserId")
    private String creatorUserId;
    @JsonProperty("creatorTime")
    private String creatorTime;
    /**
     * 关联客户
     */
    @JsonProperty("customer")
    private String  customer;
    /**
     * The explicit name matters here because the Lombok getter is getBCompany, which Jackson's
     * default naming would map to the key bcompany, so the JSON key bCompany would not bind.
     */
    @JsonProperty("bCompany")
    private String bCompany;
    @JsonProperty("contractId")
    private String  contractId;
    /**
     * 合同主体
     */
    @JsonProperty("contractCompanyId")
    private String  contractCompanyId;

    /**
     * 结算类型
     */
    @JsonProperty("statementType")
    private String  statementType;

    @JsonProperty("statementTypeOthers")
    private String  statementTypeOthers;
    @JsonProperty("othersApprover")
    private String  othersApprover;

    /**
     * 结算期限
     */
    @JsonProperty("settlementStartDate")
    private Date settlementStartDate;

    /**
     * 结算期限
     */
    @JsonProperty("settlementEndDate")
    private Date settlementEndDate;

    /**
     * 结算日期
     */
    @JsonProperty("settlementDate")
    private Date []settlementDate;

    /**
     * 发票类型
     */
    @JsonProperty("invoiceType")
    private String invoiceType;

    /**
     * 税目
     */
    @JsonProperty("taxItems")
    private String taxItems;

    /**
     * 税率
     */
   @JsonProperty("taxRate")
    private String taxRate;
    @JsonProperty("taxRateName")
    private String  taxRateName;
    /**
     * 含税有效合同金额
     */
    @JsonProperty("effectiveContractAmount")
    private String  effectiveContractAmount;

    /**
     * 含税有效入账收入
     */
    @JsonProperty("confirmIncome")
    private String confirmIncome;

    /**
     * 含税年度保底服务费（不含返点）
     */
    @JsonProperty("baseCharge")
    private String  baseCharge;

    /**
     * 含税支付奖励
     */
    @JsonProperty("paymentReward")
    private String  paymentReward;

    /**
     * 含税本次结算累计收入
     */
    @JsonProperty("settlementAmount")
    private String  settlementAmount;

    @JsonProperty("attachments")
    private String attachments;
    @JsonProperty("statementTypeName")
    private String statementTypeName;
    @JsonProperty("customerName")
    private String customerName;

    /**
     * B方公司名字
     */
    @JsonProperty("bCompanyName")
    private String bCompanyName;

    /**
     * 发票类型
     */
    @JsonProperty("invoiceTypeName")
    private String invoiceTypeName;

    @JsonProperty("creatorUserName")
    private String creatorUserName;
    @JsonProperty("remark")
    private String remark;
    @JsonProperty("enableMark")
    private String enableMark;

    /**
     * Like the two fee lists below it, this list has no annotation and binds by accessor name;
     * each element is a full entity object.
     */
    private List<OaFeeStatementRecordEntity> recordList;

    /**
     * 服务费费用
     */
    private List<OaFeeStatementTypeEntity> serviceFeelList;

    /**
     * 返款费用
     */
    private List<OaFeeStatementTypeEntity> returnPaymentList;
}
