/*
 * Holds one row of an attendance calendar listing, with every field, including the date, kept as a
 * string.
 */
package com.zenrelix.hrms.model.hrmsattendancecalendar;

import com.fasterxml.jackson.annotation.JsonProperty;
import lombok.Data;

@Data
public class HrmsAttendanceCalendarListVO {

    /**
     * 主键
     */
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
