package com.zenrelix.hrms.model.hrmsattendancecheckinoptioncc;

import com.zenrelix.common.base.Pagination;
import lombok.Data;

/**
 *
 * Userid 
CcWorkSec 上班考勤状态为带薪事假
CcOfworkSec 下班考勤状态为带薪事假
CcRemindWorkSec 上班考勤状态提醒为带薪事假
CcRemindOfworkSec 下班考勤状态提醒为带薪事假
FlexTime 非指定班次上下班考勤规则：区间时间，该值为空时为状态为“自由班次”，单位分钟
NoneedOffwork 当天无需下班卡（1-是，0-否）
LimitAheadtime 上下班允许提前打卡，空为不允许，单位分钟
Dt 数据同步日期

 */
@Data
public class HrmsAttendanceCheckinoptionCcListQuery extends Pagination {

    private String userid;
    private String ccWorkSec;
    private String ccOfworkSec;
    private String ccRemindWorkSec;
    private String ccRemindOfworkSec;
    private String flexTime;
    private String noneedOffwork;
    private String limitAheadtime;
    private String dt;

    /**
     * menuId matches no record field listed above.
     */
    private String menuId;

}
