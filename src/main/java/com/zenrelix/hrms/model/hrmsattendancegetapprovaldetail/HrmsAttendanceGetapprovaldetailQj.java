package com.zenrelix.hrms.model.hrmsattendancegetapprovaldetail;

import com.fasterxml.jackson.annotation.JsonProperty;
import lombok.Data;

import java.util.Date;

/** 考勤-审批记录请假实体
 */
@Data
public class HrmsAttendanceGetapprovaldetailQj {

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
     * 假类型
     */
    @JsonProperty("adSmartSelect")
    private String adSmartSelect;

    /**
     * 请假Flag
     */
    @JsonProperty("qjF")
    private String qjF;

    /**
     * 请假时长
     */
    @JsonProperty("cnt")
    private Float cnt;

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
     * 开始时间
     */
    @JsonProperty("adBeginTime")
    private String adBeginTime;

    /**
     * 结束时间
     */
    @JsonProperty("adEndTime")
    private String adEndTime;

    /**
     * 时长
     */
    @JsonProperty("adDuration")
    private String adDuration;

    /**
     * 请假事由
     */
    @JsonProperty("adQjsy")
    private String adQjsy;

    /**
     * 特殊附件
     */
    @JsonProperty("adSmfj")
    private String adSmfj;


}
