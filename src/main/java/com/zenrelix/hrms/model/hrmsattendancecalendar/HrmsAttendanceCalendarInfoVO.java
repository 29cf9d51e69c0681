/*
 * Holds one attendance calendar entry with the same string fields as the form type, plus
 * wdateStart and wdateEnd as Date values for a date range. Jackson maps each field under its
 * @JsonProperty key.
 */
package com.zenrelix.hrms.model.hrmsattendancecalendar;

import com.fasterxml.jackson.annotation.JsonProperty;
import lombok.Data;

import java.util.Date;

/**
 * Only the two range bounds are typed as Date, so wdate stays raw text while those two go through
 * Jackson's date handling.
 */
@Data
public class HrmsAttendanceCalendarInfoVO {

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

    /**
     * 日期区间起始
     */
    @JsonProperty("wdateStart")
    private Date wdateStart;

    /**
     * 日期区间结束
     */
    @JsonProperty("wdateEnd")
    private Date wdateEnd;

}
