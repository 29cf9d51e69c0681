package com.zenrelix.hrms.model.hrmsattendancegetapprovaldetail;

import com.fasterxml.jackson.annotation.JsonProperty;
import lombok.Data;

import java.util.Date;

/** 考勤-审批记录出差实体
 */
@Data
public class HrmsAttendanceGetapprovaldetailCc {

    /**
     * 用户id
     */
    @JsonProperty("userid")
    private String userid;

    /**
     * 日期
     */
    @JsonProperty("wdate")
    private Date wdate;

    /**
     * 出差Flag
     */
    @JsonProperty("ccF")
    private String ccF;

    /**
     * 审批编号
     */
    @JsonProperty("id")
    private String id;

    /**
     * 审批单号
     */
    @JsonProperty("spNo")
    private String spNo;

    /**
     * 审批状态
     */
    @JsonProperty("spStatus")
    private String spStatus;

    /**
     * 申请时间
     */
    @JsonProperty("applyTime")
    private String applyTime;

    /**
     * 出差事由
     */
    @JsonProperty("adCcsy")
    private String adCcsy;

    /**
     * 开始时间
     */
    @JsonProperty("adBeginTime")
    private String adBeginTime;

    /**
     * 开始时间（日期小时）
     */
    @JsonProperty("adBeginTimeDateHour")
    private String adBeginTimeDateHour;

    /**
     * 结束时间
     */
    @JsonProperty("adEndTime")
    private String adEndTime;

    /**
     * 结束时间（日期小时）
     */
    @JsonProperty("adEndTimeDateHour")
    private String adEndTimeDateHour;

    /**
     * 打卡时间日期
     */
    @JsonProperty("dt")
    private String dt;

    /**
     * 审批名称
     */
    @JsonProperty("spName")
    private String spName;

}
