/*
 * Combines the paging settings inherited from Pagination with string filters over the check-in
 * option fields, plus selectKey, json and dataType; Lombok's @Data generates the accessors.
 */
package com.zenrelix.hrms.model.hrmsattendancecheckinoptioncc;

import com.zenrelix.common.base.Pagination;
import lombok.Data;

@Data
public class HrmsAttendanceCheckinoptionCcPaginationExportModel extends Pagination {
    /**
     * All fields here are Strings, so numeric or time values arrive as unparsed text.
     */
    private String selectKey;
    private String json;
    private String dataType;
    private String userid;
    private String ccWorkSec;
    private String ccOfworkSec;
    private String ccRemindWorkSec;
    private String ccRemindOfworkSec;
    private String flexTime;
    private String noneedOffwork;
    private String limitAheadtime;
    private String dt;
}
