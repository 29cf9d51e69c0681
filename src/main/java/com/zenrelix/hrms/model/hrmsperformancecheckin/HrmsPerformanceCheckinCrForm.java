/*
 * Holds one record's fields as a plain data object that Jackson fills from, or writes to, JSON,
 * with each field bound to the key named in its annotation.
 */
package com.zenrelix.hrms.model.hrmsperformancecheckin;

import com.fasterxml.jackson.annotation.JsonProperty;
import lombok.Data;

/**
 * Lombok adds getters, setters, equals, hashCode and toString over every field; with no final
 * fields, the no-argument constructor stays, which Jackson uses before setting values.
 */
@Data
public class HrmsPerformanceCheckinCrForm{
    /**
     * String fields keep values as text with no parsing or checks, so an absent key leaves null.
     */
    @JsonProperty("cdate")
    private String cdate;
    @JsonProperty("companyId")
    private String companyId;
    @JsonProperty("wdate")
    private String wdate;
    @JsonProperty("userid")
    private String userid;
    @JsonProperty("name")
    private String name;
    @JsonProperty("attrsValue")
    private String attrsValue;
    @JsonProperty("dflag")
    private String dflag;
    @JsonProperty("iscc")
    private String iscc;
    @JsonProperty("workSec")
    private String workSec;
    /**
     * The explicit name matters here because Jackson would otherwise derive "acheckinTime" from
     * the generated getter getACheckinTime.
     */
    @JsonProperty("aCheckinTime")
    private String aCheckinTime;
    @JsonProperty("ctype")
    private String ctype;
    @JsonProperty("cd")
    private String cd;
    @JsonProperty("zt")
    private String zt;
    @JsonProperty("bkCnt")
    private String bkCnt;
    @JsonProperty("wjdkCnt")
    private String wjdkCnt;
    @JsonProperty("ssjCnt")
    private String ssjCnt;
    @JsonProperty("kgCnt")
    private String kgCnt;
    @JsonProperty("bjCnt")
    private String bjCnt;
    @JsonProperty("hjCnt")
    private String hjCnt;
    @JsonProperty("sjCnt")
    private String sjCnt;
    @JsonProperty("qtCnt")
    private String qtCnt;
    @JsonProperty("qjF")
    private String qjF;
    @JsonProperty("ccF")
    private String ccF;
    @JsonProperty("wcF")
    private String wcF;
    @JsonProperty("tqCnt")
    private String tqCnt;
    @JsonProperty("aCheckinTimeTwo")
    private String aCheckinTimeTwo;
    @JsonProperty("aCheckinTimeThree")
    private String aCheckinTimeThree;
    @JsonProperty("specialCrowd")
    private String specialCrowd;
    @JsonProperty("description")
    private String description;
    @JsonProperty("resultType")
    private String resultType;
    @JsonProperty("currentDayResult")
    private String currentDayResult;
    @JsonProperty("bCheckinAddress")
    private String bCheckinAddress;
    @JsonProperty("aCheckinAddress")
    private String aCheckinAddress;
    @JsonProperty("groupname")
    private String groupname;
    /**
     * This is the only non-String field; it is a boxed Float, so a missing key stays null rather
     * than zero.
     */
    @JsonProperty("yejCnt")
    private Float yejCnt;
}
