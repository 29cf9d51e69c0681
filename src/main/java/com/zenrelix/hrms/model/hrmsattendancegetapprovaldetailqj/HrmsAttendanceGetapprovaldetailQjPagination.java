/*
 * Holds list-query parameters for the leave form: string copies of its fields, paging settings
 * inherited from Pagination, plus a menu id and a date.
 */
package com.zenrelix.hrms.model.hrmsattendancegetapprovaldetailqj;

import com.zenrelix.common.base.Pagination;
import lombok.Data;

import java.util.Date;

/**
 * 考勤假勤表单列表查询
 *
 */
@Data
public class HrmsAttendanceGetapprovaldetailQjPagination extends Pagination {
    /** 状态 */
    private String spStatus;
    /** 申请时间 */
    private String applyTime;
    /** 请假类型 */
    private String adSmartSelect;
    /** 请假开始时间 */
    private String adBeginTime;
    /** 请假结束时间 */
    private String adEndTime;
    /** 请假时长 */
    private String adDuration;
    /** 请假事由 */
    private String adQjsy;
    /** 上传附件 */
    private String adSmfj;

    private String menuId;
    /**
     * Unlike the form fields above, typed as java.util.Date rather than String.
     */
    private Date dt;
}
