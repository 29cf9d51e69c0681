/*
 * Paging query criteria that take their paging fields from Pagination and add approval number,
 * applicant userid, begin and end times and a menu id; Lombok generates the accessors.
 */
package com.zenrelix.hrms.model.hrmsattendancegetapprovaldetailjb;

import com.zenrelix.common.base.Pagination;
import lombok.Data;

/**
 * 获取审批申请详情(加班)
 *
 */
@Data
public class HrmsAttendanceGetapprovaldetailJbPagination extends Pagination {
    /**
     * 审批编号
     */
    private String spNo;
    /**
     * 申请人userid
     */
    private String userid;
    /**
     * 加班开始时间
     */
    private String adBeginTime;
    /**
     * 加班结束时间
     */
    private String adEndTime;

    private String menuId;
}
