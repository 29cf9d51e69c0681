package com.zenrelix.hrms.model.hrmsattendancegetapprovaldetailcc;

import com.zenrelix.common.base.Pagination;
import lombok.Data;

/**
 * 出差审批查询
 */
@Data
public class HrmsAttendanceGetapprovaldetailCcPagination extends Pagination {

    /** 审批单号 */
    private String spNo;

    /** 用户id */
    private String userid;

    /** 出差地点 */
    private String adCcdd;

    /** 开始时间 */
    private String adBeginTime;

    /** 结束时间 */
    private String adEndTime;

    /** 开始时间起（秒） */
    private Integer startTime;

    /** 开始时间止（秒） */
    private Integer endTime;
}
