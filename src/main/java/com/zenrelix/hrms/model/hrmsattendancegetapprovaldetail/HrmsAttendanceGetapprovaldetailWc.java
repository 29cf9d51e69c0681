package com.zenrelix.hrms.model.hrmsattendancegetapprovaldetail;

import com.fasterxml.jackson.annotation.JsonProperty;
import lombok.Data;

import java.util.Date;

/**
 * 考勤-审批记录外出实体
 */
@Data
public class HrmsAttendanceGetapprovaldetailWc {

    /** 用户id */
    @JsonProperty("userid")
    private String userid;

    /** 审批单号 */
    @JsonProperty("spNo")
    private String spNo;

    /** 审批名称 */
    @JsonProperty("spName")
    private String spName;

    /** 外出事由 */
    @JsonProperty("adWcsy")
    private String adWcsy;

    /** 外出地点 */
    @JsonProperty("adWcdd")
    private String adWcdd;

    /** 开始时间 */
    @JsonProperty("adBeginTime")
    private Date adBeginTime;

    /** 结束时间 */
    @JsonProperty("adEndTime")
    private Date adEndTime;

    /** 打卡时间日期 */
    @JsonProperty("dt")
    private String dt;
}
