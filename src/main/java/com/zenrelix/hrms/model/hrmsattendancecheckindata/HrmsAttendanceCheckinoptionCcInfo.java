/*
 * Plain data holder whose Jackson annotations bind each field to the JSON key of the same name,
 * while Lombok @Data generates the getters, setters, equals, hashCode and toString.
 */
package com.zenrelix.hrms.model.hrmsattendancecheckindata;

import com.fasterxml.jackson.annotation.JsonProperty;
import lombok.Data;

import java.util.Date;

@Data
public class HrmsAttendanceCheckinoptionCcInfo {
    @JsonProperty("id")
    private String id;

    @JsonProperty("userid")
    private String userid;

    @JsonProperty("workSec")
    private String workSec;

    /**
     * These timing fields and flexTime are boxed Long, so a missing JSON key leaves them null
     * rather than zero, whereas workSec stays a String.
     */
    @JsonProperty("ccWorkSec")
    private Long ccWorkSec;

    @JsonProperty("ccOffWorkSec")
    private Long ccOffWorkSec;

    @JsonProperty("ccRemindWorkSec")
    private Long ccRemindWorkSec;

    @JsonProperty("ccRemindOffWorkSec")
    private Long ccRemindOffWorkSec;

    @JsonProperty("flexTime")
    private Long flexTime;

    @JsonProperty("noneedOffwork")
    private String noneedOffwork;

    @JsonProperty("dt")
    private Date dt;
}
