package com.zenrelix.visit.model.attendanceCalendar;

import lombok.Data;

import java.util.Date;

/**
 * 考勤日历
 */
@Data
public class AttendanceCalendarModel {
    /** 主键 */
    private Integer id;
    /** 日期 */
    private Date wdate;
    /** 是否工作日 */
    private Integer worktime;
    /** 所在周的开始日期 */
    private Date weekstart;
    /** 是否三倍工资 */
    private Integer triplesalary;
}
