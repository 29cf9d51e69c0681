/*
 * Holds paging state from Pagination plus string query values for an export request.
 */
package com.zenrelix.hrms.model.hrmsattendancecalendar;

import com.zenrelix.common.base.Pagination;
import lombok.Data;

/**
 * Generated equals and hashCode skip the inherited Pagination fields.
 */
@Data
public class HrmsAttendanceCalendarPaginationExportModel extends Pagination {

    private String selectKey;

    private String json;

    private String dataType;

    private String wdate;

    private String worktime;

    private String weekstart;

    private String triplesalary;
}
