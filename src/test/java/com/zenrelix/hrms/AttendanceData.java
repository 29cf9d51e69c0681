/*
 * Writes the rows that the WeChat Work sync would fill, together with the attendance calendar,
 * straight into the test database with JdbcTemplate. Each user added through user() is remembered
 * so that clear() can delete that user's rows from every table in TABLES. Times are given as
 * "yyyy-MM-dd HH:mm:ss" text and stored as epoch seconds. Approval numbers come from spNo(), and
 * other ids are random.
 */
package com.zenrelix.hrms;

import com.alibaba.fastjson.JSONObject;
import com.zenrelix.attendance.utils.QiWeiParametersUtil;
import com.zenrelix.attendance.utils.SendRequest;
import org.springframework.jdbc.core.JdbcTemplate;

import java.io.IOException;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ThreadLocalRandom;

/**
 * Rows that the WeChat Work sync fills (attendance users, schedules, check-ins, approvals) and the calendar,
 * written straight into the test database.
 */
class AttendanceData {
    /**
     * These are the tables that clear() empties per user, each filtered by USERID. The calendar is
     * not in this list because calendar() replaces its row by date instead.
     */
    private static final String[] TABLES = {"hrms_attendance_user", "hrms_attendance_checkinoption_cc", "hrms_attendance_checkindata",
            "hrms_attendance_getapprovaldetail_qj", "hrms_attendance_getapprovaldetail_jb", "hrms_attendance_getapprovaldetail_bk",
            "hrms_attendance_getapprovaldetail_cc", "hrms_attendance_getapprovaldetail_wc", "hrms_performance_checkin",
            "hrms_performance_holiday_balance_p", "hrms_performance_holiday_balance"};
    private final JdbcTemplate jdbc;
    private final List<String> users = new ArrayList<>();

    AttendanceData(JdbcTemplate jdbc) {
        this.jdbc = jdbc;
    }

    /**
     * The space is swapped for 'T' so the text parses as an ISO local date-time, which is then
     * read in the JVM's default time zone. The result therefore depends on the zone the tests run
     * in.
     */
    static long epoch(String dateTime) {
        return LocalDateTime.parse(dateTime.replace(' ', 'T')).atZone(ZoneId.systemDefault()).toEpochSecond();
    }

    /** The user's leave balance of that name on the WeChat Work stand-in, in seconds. */
    static float weChatBalance(String userid, String vacation) throws IOException {
        String url = QiWeiParametersUtil.getHolidayBalance.replace("ACCESS_TOKEN", QiWeiParametersUtil.getApproveAccessToken());
        for (Object o : SendRequest.sendPost(url, "{\"userid\":\"" + userid + "\"}").getJSONArray("lists")) {
            if (vacation.equals(((JSONObject) o).getString("vacationname"))) {
                // The first list entry whose name matches wins.
                return ((JSONObject) o).getFloatValue("leftduration");
            }
        }
        // If no entry has that name, the exception carries the leave type's name.
        throw new IllegalArgumentException(vacation);
    }

    static int id() {
        // The id is random in [1, Integer.MAX_VALUE), so it is never 0 or negative.
        return ThreadLocalRandom.current().nextInt(1, Integer.MAX_VALUE);
    }

    /** A 12-digit approval number whose last digit is not 0, as WeChat Work numbers them. */
    static long spNo() {
        // n is drawn from [0, 10^10), and the result is 300000000000 + n·10 + 7. It ranges from
        // 300000000007 to 399999999997, always has 12 digits and always ends in 7.
        return 300000000000L + ThreadLocalRandom.current().nextLong(10000000000L) * 10 + 7;
    }

    /** Removes what was written for the users of this test. */
    void clear() {
        // Only users added through user() are deleted. Rows written for any other userid stay in
        // place.
        for (String table : TABLES) {
            for (String userid : users) {
                jdbc.update("delete from " + table + " where USERID = ?", userid);
            }
        }
    }

    void user(String userid, String companyId, String code) {
        // The userid is recorded first so that clear() can remove the user's rows. The code serves
        // both as the name suffix and as ATTRS_VALUE.
        users.add(userid);
        jdbc.update("insert into hrms_attendance_user (USERID, NAME, COMPANY_ID, ATTRS_VALUE) values (?, ?, ?, ?)", userid, "员工" + code, companyId, code);
    }

    void calendar(LocalDate day, int worktime) {
        // The existing row for that day is deleted first, so each date keeps a single calendar
        // row. date() compares the date part only, whatever time WDATE holds.
        jdbc.update("delete from hrms_attendance_calendar where date(WDATE) = ?", day.toString());
        jdbc.update("insert into hrms_attendance_calendar (ID, WDATE, WORKTIME) values (?, ?, ?)", id(), day.toString(), worktime);
    }

    void schedule(String userid, LocalDate day) {
        jdbc.update("insert into hrms_attendance_checkinoption_cc (ID, USERID, CC_WORK_SEC, CC_OFF_WORK_SEC, DT) values (?, ?, 32400, 64800, ?)", id(), userid, day.toString());
    }

    void checkin(String userid, String type, String exception, String time) {
        jdbc.update("insert into hrms_attendance_checkindata (ID, USERID, GROUPNAME, CHECKIN_TYPE, EXCEPTION_TYPE, CHECKIN_TIME, LOCATION_DETAIL) values (?, ?, '总部', ?, ?, ?, '总部大楼')",
                id(), userid, type, exception, epoch(time));
    }

    void leave(String userid, String kind, String begin, String end) {
        // The apply time is the begin time, the approval number is stored as text here, and the
        // duration is always 86400, whatever the begin and end are.
        jdbc.update("insert into hrms_attendance_getapprovaldetail_qj (SP_NO, SP_STATUS, APPLY_TIME, USERID, AD_SMART_SELECT, AD_BEGIN_TIME, AD_END_TIME, AD_DURATION) values (?, 2, ?, ?, ?, ?, ?, ?)",
                String.valueOf(spNo()), epoch(begin), userid, kind, epoch(begin), epoch(end), 86400);
    }

    /** A correction (补卡) of the 上班补卡 or 下班补卡 punch at that time, applied for at another. */
    void correction(String userid, String punch, String time, String applied) {
        // Unlike the other approvals, the apply time is passed separately from the punch time it
        // corrects.
        jdbc.update("insert into hrms_attendance_getapprovaldetail_bk (SP_NO, SP_STATUS, APPLY_TIME, USERID, BK_F, AD_CHECK_TIME) values (?, 2, ?, ?, ?, ?)",
                spNo(), epoch(applied), userid, punch, epoch(time));
    }

    void trip(String userid, String begin, String end) {
        jdbc.update("insert into hrms_attendance_getapprovaldetail_cc (ID, SP_NO, SP_STATUS, APPLY_TIME, USERID, AD_BEGIN_TIME, AD_END_TIME) values (?, ?, 2, ?, ?, ?, ?)",
                id(), spNo(), epoch(begin), userid, epoch(begin), epoch(end));
    }

    void outing(String userid, String begin, String end) {
        jdbc.update("insert into hrms_attendance_getapprovaldetail_wc (SP_NO, SP_STATUS, APPLY_TIME, USERID, AD_BEGIN_TIME, AD_END_TIME) values (?, 2, ?, ?, ?, ?)",
                spNo(), epoch(begin), userid, epoch(begin), epoch(end));
    }

    long overtime(String userid, String begin, String end) {
        // The duration is the span in seconds. For example, 18:00:00 to 20:00:00 on the same day
        // gives 7200. DT takes the database's current date, and the approval number is returned so
        // the caller can refer to this approval.
        long spNo = spNo();
        jdbc.update("insert into hrms_attendance_getapprovaldetail_jb (ID, SP_NO, SP_STATUS, APPLY_TIME, USERID, AD_JBSY, AD_BEGIN_TIME, AD_END_TIME, AD_DURATION, DT) values (?, ?, 2, ?, ?, '加班', ?, ?, ?, curdate())",
                id(), spNo, epoch(begin), userid, epoch(begin), epoch(end), epoch(end) - epoch(begin));
        return spNo;
    }
}
