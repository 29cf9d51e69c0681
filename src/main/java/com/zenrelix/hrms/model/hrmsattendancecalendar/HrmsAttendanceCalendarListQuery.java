/*
 * Filter fields for listing attendance calendar entries, carried as plain strings on top of the
 * paging fields inherited from Pagination.
 */
package com.zenrelix.hrms.model.hrmsattendancecalendar;

import com.zenrelix.common.base.Pagination;
import lombok.Data;

@Data
public class HrmsAttendanceCalendarListQuery  extends Pagination {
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
}
