/*
 * Reads and writes attendance calendar rows through MyBatis-Plus, one row per date, each with a
 * work date, a number of work hours and an optional triple-salary mark. The two list methods turn
 * the non-empty filters of a pagination object into LIKE or range conditions and add an optional
 * sort column found by reflection. They then either page the query and hand the records and total
 * back through the pagination object, or, in getTypeList, return every match. Single-date lookups,
 * inclusive date ranges and a backwards search for the latest dates at or before a day serve
 * callers that need day-level data. generateCalendarData builds a full year of rows, marks
 * weekends as zero hours, lets an external holiday service override listed days and inserts the
 * year in one batch.
 */
package com.zenrelix.hrms.service.impl;

import cn.hutool.core.util.ObjectUtil;
import cn.hutool.core.util.StrUtil;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.core.toolkit.support.SFunction;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.zenrelix.attendance.utils.SendRequest;
import com.zenrelix.common.util.DateUtil;
import com.zenrelix.common.util.ServletUtils;
import com.zenrelix.common.util.UserProvider;
import com.zenrelix.hrms.entity.HrmsAttendanceCalendarEntity;
import com.zenrelix.hrms.mapper.HrmsAttendanceCalendarMapper;
import com.zenrelix.hrms.model.hrmsattendancecalendar.HrmsAttendanceCalendarPagination;
import com.zenrelix.hrms.service.HrmsAttendanceCalendarService;
import com.zenrelix.system.permission.model.authorize.AuthorizeConditionModel;
import com.zenrelix.system.permission.service.AuthorizeService;
import com.github.pagehelper.util.StringUtil;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Set;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Service;

/**
 * 考勤日历
 *
 */
@Service
public class HrmsAttendanceCalendarServiceImpl extends ServiceImpl<HrmsAttendanceCalendarMapper, HrmsAttendanceCalendarEntity> implements HrmsAttendanceCalendarService {

    /**
     * Supplies the current user; the list methods read its id and administrator flag from here.
     */
    @Autowired
    private UserProvider userProvider;
    @Autowired
    private AuthorizeService authorizeService;
    /**
     * Base address of the holiday service, read from the holiday.base-url property;
     * generateCalendarData appends /api/holiday/year/{year}/ to it.
     */
    @Value("${holiday.base-url}")
    private String holidayBaseUrl;


    /**
     * Builds one query from the pagination filters and returns one page of matches. Each non-empty
     * filter adds an AND condition and raises the condition counter. Empty strings and empty lists
     * add nothing, so a blank pagination pages the whole table.
     */
    @Override
    public List<HrmsAttendanceCalendarEntity> getList(HrmsAttendanceCalendarPagination hrmsAttendanceCalendarPagination) {
        String userId = userProvider.get ().getUserId ();
        //创建相关变量
        List<String> AllIdList = new ArrayList<> (); //数据权限id的集合
        int total = 0,hrmsAttendanceCalendarNum = 0; //IsPage为true时所需要的数据总数,存在查询条件的标识
        // 定义查询条件拼接类
        QueryWrapper<HrmsAttendanceCalendarEntity> hrmsAttendanceCalendarQueryWrapper = new QueryWrapper<> ();//WHERE 1=1
        //判断是pc权限还是小程序权限
        boolean pcPermission = false,appPermission = false;
        // A jsbos-origin header equal to pc selects the PC permission flag; any other value
        // selects the mini-program flag.
        boolean isPc = ServletUtils.getHeader ("jsbos-origin").equals ("pc");
        boolean dataPermission = isPc ? pcPermission : appPermission;//判断权限
        if (isPc && dataPermission && !userProvider.get ().getIsAdministrator ()) { //pc端且有数据权限的方法
            Object hrmsAttendanceCalendarObj = authorizeService.getCondition (new AuthorizeConditionModel (hrmsAttendanceCalendarQueryWrapper,
                    hrmsAttendanceCalendarPagination.getMenuId (), "hrmsAttendanceCalendar"));
            if (ObjectUtil.isEmpty (hrmsAttendanceCalendarObj)) return new ArrayList<>();
            hrmsAttendanceCalendarQueryWrapper = (QueryWrapper<HrmsAttendanceCalendarEntity>) hrmsAttendanceCalendarObj;
            hrmsAttendanceCalendarNum++;
        }
        if (!isPc && dataPermission && !userProvider.get ().getIsAdministrator ()) { //小程序且有数据权限的方法
            Object hrmsAttendanceCalendarObj = authorizeService.getCondition (new AuthorizeConditionModel (hrmsAttendanceCalendarQueryWrapper,
                    hrmsAttendanceCalendarPagination.getMenuId (), "hrmsAttendanceCalendar"));
            if (ObjectUtil.isEmpty (hrmsAttendanceCalendarObj)) return new ArrayList<>();
            hrmsAttendanceCalendarQueryWrapper = (QueryWrapper<HrmsAttendanceCalendarEntity>) hrmsAttendanceCalendarObj;
            hrmsAttendanceCalendarNum++;
        }
        // MyBatis-Plus like wraps the value in % on both sides, so any row whose column text
        // contains the given value matches.
        if (StringUtil.isNotEmpty (hrmsAttendanceCalendarPagination.getWdate ())) {
            hrmsAttendanceCalendarNum ++;
            hrmsAttendanceCalendarQueryWrapper.lambda ().like (HrmsAttendanceCalendarEntity::getWdate,hrmsAttendanceCalendarPagination.getWdate ());
        }
        // Elements 0 and 1 are the inclusive lower and upper bounds of the date range, so a
        // non-empty list must hold at least two entries.
        if (ObjectUtil.isNotEmpty (hrmsAttendanceCalendarPagination.getWdateList ())) {
            hrmsAttendanceCalendarNum ++;
            hrmsAttendanceCalendarQueryWrapper.lambda ().between (HrmsAttendanceCalendarEntity::getWdate,hrmsAttendanceCalendarPagination.getWdateList ().get (0),hrmsAttendanceCalendarPagination.getWdateList ().get (1));
        }
        if (StringUtil.isNotEmpty (hrmsAttendanceCalendarPagination.getWorktime ())) {
            hrmsAttendanceCalendarNum ++;
            hrmsAttendanceCalendarQueryWrapper.lambda ().like (HrmsAttendanceCalendarEntity::getWorktime,hrmsAttendanceCalendarPagination.getWorktime ());
        }
        if (StringUtil.isNotEmpty (hrmsAttendanceCalendarPagination.getWeekstart ())) {
            hrmsAttendanceCalendarNum ++;
            hrmsAttendanceCalendarQueryWrapper.lambda ().like (HrmsAttendanceCalendarEntity::getWeekstart,hrmsAttendanceCalendarPagination.getWeekstart ());
        }
        if (StringUtil.isNotEmpty (hrmsAttendanceCalendarPagination.getTriplesalary ())) {
            hrmsAttendanceCalendarNum ++;
            hrmsAttendanceCalendarQueryWrapper.lambda ().like (HrmsAttendanceCalendarEntity::getTriplesalary,hrmsAttendanceCalendarPagination.getTriplesalary ());
        }
        if (AllIdList.size () > 0) {}
        // sidx must be the name of a field declared on the entity, and that field's @TableField
        // value supplies the real column name. A sort of asc, in any letter case, orders
        // ascending; any other value orders descending. An unknown field name is caught and
        // printed, and the query then runs unsorted.
        if (!StringUtil.isEmpty(hrmsAttendanceCalendarPagination.getSidx ())){
            try {
                String sidx = hrmsAttendanceCalendarPagination.getSidx ();
                HrmsAttendanceCalendarEntity hrmsAttendanceCalendarEntity = new HrmsAttendanceCalendarEntity ();
                Field declaredField = hrmsAttendanceCalendarEntity.getClass ().getDeclaredField (sidx);
                declaredField.setAccessible (true);
                String value = declaredField.getAnnotation (TableField.class).value ();
                hrmsAttendanceCalendarQueryWrapper = "asc".equals (hrmsAttendanceCalendarPagination.getSort ().toLowerCase ())?hrmsAttendanceCalendarQueryWrapper.orderByAsc (value):hrmsAttendanceCalendarQueryWrapper.orderByDesc (value);
            } catch (NoSuchFieldException e) {
                e.printStackTrace ();
            }
        }
        if((total > 0 && AllIdList.size () > 0) || total == 0 ){
            // Page number and size come straight from the pagination. page() runs the count query
            // and the limited select, and setData stores the records and total on the pagination
            // before its result is returned.
            Page<HrmsAttendanceCalendarEntity> page = new Page<>(hrmsAttendanceCalendarPagination.getCurrentPage (),hrmsAttendanceCalendarPagination.getPageSize ());
            IPage<HrmsAttendanceCalendarEntity> userIPage = this.page(page,hrmsAttendanceCalendarQueryWrapper);
            return hrmsAttendanceCalendarPagination.setData (userIPage.getRecords (),userIPage.getTotal ());
        }
        List<HrmsAttendanceCalendarEntity> list = new ArrayList<> ();
        return hrmsAttendanceCalendarPagination.setData (list,list.size ());
    }
    /**
     * Applies the same filters and sorting as getList, except the date-range list filter. A
     * dataType of 0 returns one page; any other value returns every match without paging.
     */
    @Override
    public List<HrmsAttendanceCalendarEntity> getTypeList(HrmsAttendanceCalendarPagination hrmsAttendanceCalendarPagination, String dataType) {
        String userId = userProvider.get ().getUserId ();
        //创建相关变量
        List<String> AllIdList = new ArrayList<> (); //数据权限id的集合
        int total = 0,hrmsAttendanceCalendarNum = 0; //IsPage为true时所需要的数据总数,存在查询条件的标识
        // 定义查询条件拼接类
        QueryWrapper<HrmsAttendanceCalendarEntity> hrmsAttendanceCalendarQueryWrapper = new QueryWrapper<> ();//WHERE 1=1
        //判断是pc权限还是小程序权限
        boolean pcPermission = false,appPermission = false;
        boolean isPc = ServletUtils.getHeader ("jsbos-origin").equals ("pc");
        boolean dataPermission = isPc ? pcPermission : appPermission;//判断权限
        if (isPc && dataPermission && !userProvider.get ().getIsAdministrator ()) { //pc端且有数据权限的方法
            Object hrmsAttendanceCalendarObj = authorizeService.getCondition (new AuthorizeConditionModel (hrmsAttendanceCalendarQueryWrapper,
                    hrmsAttendanceCalendarPagination.getMenuId (), "hrmsAttendanceCalendar"));
            if (ObjectUtil.isEmpty (hrmsAttendanceCalendarObj)) return new ArrayList<>();
            hrmsAttendanceCalendarQueryWrapper = (QueryWrapper<HrmsAttendanceCalendarEntity>) hrmsAttendanceCalendarObj;
            hrmsAttendanceCalendarNum++;
        }
        if (!isPc && dataPermission && !userProvider.get ().getIsAdministrator ()) { //小程序且有数据权限的方法
            Object hrmsAttendanceCalendarObj = authorizeService.getCondition (new AuthorizeConditionModel (hrmsAttendanceCalendarQueryWrapper,
                    hrmsAttendanceCalendarPagination.getMenuId (), "hrmsAttendanceCalendar"));
            if (ObjectUtil.isEmpty (hrmsAttendanceCalendarObj)) return new ArrayList<>();
            hrmsAttendanceCalendarQueryWrapper = (QueryWrapper<HrmsAttendanceCalendarEntity>) hrmsAttendanceCalendarObj;
            hrmsAttendanceCalendarNum++;
        }
        if (StringUtil.isNotEmpty (hrmsAttendanceCalendarPagination.getWdate ())) {
            hrmsAttendanceCalendarNum ++;
            hrmsAttendanceCalendarQueryWrapper.lambda ().like (HrmsAttendanceCalendarEntity::getWdate,hrmsAttendanceCalendarPagination.getWdate ());
        }
        if (StringUtil.isNotEmpty (hrmsAttendanceCalendarPagination.getWorktime ())) {
            hrmsAttendanceCalendarNum ++;
            hrmsAttendanceCalendarQueryWrapper.lambda ().like (HrmsAttendanceCalendarEntity::getWorktime,hrmsAttendanceCalendarPagination.getWorktime ());
        }
        if (StringUtil.isNotEmpty (hrmsAttendanceCalendarPagination.getWeekstart ())) {
            hrmsAttendanceCalendarNum ++;
            hrmsAttendanceCalendarQueryWrapper.lambda ().like (HrmsAttendanceCalendarEntity::getWeekstart,hrmsAttendanceCalendarPagination.getWeekstart ());
        }
        if (StringUtil.isNotEmpty (hrmsAttendanceCalendarPagination.getTriplesalary ())) {
            hrmsAttendanceCalendarNum ++;
            hrmsAttendanceCalendarQueryWrapper.lambda ().like (HrmsAttendanceCalendarEntity::getTriplesalary,hrmsAttendanceCalendarPagination.getTriplesalary ());
        }
        if (AllIdList.size () > 0) {}
        if (!StringUtil.isEmpty(hrmsAttendanceCalendarPagination.getSidx ())){
            try {
                String sidx = hrmsAttendanceCalendarPagination.getSidx ();
                HrmsAttendanceCalendarEntity hrmsAttendanceCalendarEntity = new HrmsAttendanceCalendarEntity ();
                Field declaredField = hrmsAttendanceCalendarEntity.getClass ().getDeclaredField (sidx);
                declaredField.setAccessible (true);
                String value = declaredField.getAnnotation (TableField.class).value ();
                hrmsAttendanceCalendarQueryWrapper = "asc".equals (hrmsAttendanceCalendarPagination.getSort ().toLowerCase ())?hrmsAttendanceCalendarQueryWrapper.orderByAsc (value):hrmsAttendanceCalendarQueryWrapper.orderByDesc (value);
            } catch (NoSuchFieldException e) {
                e.printStackTrace ();
            }
        }
        // Only the exact string 0 pages the result. The literal is the receiver of equals, so a
        // null dataType falls through to the unpaged branch.
        if("0".equals(dataType)){
            if((total > 0 && AllIdList.size () > 0) || total == 0 ){
                Page<HrmsAttendanceCalendarEntity> page = new Page<>(hrmsAttendanceCalendarPagination.getCurrentPage (),hrmsAttendanceCalendarPagination.getPageSize ());
                IPage<HrmsAttendanceCalendarEntity> userIPage = this.page(page,hrmsAttendanceCalendarQueryWrapper);
                return hrmsAttendanceCalendarPagination.setData (userIPage.getRecords (),userIPage.getTotal ());
            }
            List<HrmsAttendanceCalendarEntity> list = new ArrayList<> ();
            return hrmsAttendanceCalendarPagination.setData (list,list.size ());
        }else{
            return list(hrmsAttendanceCalendarQueryWrapper);
        }
    }

    /**
     * Finds the row whose work date equals the given value and returns null when none matches;
     * MyBatis-Plus getOne throws if more than one row matches.
     */
    @Override
    public HrmsAttendanceCalendarEntity getInfo(String wdate){
        QueryWrapper<HrmsAttendanceCalendarEntity> queryWrapper = new QueryWrapper<>();
        queryWrapper.lambda().eq(HrmsAttendanceCalendarEntity::getWdate,wdate);
        return this.getOne(queryWrapper);
    }


    @Override
    public void delete(HrmsAttendanceCalendarEntity entity){
    }

    @Override
    public void create(HrmsAttendanceCalendarEntity entity){
        this.save (entity);
    }

    /**
     * The row to change is chosen by the primary key held in entity. The result reports whether
     * updateById changed a row.
     */
    @Override
    public boolean update(String id, HrmsAttendanceCalendarEntity entity){
        return this.updateById(entity);
    }

    /**
     * Both bounds are inclusive (on or after the start, on or before the end). No ordering is
     * applied, so rows come back in database order.
     */
    @Override
    public List<HrmsAttendanceCalendarEntity> getListByWdate(Date wdateStart, Date wdateEnd) {
        QueryWrapper<HrmsAttendanceCalendarEntity> queryWrapper = new QueryWrapper<>();
        queryWrapper.lambda().ge(HrmsAttendanceCalendarEntity::getWdate,wdateStart);
        queryWrapper.lambda().le(HrmsAttendanceCalendarEntity::getWdate,wdateEnd);
        return this.list(queryWrapper);
    }

    /**
     * Returns at most num rows dated on or before startDate, newest first. With isExcludeNotWork
     * set, zero-hour days are skipped. For example, with a Monday start, num 3 and an ordinary
     * week, the result is that Monday, then the Friday and the Thursday before it. The limit is
     * appended as raw SQL text after the ordering.
     */
    @Override
    public List<HrmsAttendanceCalendarEntity> getBeforeWorkDate(Date startDate,Integer num,boolean isExcludeNotWork) {
        QueryWrapper<HrmsAttendanceCalendarEntity> queryWrapper = new QueryWrapper<>();
        queryWrapper.lambda().le(HrmsAttendanceCalendarEntity::getWdate,startDate);
        if (isExcludeNotWork) {
            queryWrapper.lambda().gt(HrmsAttendanceCalendarEntity::getWorktime,0);
        }
        queryWrapper.lambda().orderByDesc(HrmsAttendanceCalendarEntity::getWdate);
        queryWrapper.last("limit "+num);
        return this.list(queryWrapper);
    }

    /**
     * Performs the same exact-date lookup as getInfo, with the same behaviour on no match or on
     * several matches.
     */
    @Override
    public HrmsAttendanceCalendarEntity getOneByWdate(String wdate) {
        QueryWrapper<HrmsAttendanceCalendarEntity> queryWrapper = new QueryWrapper<>();
        queryWrapper.lambda().eq(HrmsAttendanceCalendarEntity::getWdate,wdate);
        return this.getOne(queryWrapper);
    }

    /**
     * Builds one entity for each calendar day of the given year, with weekdays at 8 hours and
     * weekends at 0. It then lets the holiday service override listed days and batch-inserts the
     * whole year. No existing rows for that year are read or removed first.
     */
    @Override
    public void generateCalendarData(Integer year) {
        List<String> list = new ArrayList<>();
        Calendar calendar = Calendar.getInstance();
        List<HrmsAttendanceCalendarEntity> calendarEntities = new ArrayList<>();
        // 遍历年的每个月
        for (int j =1;j<=12;j++) {
            // 计算当前月的最大天数
            calendar.set(year, j, 1);
            // Calendar months are zero-based, so setting month j with day 1 lands on the first day
            // of the month after j, and stepping back one day gives the last day of month j. For
            // 2024 and j 2 that is 1 March minus a day, 29 February, so maxDay is 29. For j 12 the
            // lenient calendar rolls into January of the next year and steps back to 31 December.
            calendar.add(Calendar.DAY_OF_MONTH, -1);
            int maxDay = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
            for (int i = 1; i <= maxDay; i++) {
                list.add(calendar.get(Calendar.YEAR)+"-"+j+"-"+i);
                Calendar dayCalendar = Calendar.getInstance();
                // j-1 converts back to the zero-based month. Only year, month and day are set, so
                // the time of day stays at the moment Calendar.getInstance was called.
                dayCalendar.set(year,j-1,i);
                HrmsAttendanceCalendarEntity calendarEntity = new HrmsAttendanceCalendarEntity();
                calendarEntity.setWdate(dayCalendar.getTime());
                int week = dayCalendar.get(Calendar.DAY_OF_WEEK);
                // Saturdays and Sundays start at 0 hours and all other days at 8, before any
                // holiday override.
                if (week == Calendar.SUNDAY || week == Calendar.SATURDAY) {
                    calendarEntity.setWorktime(0);
                }else {
                    calendarEntity.setWorktime(8);
                }
                calendarEntities.add(calendarEntity);
            }
        }
        // The response must hold a holiday object. Each key completes a date after the year and a
        // hyphen, and maps to an object with a boolean holiday flag and an integer wage.
        JSONObject jsonObject = SendRequest.sendGet(holidayBaseUrl + "/api/holiday/year/" + year + "/");
        JSONObject holiday = jsonObject.getJSONObject("holiday");
        Set<String> keySet = holiday.keySet();
        for(String key : keySet) {
            JSONObject object = holiday.getJSONObject(key);
            Boolean flag = (Boolean) object.get("holiday");
            Integer wage = (Integer) object.get("wage");
            // Each key is compared with every generated day by formatting the day through
            // DateUtil.daFormat and matching it against year-key; a key that matches no day
            // changes nothing.
            for (HrmsAttendanceCalendarEntity calendarEntity : calendarEntities) {
                if(StrUtil.equals(DateUtil.daFormat(calendarEntity.getWdate()),year+"-"+key)){
                    // A holiday flag of true sets the hours to 0, and false sets 8, which turns a
                    // weekend into a working day. Triple salary is set to 1 only for a holiday
                    // with wage 3 and to null in every other case.
                    calendarEntity.setWorktime(flag?0:8);
                    calendarEntity.setTriplesalary((flag && wage == 3)?1:null);//3代表3倍工资
                }
            }
        }
        // saveBatch inserts every row of the year, 365 or 366 entities, in one call.
        this.saveBatch(calendarEntities);
        System.out.println(jsonObject);
    }
}
