/*
 * Holds one row of a per-person attendance and leave report as a bean that Jackson can fill from
 * JSON or write to JSON. Every value is a String, so counts and day balances are never parsed or
 * checked here, and unset fields stay null. Lombok supplies the accessors, equals, hashCode and
 * toString.
 */
package com.zenrelix.hrms.model.hrmsattendancecheckindata;

import com.fasterxml.jackson.annotation.JsonProperty;
import lombok.Data;

/**
 * Lombok skips any setter already written by hand, so the eight explicit yej and qt setters below
 * are kept while getters are still generated for every field.
 */
@Data
public class HrmsPerformanceCheckinReport {

    private String userid;
    private String name;
    private String orgName;
    private String cdate;
    private String cd;
    private String zt;

    //打卡次数
    private String bkCnt;
    private String wjdkCnt;
    private String ssjCnt;
    private String kgCnt;
    //异常
    private String bjCnt;
    private String hjCnt;
    private String cjCnt;
    private String hljCnt;
    private String txjCnt;

    //请假
    private String njCnt;
    private String sjCnt;
    private String qtCnt;
    private String tqCnt;

    //年假天数
    private String njPeriodBegin;
    private String njPeriodReduce;
    private String njPeriodEnd;

    // 调休假天数
    private String txjPeriodBegin;
    /**
     * Each Begin/Add/Reduce/End group is stored as four separate values, and nothing in the class
     * derives End from the others.
     */
    private String txjPeriodAdd;
    private String txjPeriodReduce;
    private String txjPeriodEnd;

    private String tqjPeriodBegin;
    private String tqjPeriodAdd;
    private String tqjPeriodReduce;
    private String tqjPeriodEnd;

    /**
     * Explicit names here and on the qt fields stay exactly as written even if the ObjectMapper
     * applies a naming strategy such as snake_case.
     */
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

    /**
     * The same name on the setter binds incoming JSON with this key to this setter.
     */
    @JsonProperty("yejPeriodBegin")
    public void setYejPeriodBegin(String yejPeriodBegin) {
        this.yejPeriodBegin = yejPeriodBegin;
    }

    @JsonProperty("yejPeriodAdd")
    public void setYejPeriodAdd(String yejPeriodAdd) {
        this.yejPeriodAdd = yejPeriodAdd;
    }

    @JsonProperty("yejPeriodReduce")
    public void setYejPeriodReduce(String yejPeriodReduce) {
        this.yejPeriodReduce = yejPeriodReduce;
    }

    @JsonProperty("yejPeriodEnd")
    public void setYejPeriodEnd(String yejPeriodEnd) {
        this.yejPeriodEnd = yejPeriodEnd;
    }

    @JsonProperty("qtPeriodBegin")
    public void setQtPeriodBegin(String qtPeriodBegin) {
        this.qtPeriodBegin = qtPeriodBegin;
    }

    @JsonProperty("qtPeriodAdd")
    public void setQtPeriodAdd(String qtPeriodAdd) {
        this.qtPeriodAdd = qtPeriodAdd;
    }

    @JsonProperty("qtPeriodReduce")
    public void setQtPeriodReduce(String qtPeriodReduce) {
        this.qtPeriodReduce = qtPeriodReduce;
    }

    @JsonProperty("qtPeriodEnd")
    public void setQtPeriodEnd(String qtPeriodEnd) {
        this.qtPeriodEnd = qtPeriodEnd;
    }

}
