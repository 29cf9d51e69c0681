/*
 * Inserts, reads and updates HrmsPerformanceApCbTxjSalEntity rows. Most methods are driven by the
 * HrmsAttendanceCheckindata object that the attendance mappers also use, while one query takes a
 * start and an end Date.
 */
package com.zenrelix.hrms.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.zenrelix.hrms.entity.HrmsPerformanceApCbTxjSalEntity;
import com.zenrelix.hrms.model.hrmsattendancecheckindata.HrmsAttendanceCheckindata;

import java.util.Date;
import java.util.List;

public interface HrmsPerformanceApCbTxjSalMapper extends BaseMapper<HrmsPerformanceApCbTxjSalEntity> {
    Integer insertTxjSal(HrmsAttendanceCheckindata hrmsAttendanceCheckindata);

   List<HrmsPerformanceApCbTxjSalEntity> getJbByDate(HrmsAttendanceCheckindata hrmsAttendanceCheckindata);
   Integer updateTxjSal(HrmsAttendanceCheckindata hrmsAttendanceCheckindata);

   Integer updateIsCC(HrmsAttendanceCheckindata hrmsAttendanceCheckindata);

   /**
    * Unlike getJbByDate, this takes bare Date bounds rather than a check-in object.
    */
   List<HrmsPerformanceApCbTxjSalEntity> getJbTxjByDate(Date startDate, Date endDate);
}
