/*
 * Holds one record's values as text, bound from a JSON body by Jackson through Lombok-generated
 * setters; nothing here validates, parses or relates the fields.
 */
package com.zenrelix.hrms.model.hrmsperformanceholidaybalancep;

import com.fasterxml.jackson.annotation.JsonProperty;
import lombok.Data;

/**
 * Lombok generates getters, setters, equals, hashCode and toString over every field; with no final
 * fields the only constructor is the no-argument one Jackson needs.
 */
@Data
public class HrmsPerformanceHolidayBalancePUpForm {
    private String id;
    @JsonProperty("cdate")
    private String cdate;
    @JsonProperty("userid")
    private String userid;
    @JsonProperty("name")
    private String name;
    @JsonProperty("attrsValue")
    private String attrsValue;
    /**
     * Five prefixes each carry Begin, Add, Reduce and End values as strings, so an absent key
     * leaves null rather than zero.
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
    @JsonProperty("tqjPeriodBegin")
    private String tqjPeriodBegin;
    @JsonProperty("tqjPeriodAdd")
    private String tqjPeriodAdd;
    @JsonProperty("tqjPeriodReduce")
    private String tqjPeriodReduce;
    @JsonProperty("tqjPeriodEnd")
    private String tqjPeriodEnd;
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
