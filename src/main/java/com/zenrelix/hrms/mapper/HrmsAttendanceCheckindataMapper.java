/*
 * Reads and updates attendance check-in records, and every custom method takes the same
 * HrmsAttendanceCheckindata object as its filter and value carrier. Besides the inherited
 * BaseMapper CRUD, it offers a date lookup, a general update, four kind-specific updates and two
 * detail queries. MyBatis supplies the implementation at runtime by binding each method to the
 * statement of the same name.
 */
package com.zenrelix.hrms.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.zenrelix.hrms.entity.HrmsAttendanceCheckindataEntity;
import com.zenrelix.hrms.model.hrmsattendancecheckindata.HrmsAttendanceCheckindata;
import com.zenrelix.hrms.model.hrmsattendancecheckindata.HrmsAttendanceCheckindataInfoVO;
import com.zenrelix.hrms.model.hrmsattendancecheckindata.HrmsAttendanceCheckinoptionCcInfo;

import java.util.List;

/**
 * 考勤
 *
 */
public interface HrmsAttendanceCheckindataMapper extends BaseMapper<HrmsAttendanceCheckindataEntity> {
   /**
    * Uses the same argument type as the updates, so a caller can query with one object and then
    * pass it on to an update.
    */
   List<HrmsAttendanceCheckindata> getAttendanceCheckinByDate(HrmsAttendanceCheckindata hrmsAttendanceCheckindata);


   Integer updateAttendanceCheckin(HrmsAttendanceCheckindata hrmsAttendanceCheckindata);

   /**
    * QJ, CC, WC and BK each have their own update statement.
    */
   Integer updateAttendanceCheckinByQJ(HrmsAttendanceCheckindata hrmsAttendanceCheckindata);

   Integer updateAttendanceCheckinByCC(HrmsAttendanceCheckindata hrmsAttendanceCheckindata);

   Integer updateAttendanceCheckinByWC(HrmsAttendanceCheckindata hrmsAttendanceCheckindata);

   Integer updateAttendanceCheckinByBK(HrmsAttendanceCheckindata hrmsAttendanceCheckindata);

   List<HrmsAttendanceCheckindataInfoVO> getApprovalDetailBk(HrmsAttendanceCheckindata hrmsAttendanceCheckindata);

   List<HrmsAttendanceCheckinoptionCcInfo> getOptionCcDataByDate(HrmsAttendanceCheckindata hrmsAttendanceCheckindata);
}
