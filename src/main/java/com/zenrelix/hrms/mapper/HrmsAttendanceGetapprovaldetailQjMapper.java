/*
 * Gives access to QJ approval-detail entities and reads approval details of four kinds, Bk, Qj, Wc
 * and Cc. Each of these four takes an HrmsAttendanceCheckindata filter and returns its own model
 * type. The date-range query instead returns raw entities for the two Date bounds it is given.
 */
package com.zenrelix.hrms.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.zenrelix.hrms.entity.HrmsAttendanceGetapprovaldetailQjEntity;
import com.zenrelix.hrms.model.hrmsattendancecheckindata.HrmsAttendanceCheckindata;
import com.zenrelix.hrms.model.hrmsattendancegetapprovaldetail.HrmsAttendanceGetapprovaldetailBk;
import com.zenrelix.hrms.model.hrmsattendancegetapprovaldetail.HrmsAttendanceGetapprovaldetailCc;
import com.zenrelix.hrms.model.hrmsattendancegetapprovaldetail.HrmsAttendanceGetapprovaldetailQj;
import com.zenrelix.hrms.model.hrmsattendancegetapprovaldetail.HrmsAttendanceGetapprovaldetailWc;

import io.lettuce.core.dynamic.annotation.Param;

import java.util.Date;
import java.util.List;

/**
 * 考勤
 *
 */
public interface HrmsAttendanceGetapprovaldetailQjMapper extends BaseMapper<HrmsAttendanceGetapprovaldetailQjEntity> {
   /**
    * Returns full entities rather than a model type, unlike the four detail queries below it.
    */
   List<HrmsAttendanceGetapprovaldetailQjEntity> getAttendanceQjByDate(@Param("wdateStart") Date startDate,@Param("wdateEnd") Date endDate);
   List<HrmsAttendanceGetapprovaldetailBk> getApprovalDetailBk(HrmsAttendanceCheckindata hrmsAttendanceCheckindata);
   List<HrmsAttendanceGetapprovaldetailQj> getApprovalDetailQJ(HrmsAttendanceCheckindata hrmsAttendanceCheckindata);
   List<HrmsAttendanceGetapprovaldetailWc> getApprovalDetailWc(HrmsAttendanceCheckindata hrmsAttendanceCheckindata);
   List<HrmsAttendanceGetapprovaldetailCc> getApprovalDetailCc(HrmsAttendanceCheckindata hrmsAttendanceCheckindata);
}
