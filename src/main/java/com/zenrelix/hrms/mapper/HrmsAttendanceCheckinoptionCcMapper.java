/*
 * Queries HrmsAttendanceCheckinoptionCc records, filtering on the fields set in the object that is
 * passed in.
 */
package com.zenrelix.hrms.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.zenrelix.hrms.entity.HrmsAttendanceCheckinoptionCcEntity;
import com.zenrelix.hrms.model.hrmsattendancecheckinoptioncc.HrmsAttendanceCheckinoptionCc;

import java.util.List;

/**
 * 考勤
 *
 */
public interface HrmsAttendanceCheckinoptionCcMapper extends BaseMapper<HrmsAttendanceCheckinoptionCcEntity> {
   /**
    * Returns a list, not a single row, so callers must handle both zero and several matches.
    */
   List<HrmsAttendanceCheckinoptionCc> getAllByUseridAndDt(HrmsAttendanceCheckinoptionCc cc);

   List<HrmsAttendanceCheckinoptionCc> getAllByDt(HrmsAttendanceCheckinoptionCc cc);
}
