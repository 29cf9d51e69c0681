/*
 * Gives database access to attendance calendar entities, adding one date-range query to the
 * generic CRUD inherited from BaseMapper.
 */
package com.zenrelix.hrms.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.zenrelix.hrms.entity.HrmsAttendanceCalendarEntity;
import com.zenrelix.hrms.model.hrmsattendancecalendar.HrmsAttendanceCalendarInfoVO;

import java.util.Date;
import java.util.List;

/**
 * 考勤日历
 *
 */
public interface HrmsAttendanceCalendarMapper extends BaseMapper<HrmsAttendanceCalendarEntity> {
   /**
    * Takes the range bounds as two plain Date arguments and returns calendar view objects rather
    * than entities.
    */
   List<HrmsAttendanceCalendarInfoVO> getAttendanceCalendarByDate(Date startDate, Date endDate);
}
