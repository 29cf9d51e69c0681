/*
 * Holds one submitted record as a plain data holder. Jackson binds each JSON key to the field of
 * the same name, and Lombok supplies the accessors, equals, hashCode and toString. Every value
 * stays a String, including dates, counts, the time-slot figures and the yes/no flag, so parsing
 * and validation fall to whoever reads the form.
 */
package com.zenrelix.hrms.model.hrmsperformanceapcbtxjsal;

import com.fasterxml.jackson.annotation.JsonProperty;
import lombok.Data;

/**
 * The generated equals and hashCode compare every field, including id, so two forms that differ
 * only in id are unequal.
 */
@Data
public class HrmsPerformanceApCbTxjSalUpForm {
    private String id;
    /**
     * 提交日期
     */
    @JsonProperty("cdate")
    private String cdate;
    /**
     * 申请人
     */
    @JsonProperty("applyUserId")
    private String applyUserId;
    /**
     * 审批编号
     */
    @JsonProperty("spNum")
    private String spNum;
    /**
     * 0:00-8:00
     */
    @JsonProperty("time0A")
    private String time0A;
    /**
     * 9:00-11:00
     */
    @JsonProperty("time9")
    private String time9;
    /**
     * 12:00-17:00
     */
    @JsonProperty("time12")
    private String time12;
    /**
     * 17:30-19:00
     */
    @JsonProperty("time1730")
    private String time1730;
    /**
     * 20:00-21:00
     */
    @JsonProperty("time20")
    private String time20;
    /**
     * 22:00-00:00
     */
    @JsonProperty("time22")
    private String time22;
    /**
     * 0:00-次日2:00
     */
    @JsonProperty("time0B")
    private String time0B;
    /**
     * 累计接听量
     */
    @JsonProperty("time")
    private String time;
    /**
     * 本月提成接听量
     */
    @JsonProperty("txjCnt")
    private String txjCnt;
    /**
     * 本月有效接单量
     */
    @JsonProperty("salCnt")
    private String salCnt;
    /**
     * 是否cc800单或以上
     */
    @JsonProperty("isCc")
    private String isCc;
    /**
     * 姓名
     */
    @JsonProperty("name")
    private String name;
    /**
     * 工号
     */
    @JsonProperty("attrsValue")
    private String attrsValue;
    /**
     * 有效开始时间
     */
    @JsonProperty("adBeginTime")
    private String adBeginTime;
    /**
     * 有效截止时间
     */
    @JsonProperty("adEndTime")
    private String adEndTime;
    /**
     * 公司id
     */
    @JsonProperty("companyId")
    private String companyId;
    /**
     * 补贴周期
     */
    @JsonProperty("period")
    private String period;
}
