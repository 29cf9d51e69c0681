/*
 * Carries one fee statement type record for JSON output, bundling contract, company, people, rate
 * and amount fields; Lombok's @Data generates accessors, equality and toString, and each
 * @JsonProperty key equals its field name.
 */
package com.zenrelix.oa.model.oafeestatementtype;

import com.fasterxml.jackson.annotation.JsonFormat;
import com.fasterxml.jackson.annotation.JsonProperty;
import lombok.Data;

import java.math.BigDecimal;
import java.util.Date;

@Data
public class OaFeeStatementTypeInfoVO {
    @JsonProperty("id")
    private String id;

    @JsonProperty("statementId")
    private String statementId;

    @JsonProperty("contractId")
    private String contractId;

    @JsonProperty("contractCompanyId")
    private String contractCompanyId;

    @JsonProperty("contractName")
    private String contractName;

    @JsonProperty("contractCode")
    private String contractCode;

    /**
     * Money and rate fields use BigDecimal so values keep their exact decimal scale through
     * serialization instead of binary floating-point rounding.
     */
    @JsonProperty("contractAmount")
    private BigDecimal contractAmount;

    @JsonProperty("validContractAmount")
    private BigDecimal validContractAmount;

    @JsonProperty("companyName")
    private String companyName;

    /**
     * Serialized as a day-only string in GMT+8, so the time of day is dropped and an instant at
     * 20:00 UTC appears as the following day.
     */
    @JsonProperty("archivedTime")
    @JsonFormat(
            pattern = "yyyy-MM-dd",
            timezone = "GMT+8"
    )
    private Date archivedTime;

    @JsonProperty("salerName")
    private String salerName;

    @JsonProperty("agentName")
    private String agentName;

    @JsonProperty("customerNames")
    private String customerNames;

    @JsonProperty("choseType")
    private String choseType;

    @JsonProperty("baseFeeRate")
    private BigDecimal baseFeeRate;

    @JsonProperty("baseFeeAmount")
    private BigDecimal baseFeeAmount;

    @JsonProperty("thisBaseAmount")
    private BigDecimal thisBaseAmount;


    @JsonProperty("commissionRate")
    private BigDecimal commissionRate;

    @JsonProperty("settlementCondition")
    private BigDecimal settlementCondition;

    @JsonProperty("currentSettlementRate")
    private BigDecimal currentSettlementRate;

    @JsonProperty("returnSettlementAmount")
    private BigDecimal returnSettlementAmount;

    @JsonProperty("creatorUserId")
    private String creatorUserId;

    /**
     * Unlike archivedTime, this is a plain Long with no format, so it is written as a bare number.
     */
    @JsonProperty("creatorTime")
    private Long creatorTime;

    @JsonProperty("enableMark")
    private String enableMark;
}
