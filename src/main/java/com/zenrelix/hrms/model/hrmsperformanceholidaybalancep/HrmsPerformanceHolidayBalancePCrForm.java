/*
 * JSON form for one holiday-balance record: a date, person fields, and three groups of begin, add,
 * reduce and end period values, all held as strings.
 */
package com.zenrelix.hrms.model.hrmsperformanceholidaybalancep;

import com.fasterxml.jackson.annotation.JsonProperty;
import lombok.Data;

@Data
public class HrmsPerformanceHolidayBalancePCrForm {
    @JsonProperty("cdate")
    private String cdate;
    @JsonProperty("userid")
    private String userid;
    @JsonProperty("name")
    private String name;
    @JsonProperty("attrsValue")
    private String attrsValue;
    /**
     * Begin, add, reduce and end are kept as text; nothing here parses them or checks that they
     * add up.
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
}
