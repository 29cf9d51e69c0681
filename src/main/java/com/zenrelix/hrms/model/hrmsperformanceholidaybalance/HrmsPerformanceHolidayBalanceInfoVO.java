/*
 * Holds one person's leave balance record as a Jackson-mapped data object, with Lombok generating
 * getters, setters, equals, hashCode and toString. Each JsonProperty repeats its field name, so
 * JSON keys match the Java names exactly, case included. Every value is a String, so dates and
 * amounts pass through as text and are never parsed or checked here.
 */
package com.zenrelix.hrms.model.hrmsperformanceholidaybalance;

import com.fasterxml.jackson.annotation.JsonProperty;
import lombok.Data;

/**
 *
 * 假期余额信息
 *
 */
@Data
public class HrmsPerformanceHolidayBalanceInfoVO{

    @JsonProperty("id")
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
     * Begin, Add, Reduce and End form one group per prefix; all four are kept as separate strings,
     * and End is not computed from the other three.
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
    /**
     * njTz and txjTz sit outside the period groups and are set independently of them.
     */
    @JsonProperty("njTz")
    private String njTz;
    @JsonProperty("txjTz")
    private String txjTz;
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
    /**
     * As with every field, a qt key missing from the input JSON leaves its field null, because
     * Jackson only sets properties that appear.
     */
    @JsonProperty("qtPeriodBegin")
    private String qtPeriodBegin;
    @JsonProperty("qtPeriodAdd")
    private String qtPeriodAdd;
    @JsonProperty("qtPeriodReduce")
    private String qtPeriodReduce;
    @JsonProperty("qtPeriodEnd")
    private String qtPeriodEnd;

}
