/*
 * Holds the update payload for one check-in option record: Jackson binds each named JSON property
 * to the matching String field, and Lombok's @Data supplies the getters, setters, equals, hashCode
 * and toString.
 */
package com.zenrelix.hrms.model.hrmsattendancecheckinoptioncc;

import com.fasterxml.jackson.annotation.JsonProperty;
import lombok.Data;

@Data
public class HrmsAttendanceCheckinoptionCcUpForm {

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

    @JsonProperty("dt")
    private String dt;
}
