package com.zenrelix.visit.service;

import com.zenrelix.visit.model.attendanceCalendar.AttendanceCalendarModel;

import java.util.Date;
import java.util.List;

/**
 * 考勤日历（由人事模块提供）
 */
public interface AttendanceCalendarService {

    /**
     * 日期区间内的日历
     */
    List<AttendanceCalendarModel> getListByWdate(Date wdateStart, Date wdateEnd);

    /**
     * 某日之前的若干天日历
     */
    List<AttendanceCalendarModel> getBeforeWorkDate(Date startDate, Integer num, boolean isExcludeNotWork);
}
