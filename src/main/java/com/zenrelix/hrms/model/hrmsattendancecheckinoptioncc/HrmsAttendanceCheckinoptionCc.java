/*
 * Lombok @Data holder without Jackson annotations, in which every field except the three Date
 * fields is a String, unlike the Long timing fields of the JSON-bound class.
 */
package com.zenrelix.hrms.model.hrmsattendancecheckinoptioncc;

import lombok.Data;

import java.util.Date;

@Data
public class HrmsAttendanceCheckinoptionCc {
    private String userid;
    private String ccWorkSec;
    private String ccOffworkSec;
    private String workSec;
    private String ccRemindWorkSec;
    private String ccRemindOffworkSec;
    private String flexTime;
    private String noneedOffwork;
    private String limitAheadtime;
    private Date dt;
    private Date dtBegin;
    private Date dtEnd;
}
