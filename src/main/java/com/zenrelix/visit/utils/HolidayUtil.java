/*
 * Static date helpers that format dates and find the Monday-to-Sunday week holding a date, using
 * the shared DateUtil for parsing and formatting.
 */
package com.zenrelix.visit.utils;

import java.util.Calendar;
import java.util.Date;

/**
 * 日期计算
 */
public class HolidayUtil {

    /**
     * 格式化为 yyyy-MM-dd，空日期返回空串
     */
    public static String dateFormat(Date date) {
        return date == null ? "" : DateUtil.daFormat(date);
    }

    /**
     * 日期所在周（周一开始）的周一 00:00:00
     */
    public static Date getBeginDayOfWeek(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        // Example: a Wednesday gives MONDAY(2) minus WEDNESDAY(4), so minus two days; a Sunday (1)
        // would give plus one, hence its minus-six case.
        int dayOfWeek = calendar.get(Calendar.DAY_OF_WEEK);
        // 周日算作上一周的最后一天
        Date monday = DateUtil.dateAddDays(date, dayOfWeek == Calendar.SUNDAY ? -6 : Calendar.MONDAY - dayOfWeek);
        return DateUtil.strToDate(DateUtil.daFormat(monday));
    }

    /**
     * 日期所在周（周一开始）的周日 23:59:59
     */
    public static Date getEndDayOfWeek(Date date) {
        return new Date(DateUtil.getDayEndTime(DateUtil.dateAddDays(getBeginDayOfWeek(date), 6)).getTime());
    }
}
