/*
 * Holds one record of per-user period values as JSON-bound text. Jackson fills each field from the
 * request key of the same name, and Lombok's @Data supplies the accessors it uses.
 */
package com.zenrelix.hrms.model.hrmsperformanceholidaybalance;

import com.fasterxml.jackson.annotation.JsonProperty;
import lombok.Data;

@Data
public class HrmsPerformanceHolidayBalanceUpForm {
    private String id;
    @JsonProperty("userid")
    private String userid;
    @JsonProperty("name")
    private String name;
    @JsonProperty("cdate")
    private String cdate;
    @JsonProperty("attrsValue")
    private String attrsValue;
    /**
     * Values stay Strings, so nothing here parses or range-checks them. A key absent from the JSON
     * leaves its field null.
     */
    @JsonProperty("njPeriodBegin")
    private String njPeriodBegin;
    @JsonProperty("njPeriodAdd")
    private String njPeriodAdd;
    @JsonProperty("njPeriodReduce")
    private String njPeriodReduce;
    @JsonProperty("njPeriodEnd")
    private String njPeriodEnd;
    @JsonProperty("txjPeriodBegin")
    private String txjPeriodBegin;
    @JsonProperty("txjPeriodAdd")
    private String txjPeriodAdd;
    @JsonProperty("txjPeriodReduce")
    private String txjPeriodReduce;
    @JsonProperty("txjPeriodEnd")
    private String txjPeriodEnd;
    @JsonProperty("njTz")
    private String njTz;
    @JsonProperty("txjTz")
    private String txjTz;
    /**
     * Unlike the other groups, this one declares no End field.
     */
    @JsonProperty("tqjPeriodBegin")
    private String tqjPeriodBegin;
    @JsonProperty("tqjPeriodReduce")
    private String tqjPeriodReduce;
    @JsonProperty("tqjPeriodAdd")
    private String tqjPeriodAdd;
    @JsonProperty("tqjTz")
    private String tqjTz;
    @JsonProperty("yejPeriodBegin")
    private String yejPeriodBegin;
    @JsonProperty("yejPeriodAdd")
    private String yejPeriodAdd;
    @JsonProperty("yejPeriodReduce")
    private String yejPeriodReduce;
    @JsonProperty("yejPeriodEnd")
    private String yejPeriodEnd;
    @JsonProperty("qtPeriodBegin")
    private String qtPeriodBegin;
    @JsonProperty("qtPeriodAdd")
    private String qtPeriodAdd;
    @JsonProperty("qtPeriodReduce")
    private String qtPeriodReduce;
    @JsonProperty("qtPeriodEnd")
    private String qtPeriodEnd;
}
