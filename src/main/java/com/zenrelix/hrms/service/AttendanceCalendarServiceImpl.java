/*
 * Implements the visit module's AttendanceCalendarService by delegating each query to
 * HrmsAttendanceCalendarService and converting the returned entities to AttendanceCalendarModel
 * with JsonUtil.getJsonToList.
 */
package com.zenrelix.hrms.service;

import cn.hutool.core.collection.CollectionUtil;

import com.zenrelix.common.util.JsonUtil;
import com.zenrelix.hrms.entity.HrmsAttendanceCalendarEntity;
import com.zenrelix.visit.model.attendanceCalendar.AttendanceCalendarModel;
import com.zenrelix.visit.service.AttendanceCalendarService;

import java.util.Collections;
import java.util.Date;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class AttendanceCalendarServiceImpl implements AttendanceCalendarService {
    @Autowired
    private HrmsAttendanceCalendarService hrmsAttendanceCalendarService;

    @Override
    public List<AttendanceCalendarModel> getListByWdate(Date wdateStart, Date wdateEnd) {
        List<HrmsAttendanceCalendarEntity> listByWdate = hrmsAttendanceCalendarService.getListByWdate(wdateStart, wdateEnd);
        // CollectionUtil.isEmpty is true for both null and an empty list, so either result from
        // the delegate yields Collections.emptyList(), which callers cannot add to.
        if (CollectionUtil.isEmpty(listByWdate)) {
            return Collections.emptyList();
        }
        return JsonUtil.getJsonToList(listByWdate, AttendanceCalendarModel.class);
    }

    @Override
    public List<AttendanceCalendarModel> getBeforeWorkDate(Date startDate, Integer num, boolean isExcludeNotWork) {
        // num and isExcludeNotWork are passed through unchanged; this class does not check or
        // adjust them.
        List<HrmsAttendanceCalendarEntity> listByWdate = hrmsAttendanceCalendarService.getBeforeWorkDate(startDate, num, isExcludeNotWork);
        if (CollectionUtil.isEmpty(listByWdate)) {
            return Collections.emptyList();
        }
        return JsonUtil.getJsonToList(listByWdate, AttendanceCalendarModel.class);
    }
}
