/*
 * Jackson-bound form whose values all stay unparsed strings.
 */
package com.zenrelix.hrms.model.hrmsattendancecalendar;

import com.fasterxml.jackson.annotation.JsonProperty;
import lombok.Data;

@Data
public class HrmsAttendanceCalendarUpForm {

    /**
     * Unannotated, so Jackson uses the key derived from its Lombok getter.
     */
    private String id;

    @JsonProperty("wdate")
    private String wdate;

    @JsonProperty("worktime")
    private String worktime;

    @JsonProperty("weekstart")
    private String weekstart;

    @JsonProperty("triplesalary")
    private String triplesalary;
}
