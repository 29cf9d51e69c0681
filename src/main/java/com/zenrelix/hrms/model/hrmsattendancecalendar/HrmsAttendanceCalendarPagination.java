/*
 * Paging request for attendance calendar entries, adding string filters to the inherited
 * Pagination fields.
 */
package com.zenrelix.hrms.model.hrmsattendancecalendar;

import com.zenrelix.common.base.Pagination;
import lombok.Data;

import java.util.Date;
import java.util.List;

@Data
public class HrmsAttendanceCalendarPagination extends Pagination {
    /**
     * 日期
     */
    private String wdate;

    /**
     * 上班时长
     */
    private String worktime;

    /**
     * 每周起始日
     */
    private String weekstart;

    /**
     * 法定三倍薪资
     */
    private String triplesalary;

    private String menuId;

    /**
     * Holds dates as a list of Date values alongside the single wdate string; nothing here limits
     * its size or order.
     */
    private List<Date> wdateList;
}
