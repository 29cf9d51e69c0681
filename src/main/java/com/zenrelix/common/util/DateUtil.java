/*
 * Formats, parses, shifts and bounds dates in the JVM default time zone. Each call builds its own
 * SimpleDateFormat, so no formatter is shared between threads; day boundaries come from formatting
 * a date as yyyy-MM-dd and parsing it back, and shifts go through a fresh Calendar, leaving the
 * input untouched.
 */
package com.zenrelix.common.util;

import java.sql.Timestamp;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * 日期工具
 */
public class DateUtil {

    private static final String DAY = "yyyy-MM-dd";

    private static final String DAY_TIME = "yyyy-MM-dd HH:mm:ss";

    /**
     * 当前时间
     */
    public static Date getNowDate() {
        return new Date();
    }

    /**
     * 当前时间 yyyy-MM-dd HH:mm:ss
     */
    public static String getNow() {
        return dateFormat(new Date());
    }

    /**
     * 当前时间 yyyy-MM-dd HH:mm:ss
     */
    public static String now() {
        return getNow();
    }

    /**
     * 当前年份
     */
    public static Integer getNowYear() {
        return Calendar.getInstance().get(Calendar.YEAR);
    }

    /**
     * 按格式输出当前时间
     */
    public static String dateNow(String pattern) {
        return format(new Date(), pattern);
    }

    /**
     * 按格式输出时间
     */
    public static String format(Date date, String pattern) {
        // A null date yields null rather than an exception.
        return date == null ? null : new SimpleDateFormat(pattern).format(date);
    }

    /**
     * 按格式输出时间
     */
    public static String dateToString(Date date, String pattern) {
        return format(date, pattern);
    }

    /**
     * 按格式输出时间
     */
    public static String dateFormatToDay(Date date, String pattern) {
        return format(date, pattern);
    }

    /**
     * yyyy-MM-dd HH:mm:ss
     */
    public static String dateFormat(Date date) {
        return format(date, DAY_TIME);
    }

    /**
     * yyyy-MM-dd
     */
    public static String formatDate(Date date) {
        return format(date, DAY);
    }

    /**
     * yyyy-MM-dd
     */
    public static String daFormat(Date date) {
        return format(date, DAY);
    }

    /**
     * 时间戳（毫秒）转 yyyy-MM-dd
     */
    public static String daFormat(long time) {
        return format(new Date(time), DAY);
    }

    /**
     * 时间戳（毫秒）转 yyyy-MM-dd
     */
    public static String daFormatYmd(long time) {
        return daFormat(time);
    }

    /**
     * 时间戳（毫秒）转 yyyy-MM-dd HH:mm:ss
     */
    public static String daFormatHHMMSS(long time) {
        return format(new Date(time), DAY_TIME);
    }

    /**
     * 时间戳（毫秒）转时间
     */
    public static Date daFormatDate(long time) {
        return new Date(time);
    }

    /**
     * 时间戳（毫秒）转时间
     */
    public static Date date(Long time) {
        return time == null ? null : new Date(time);
    }

    /**
     * 时间戳（毫秒）转时间（精确到秒）
     */
    public static Date longToDate(long time) throws ParseException {
        // Formatting to whole seconds and parsing back drops the milliseconds, so a time of 1500
        // ms returns 1000 ms.
        SimpleDateFormat format = new SimpleDateFormat(DAY_TIME);
        return format.parse(format.format(new Date(time)));
    }

    /**
     * 解析 yyyy-MM-dd HH:mm:ss
     */
    public static Date stringToDate(String text) {
        return parse(text, DAY_TIME);
    }

    /**
     * 解析 yyyy-MM-dd 或 yyyy-MM-dd HH:mm:ss
     */
    public static Date strToDate(String text) {
        // Length decides the pattern: a 10-character day string uses yyyy-MM-dd, anything longer
        // after trimming is parsed as a full date-time; null text throws NullPointerException.
        return text.trim().length() > DAY.length() ? stringToDate(text) : parse(text, DAY);
    }

    private static Date parse(String text, String pattern) {
        try {
            return new SimpleDateFormat(pattern).parse(text);
        } catch (ParseException e) {
            // Parse failures become unchecked, with the rejected text as the message.
            throw new IllegalArgumentException(text, e);
        }
    }

    /**
     * 加减天数
     */
    public static Date dateAddDays(Date date, int days) {
        return add(date, Calendar.DAY_OF_MONTH, days);
    }

    /**
     * 加减月数
     */
    public static Date dateAddMonths(Date date, int months) {
        // Calendar clamps the day, so day 31 plus one month into a 30-day month lands on day 30.
        return add(date, Calendar.MONTH, months);
    }

    private static Date add(Date date, int field, int amount) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.add(field, amount);
        return calendar.getTime();
    }

    private static Date beginOfDay(Date date) {
        // Round-tripping through the day pattern resets hours, minutes, seconds and milliseconds
        // to zero.
        return parse(daFormat(date), DAY);
    }

    /**
     * 比较时间：前者晚于后者为正
     */
    public static int compare(Date date1, Date date2) {
        // Date.compareTo gives a positive value when date1 is later and zero when equal; a null
        // argument throws.
        return date1.compareTo(date2);
    }

    /**
     * 今天开始 00:00:00
     */
    public static Date getDayBegin() {
        return beginOfDay(new Date());
    }

    /**
     * 今天结束 23:59:59
     */
    public static Date getDayEnd() {
        // The Timestamp is copied into a plain Date so callers get ordinary Date equality and
        // comparison.
        return new Date(getDayEndTime(new Date()).getTime());
    }

    /**
     * 昨天开始 00:00:00
     */
    public static Date getBeginDayOfYesterday() {
        // Shifting today's midnight back one day gives yesterday's midnight directly.
        return dateAddDays(getDayBegin(), -1);
    }

    /**
     * 昨天结束 23:59:59
     */
    public static Date getEndDayOfYesterday() {
        return new Date(getDayEndTime(dateAddDays(new Date(), -1)).getTime());
    }

    /**
     * 当天结束 23:59:59
     */
    public static Timestamp getDayEndTime(Date date) {
        // 86399 seconds is one day minus one second, so the result is 23:59:59 with zero
        // milliseconds.
        return new Timestamp(add(beginOfDay(date), Calendar.SECOND, 86399).getTime());
    }

    /**
     * 两个时间之间的每一天（含首尾，取当天 00:00:00）
     */
    public static List<Date> getAllDays(Date begin, Date end) {
        List<Date> days = new ArrayList<>();
        // Starts at the begin date's midnight and steps a day at a time while not after end.
        // Example: begin at 15:00 on one day and end at 08:00 two days later yields three
        // midnights; an end earlier than begin's midnight yields an empty list.
        Date day = beginOfDay(begin);
        while (!day.after(end)) {
            days.add(day);
            day = dateAddDays(day, 1);
        }
        return days;
    }
}
