package com.zenrelix.hrms.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.zenrelix.hrms.entity.HrmsAttendanceCalendarEntity;
import com.zenrelix.hrms.model.hrmsattendancecalendar.HrmsAttendanceCalendarPagination;

import java.util.Date;
import java.util.List;

/**
 * 日历表
 *
 */
public interface HrmsAttendanceCalendarService extends IService<HrmsAttendanceCalendarEntity> {
    /**
     * 获取列表
     * @param pagination
     * @return
     */
    List<HrmsAttendanceCalendarEntity> getList(HrmsAttendanceCalendarPagination pagination);

    /**
     * 获取列表
     * @param pagination
     * @param dataType
     * @return
     */
    List<HrmsAttendanceCalendarEntity> getTypeList(HrmsAttendanceCalendarPagination pagination, String dataType);


    /**
     * 获取信息
     *
     * @param id
     * @return
     */
    HrmsAttendanceCalendarEntity getInfo(String id);

    /**
     * 删除
     *
     * @param entity
     */
    void delete(HrmsAttendanceCalendarEntity entity);

    /**
     * 创建
     *
     * @param entity
     */
    void create(HrmsAttendanceCalendarEntity entity);

    /**
     * 更新
     *
     * @param id
     * @param entity
     * @return
     */
    boolean update(String id, HrmsAttendanceCalendarEntity entity);

    /**
     * 指定日期范围查询日历
     * @param wdateStart
     * @param wdateEnd
     * @return
     */
    List<HrmsAttendanceCalendarEntity> getListByWdate(Date wdateStart,Date wdateEnd);

    /**
     * Returns a single entry rather than a list, and takes the date as a String rather than a Date
     * like the range queries.
     */
    HrmsAttendanceCalendarEntity getOneByWdate(String date);

    /**
     * 获取指定日期内工作日日历
     * @param startDate
     * @param num 包含指定日期的工作日天数
     * @param isExcludeNotWork 是否排除非工作日
     * @return
     */
    List<HrmsAttendanceCalendarEntity> getBeforeWorkDate(Date startDate,Integer num,boolean isExcludeNotWork);

    /**
     * 生成指定年的日历信息
     * @param year 年
     */
    void generateCalendarData(Integer year);
}
