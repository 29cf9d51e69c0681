/*
 * Carries one check-in copy-option record as a Lombok @Data bean, whose fields Jackson reads and
 * writes under the names given in each @JsonProperty. Every value, including the minute count and
 * the date, is held as a String.
 */
package com.zenrelix.hrms.model.hrmsattendancecheckinoptioncc;

import com.fasterxml.jackson.annotation.JsonProperty;
import lombok.Data;

@Data
public class HrmsAttendanceCheckinoptionCcListVO {
    private String id;

    /**员工id**/
    @JsonProperty("userid")
    private String userid;

    /**上班抄送**/
    @JsonProperty("ccWorkSec")
    private String ccWorkSec;

    /**下班抄送**/
    @JsonProperty("ccOfworkSec")
    private String ccOfworkSec;

    /**上班未打卡抄送**/
    @JsonProperty("ccRemindWorkSec")
    private String ccRemindWorkSec;

    /**下班未打卡抄送**/
    @JsonProperty("ccRemindOfworkSec")
    private String ccRemindOfworkSec;

    /**弹性时间**/
    @JsonProperty("flexTime")
    private String flexTime;

    /**不需要打下班卡**/
    @JsonProperty("noneedOffwork")
    private String noneedOffwork;

    /**最大提前时间(分钟)**/
    @JsonProperty("limitAheadtime")
    private String limitAheadtime;

    /**日期**/
    @JsonProperty("dt")
    private String dt;
}
