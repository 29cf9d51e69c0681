/*
 * Holds one fee statement record for JSON transfer. Lombok @Data generates its accessors, equals,
 * hashCode and toString, and Jackson maps each field to the name in its @JsonProperty. Amounts and
 * rates are BigDecimal, so decimal values keep their exact scale.
 */
package com.zenrelix.oa.model.oaFeeStatementRecord;

import com.fasterxml.jackson.annotation.JsonFormat;
import com.fasterxml.jackson.annotation.JsonProperty;
import lombok.Data;

import java.math.BigDecimal;
import java.util.Date;

@Data
public class OaFeeStatementRecordInfoVO {
    @JsonProperty("id")
    private String id;
    @JsonProperty("statementId")
    private String statementId;
    @JsonProperty("contractId")
    private String contractId;
    @JsonProperty("contractName")
    private String contractName;
    @JsonProperty("contractCode")
    private String contractCode;
    @JsonProperty("contractAmount")
    private BigDecimal contractAmount;
    @JsonProperty("validContractAmount")
    private BigDecimal validContractAmount;
    @JsonProperty("contractCompanyId")
    private String contractCompanyId;
    @JsonProperty("companyName")
    private String companyName;
    /**
     * Jackson writes this as a date-only string in GMT+8, so the time of day is dropped and the
     * calendar day follows that zone rather than the server's.
     */
    @JsonFormat(pattern = "yyyy-MM-dd", timezone = "GMT+8")
    @JsonProperty("archivedTime")
    private Date archivedTime;
    @JsonProperty("salerName")
    private String salerName;
    @JsonProperty("agentName")
    private String agentName;
    /**
     * A single String, not a collection, even though the name is plural.
     */
    @JsonProperty("customerNames")
    private String customerNames;
    @JsonProperty("baseFeeRate")
    private BigDecimal baseFeeRate;
    @JsonProperty("baseFeeAmount")
    private BigDecimal baseFeeAmount;
    @JsonProperty("thisBaseAmount")
    private BigDecimal thisBaseAmount;
    @JsonProperty("settlementAmount")
    private BigDecimal settlementAmount;
    @JsonProperty("notSettlementAmount")
    private BigDecimal notSettlementAmount;
    @JsonProperty("commissionRate")
    private BigDecimal commissionRate;
    @JsonProperty("settlementCondition")
    private BigDecimal settlementCondition;
    @JsonProperty("currentSettlementRate")
    private BigDecimal currentSettlementRate;
    /**
     * Unlike archivedTime, this is a Long with no format annotation, so it goes out as a plain
     * JSON number.
     */
    @JsonProperty("settlementDate")
    private Long settlementDate;
    @JsonProperty("returnSettlementAmount")
    private BigDecimal returnSettlementAmount;
    @JsonProperty("sumSettlementAmount")
    private BigDecimal sumSettlementAmount;
    @JsonProperty("creatorUserId")
    private String creatorUserId;
    /**
     * Also a raw Long, serialized as a number like settlementDate.
     */
    @JsonProperty("creatorTime")
    private Long creatorTime;
    @JsonProperty("enabledMark")
    private String enabledMark;
}
