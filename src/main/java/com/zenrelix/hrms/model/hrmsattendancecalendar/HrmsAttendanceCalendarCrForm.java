/*
 * Holds one attendance calendar entry as bound from JSON, with each field read and written under
 * its @JsonProperty key and every value, including the date, kept as text.
 */
package com.zenrelix.hrms.model.hrmsattendancecalendar;

import com.fasterxml.jackson.annotation.JsonProperty;
import lombok.Data;

@Data
public class HrmsAttendanceCalendarCrForm {

    /**
     * 主键
     */
    @JsonProperty("id")
    private String id;

    /**
     * 日期
     */
    @JsonProperty("wdate")
    private String wdate;

    /**
     * 上班时长
     */
    @JsonProperty("worktime")
    private String worktime;

    /**
     * 每周起始日
     */
    @JsonProperty("weekstart")
    private String weekstart;

    /**
     * 法定三倍薪资
     */
    @JsonProperty("triplesalary")
    private String triplesalary;

}
