/*
 * Carries one leave-to-salary record between the service layer and JSON clients: who applied,
 * their organisation and request number, seven per-slot session counts with a total, the leave and
 * salary-conversion figures, the leave period's begin and end times with their flags, handover
 * notes, company and month. The counts are boxed Integers, so an absent value stays null rather
 * than zero. The leave and salary figures are Strings, so callers must parse them before doing any
 * arithmetic.
 */
package com.zenrelix.hrms.model.hrmsperformanceapcbtxjsal;

import com.fasterxml.jackson.annotation.JsonProperty;
import lombok.Data;

import java.util.Date;

@Data
public class HrmsPerformanceApCbTxjSalInfoVO {
    /**
     * 创建时间
     */
    @JsonProperty("cdate")
    private String cdate;

    /**
     * 用户ID
     */
    @JsonProperty("applyUserId")
    private String applyUserId;

    /**
     * 组织名称
     */
    @JsonProperty("orgName")
    private String orgName;

    /**
     * 单号
     */
    @JsonProperty("spNum")
    private String spNum;
    
    /**第一课*/
    @JsonProperty("time0A")
    private Integer time0A;

    /**第二课*/
    @JsonProperty("time9")
    private Integer time9;

    /**第三课*/
    @JsonProperty("time12")
    private Integer time12;

    /**第四课*/
    @JsonProperty("time1730")
    private Integer time1730;

    /**第五课*/
    @JsonProperty("time20")
    private Integer time20;

    /**第六课*/
    @JsonProperty("time22")
    private Integer time22;

    /**第七课*/
    @JsonProperty("time0B")
    private Integer time0B;

    /**总课次*/
    @JsonProperty("time")
    private Integer time;

    /**调休假课次*/
    @JsonProperty("txjCnt")
    private String txjCnt;

    /**课次工资折算*/
    @JsonProperty("salCnt")
    private String salCnt;

    /**是否是抄送信息*/
    @JsonProperty("isCc")
    private String isCc;

    /**调休假申请人名称*/
    @JsonProperty("name")
    private String name;

    /**调休假课次*/
    @JsonProperty("attrsValue")
    private String attrsValue;

    /**开始时间*/
    @JsonProperty("adBeginTime")
    private Date adBeginTime;

    /**开始时间标识*/
    @JsonProperty("dflagBegin")
    private String dflagBegin;

    /**结束时间*/
    @JsonProperty("adEndTime")
    private Date adEndTime;

    /**结束时间标识*/
    @JsonProperty("dflagEnd")
    private String dflagEnd;

    /**交接事宜*/
    @JsonProperty("adJbsy")
    private String adJbsy;

    /**申请人名称*/
    @JsonProperty("applyUserName")
    private String applyUserName;

    /**公司ID*/
    @JsonProperty("companyId")
    private String companyId;

    /**月份*/
    @JsonProperty("period")
    private String period;
}
