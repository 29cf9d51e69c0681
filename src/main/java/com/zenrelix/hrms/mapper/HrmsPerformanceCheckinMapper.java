/*
 * Maintains attendance statistics entities. It updates counts from an entity, reads rows matched
 * by a check-in filter, builds report rows for a paginated filter and lists CC approval view
 * objects for a date range. Each method takes a different argument type, so the caller picks a
 * method by the input it holds.
 */
package com.zenrelix.hrms.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.zenrelix.hrms.entity.HrmsPerformanceCheckinEntity;
import com.zenrelix.hrms.model.hrmsattendancecheckindata.HrmsAttendanceCheckindata;
import com.zenrelix.hrms.model.hrmsattendancecheckindata.HrmsPerformanceCheckinReport;
import com.zenrelix.hrms.model.hrmsattendancegetapprovaldetailcc.HrmsAttendanceGetapprovaldetailCcInfoVO;
import com.zenrelix.hrms.model.hrmsperformanceapcbtxjsal.HrmsPerformanceApCbTxjSalPagination;

import java.util.Date;
import java.util.List;

/**
 * 员工考勤统计
 *
 */
public interface HrmsPerformanceCheckinMapper extends BaseMapper<HrmsPerformanceCheckinEntity> {

    Integer updateCnt(HrmsPerformanceCheckinEntity hrmsPerformanceCheckinEntity);

    List<HrmsPerformanceCheckinEntity> getAttendanceqj(HrmsAttendanceCheckindata hrmsAttendanceCheckindata);

    List<HrmsPerformanceCheckinReport> getListReport(HrmsPerformanceApCbTxjSalPagination pagination);

    List<HrmsAttendanceGetapprovaldetailCcInfoVO> getCCListByDate(Date startDate, Date endDate);
}
