/*
 * Holds one JSON payload as plain text fields, bound by Jackson through the property names given
 * on each field, with no parsing or checks of its own.
 */
package com.zenrelix.hrms.model.hrmsperformanceapcbtxjsal;

import com.fasterxml.jackson.annotation.JsonProperty;
import lombok.Data;

/**
 * Lombok generates the getters and setters, plus equals, hashCode and toString over every field.
 */
@Data
public class HrmsPerformanceApCbTxjSalCrForm {
    /**
     * Every value stays a String, so binding does no type conversion, and a key missing from the
     * JSON leaves its field null.
     */
    @JsonProperty("cdate")
    private String cdate;
    @JsonProperty("applyUserId")
    private String applyUserId;

    @JsonProperty("spNum")
    private String spNum;


    @JsonProperty("time0A")
    private String time0A;


    @JsonProperty("time9")
    private String time9;


    @JsonProperty("time12")
    private String time12;


    @JsonProperty("time1730")
    private String time1730;


    @JsonProperty("time20")
    private String time20;


    @JsonProperty("time22")
    private String time22;

    @JsonProperty("time0B")
    private String time0B;



    @JsonProperty("time")
    private String time;


    @JsonProperty("txjCnt")
    private String txjCnt;


    @JsonProperty("salCnt")
    private String salCnt;


    @JsonProperty("isCc")
    private String isCc;

    @JsonProperty("name")
    private String name;



    @JsonProperty("attrsValue")
    private String attrsValue;

    /**
     * Both bounds are kept unparsed; nothing here checks their format or order.
     */
    @JsonProperty("adBeginTime")
    private String adBeginTime;
    @JsonProperty("adEndTime")
    private String adEndTime;

    @JsonProperty("companyId")
    private String companyId;

    @JsonProperty("period")
    private String period;

}
