/*
 * Holds the filters for a paged query of check-in copy-option records, adding String fields to
 * those inherited from Pagination, with accessors generated by Lombok @Data.
 */
package com.zenrelix.hrms.model.hrmsattendancecheckinoptioncc;

import com.zenrelix.common.base.Pagination;
import lombok.Data;

@Data
public class HrmsAttendanceCheckinoptionCcPagination extends Pagination {
    /**员工id**/
    private String userid;

    /**上班抄送**/
    private String ccWorkSec;

    /**下班抄送**/
    private String ccOfworkSec;

    /**上班未打卡抄送**/
    private String ccRemindWorkSec;

    /**下班未打卡抄送**/
    private String ccRemindOfworkSec;

    /**弹性时间**/
    private String flexTime;

    /**不需要打下班卡**/
    private String noneedOffwork;

    /**最大提前时间(分钟)**/
    private String limitAheadtime;
    /**日期**/
    private String dt;

    /**
     * Unlike the other fields here, this one has no counterpart in the list VO.
     */
    private String menuId;
}
