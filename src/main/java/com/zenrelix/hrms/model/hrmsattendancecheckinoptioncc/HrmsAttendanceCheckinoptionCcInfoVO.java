/*
 * Holds one check-in option record as JSON, with the same ten keys as
 * HrmsAttendanceCheckinoptionCcCrForm. @JsonProperty ties each key to its field name, and Lombok's
 * @Data supplies the accessors, equals, hashCode and toString.
 */
package com.zenrelix.hrms.model.hrmsattendancecheckinoptioncc;

import com.fasterxml.jackson.annotation.JsonProperty;
import lombok.Data;

/**
 *
 * Id 主键
Userid 
CcWorkSec 上班考勤状态为带薪事假
CcOfworkSec 下班考勤状态为带薪事假
CcRemindWorkSec 上班考勤状态提醒为带薪事假
CcRemindOfworkSec 下班考勤状态提醒为带薪事假
FlexTime 非指定班次上下班考勤规则：区间时间，该值为空时为状态为“自由班次”，单位分钟
NoneedOffwork 当天无需下班卡（1-是，0-否）
LimitAheadtime 上下班允许提前打卡，空为不允许，单位分钟
Dt 数据同步日期

 */
@Data
public class HrmsAttendanceCheckinoptionCcInfoVO {
    @JsonProperty("id")
    private String id;
    @JsonProperty("userid")
    private String userid;
    @JsonProperty("ccWorkSec")
    private String ccWorkSec;
    @JsonProperty("ccOfworkSec")
    private String ccOfworkSec;
    @JsonProperty("ccRemindWorkSec")
    private String ccRemindWorkSec;
    @JsonProperty("ccRemindOfworkSec")
    private String ccRemindOfworkSec;
    @JsonProperty("flexTime")
    private String flexTime;
    @JsonProperty("noneedOffwork")
    private String noneedOffwork;
    @JsonProperty("limitAheadtime")
    private String limitAheadtime;
    /**
     * The sync date is a String as well, so Jackson enforces no date format on it when binding.
     */
    @JsonProperty("dt")
    private String dt;
}
