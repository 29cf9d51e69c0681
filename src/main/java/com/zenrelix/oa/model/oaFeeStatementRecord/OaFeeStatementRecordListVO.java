/*
 * Holds one row of a salary-and-tax settlement statement list as a plain data carrier, with no
 * logic of its own. Lombok's @Data generates the getters, setters, equals, hashCode and toString.
 * Jackson reads and writes each field under the name given in its @JsonProperty. Amounts and rates
 * are BigDecimal, so decimal values keep their exact scale and are not rounded through binary
 * floating point. Only archivedTime has a fixed date pattern (yyyy-MM-dd in GMT+8, so the time of
 * day is dropped). settlementDate and creatorTime fall back to the ObjectMapper's default Date
 * handling. Derived figures such as notSettlementAmount or needReturnSettlementAmount are not
 * computed here; whoever fills the object must set them.
 */
package com.zenrelix.oa.model.oaFeeStatementRecord;

import com.fasterxml.jackson.annotation.JsonFormat;
import com.fasterxml.jackson.annotation.JsonProperty;
import lombok.Data;

import java.math.BigDecimal;
import java.util.Date;

/**
 * 薪税结算清单
 *
 */
@Data
public class OaFeeStatementRecordListVO {

    private String id;

    /**
     * 清单id
     */
    @JsonProperty("statementId")
    private String statementId;

    /**
     * 合同id
     */
    @JsonProperty("contractId")
    private String contractId;

    /**
     * 归档时间
     */
    @JsonFormat(pattern = "yyyy-MM-dd", timezone = "GMT+8")
    @JsonProperty("archivedTime")
    private Date archivedTime;

    /**
     * 业务员
     */
    @JsonProperty("salerName")
    private String salerName;

    /**
     * 合同编号
     */
    @JsonProperty("contractCode")
    private String contractCode;

    /**
     * 经纪人
     */
    @JsonProperty("agentName")
    private String agentName;

    /**
     * 客户名称
     */
    @JsonProperty("customerNames")
    private String customerNames;

    /**
     * 合同金额
     */
    @JsonProperty("contractAmount")
    private BigDecimal contractAmount;

    /**
     * 有效合同金额
     */
    @JsonProperty("validContractAmount")
    private BigDecimal validContractAmount;

    /**
     * 合同签订公司
     */
    @JsonProperty("contractCompanyId")
    private String contractCompanyId;

    /**
     * 基础费率
     */
    @JsonProperty("baseFeeRate")
    private BigDecimal baseFeeRate;

    /**
     * 基础费用
     */
    @JsonProperty("baseFeeAmount")
    private BigDecimal baseFeeAmount;

    /**
     * 本次基础金额
     */
    @JsonProperty("thisBaseAmount")
    private BigDecimal thisBaseAmount;

    /**
     * 已结算
     */
    @JsonProperty("settlementAmount")
    private BigDecimal settlementAmount;

    /**
     * 未结算
     */
    @JsonProperty("notSettlementAmount")
    private BigDecimal notSettlementAmount;

    /**
     * 提成比例
     */
    @JsonProperty("commissionRate")
    private BigDecimal commissionRate;

    /**
     * 结算条件
     */
    @JsonProperty("settlementCondition")
    private BigDecimal settlementCondition;

    /**
     * 累计返费率
     */
    @JsonProperty("sumReturnRate")
    private BigDecimal sumReturnRate;

    /**
     * 本次结算费率
     */
    @JsonProperty("currentSettlementRate")
    private BigDecimal currentSettlementRate;

    /**
     * 结算日期
     */
    @JsonProperty("settlementDate")
    private Date settlementDate;

    /**
     * 需返结算款
     */
    @JsonProperty("returnSettlementAmount")
    private BigDecimal returnSettlementAmount;

    /**
     * 需返结算款-已返结算
     */
    @JsonProperty("needReturnSettlementAmount")
    private BigDecimal needReturnSettlementAmount;

    /**
     * 累计结算
     */
    @JsonProperty("sumSettlementAmount")
    private BigDecimal sumSettlementAmount;

    /**
     * 基础费用
     */
    @JsonProperty("baseFeeAmountCopy")
    private BigDecimal baseFeeAmountCopy;

    /**
     * 本次基础金额
     */
    @JsonProperty("thisBaseAmountCopy")
    private BigDecimal thisBaseAmountCopy;

    /**
     * 审核人员
     */
    @JsonProperty("creatorUserId")
    private String creatorUserId;

    /**
     * 审核日期
     */
    @JsonProperty("creatorTime")
    private Date creatorTime;

    /**
     * 有效标志
     */
    @JsonProperty("enabledMark")
    private String enabledMark;
}
