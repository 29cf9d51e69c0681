/*
 * Holds one user's holiday balance record for JSON exchange: identity fields, a rule-attribute
 * string, and four figures for each of five leave kinds (annual, compensatory, family-visit,
 * childcare and other): start-of-year days, days added in the period, days reduced in the period
 * and end-of-year days. Every value is a String, so no arithmetic or range check happens here.
 */
package com.zenrelix.hrms.model.hrmsperformanceholidaybalancep;

import com.fasterxml.jackson.annotation.JsonProperty;
import lombok.Data;

@Data
public class HrmsPerformanceHolidayBalancePInfoVO {

    //id
    @JsonProperty("id")
    private String id;
    /**
     * Kept as plain text, so Jackson copies whatever cdate string arrives without parsing a date
     * format.
     */
    @JsonProperty("cdate")
    private String cdate;
    //用户id
    @JsonProperty("userid")
    private String userid;
    //名称
    @JsonProperty("name")
    private String name;
    //规则属性
    @JsonProperty("attrsValue")
    private String attrsValue;
    //年假
    //年假_年初天数
    @JsonProperty("njPeriodBegin")
    private String njPeriodBegin;
    //年假_周期内增加
    @JsonProperty("njPeriodAdd")
    private String njPeriodAdd;
    //年假_周期内减少
    @JsonProperty("njPeriodReduce")
    private String njPeriodReduce;
    //年假_年末天数
    @JsonProperty("njPeriodEnd")
    private String njPeriodEnd;
    //调休假_年初天数
    @JsonProperty("txjPeriodBegin")
    private String txjPeriodBegin;
    //调休假_周期内增加
    @JsonProperty("txjPeriodAdd")
    private String txjPeriodAdd;
    //调休假_周期内减少
    @JsonProperty("txjPeriodReduce")
    private String txjPeriodReduce;
    //调休假_年末天数
    @JsonProperty("txjPeriodEnd")
    private String txjPeriodEnd;
    //探亲假_年初天数
    @JsonProperty("tqjPeriodBegin")
    private String tqjPeriodBegin;
    //探亲假_周期内增加
    @JsonProperty("tqjPeriodAdd")
    private String tqjPeriodAdd;
    //探亲假_周期内减少
    @JsonProperty("tqjPeriodReduce")
    private String tqjPeriodReduce;
    //探亲假_年末天数
    @JsonProperty("tqjPeriodEnd")
    private String tqjPeriodEnd;
    //育儿假_年初天数
    @JsonProperty("yejPeriodBegin")
    private String yejPeriodBegin;
    //育儿假_周期内增加
    @JsonProperty("yejPeriodAdd")
    private String yejPeriodAdd;
    //育儿假_周期内减少
    @JsonProperty("yejPeriodReduce")
    private String yejPeriodReduce;
    //育儿假_年末天数
    @JsonProperty("yejPeriodEnd")
    private String yejPeriodEnd;
    //其他假_年初天数
    @JsonProperty("qtPeriodBegin")
    private String qtPeriodBegin;
    //其他假_周期内增加
    @JsonProperty("qtPeriodAdd")
    private String qtPeriodAdd;
    //其他假_周期内减少
    @JsonProperty("qtPeriodReduce")
    private String qtPeriodReduce;
    //其他假_年末天数
    @JsonProperty("qtPeriodEnd")
    private String qtPeriodEnd;
}
