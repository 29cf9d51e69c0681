package com.zenrelix.hrms;

import org.springframework.jdbc.core.JdbcTemplate;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.util.concurrent.ThreadLocalRandom;

/**
 * Rows that the WeChat Work sync fills (attendance users, schedules, check-ins, approvals) and the calendar,
 * written straight into the test database.
 */
class AttendanceData {
    private final JdbcTemplate jdbc;

    AttendanceData(JdbcTemplate jdbc) {
        this.jdbc = jdbc;
    }

    static long epoch(String dateTime) {
        return LocalDateTime.parse(dateTime.replace(' ', 'T')).atZone(ZoneId.systemDefault()).toEpochSecond();
    }

    static int id() {
        return ThreadLocalRandom.current().nextInt(1, Integer.MAX_VALUE);
    }

    /** A 12-digit approval number whose last digit is not 0, as WeChat Work numbers them. */
    static long spNo() {
        return 300000000000L + ThreadLocalRandom.current().nextLong(10000000000L) * 10 + 7;
    }

    void user(String userid, String companyId, String code) {
        jdbc.update("insert into hrms_attendance_user (USERID, NAME, COMPANY_ID, ATTRS_VALUE) values (?, ?, ?, ?)", userid, "员工" + code, companyId, code);
    }

    void calendar(LocalDate day, int worktime) {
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
        jdbc.update("insert into hrms_attendance_getapprovaldetail_qj (SP_NO, SP_STATUS, APPLY_TIME, USERID, AD_SMART_SELECT, AD_BEGIN_TIME, AD_END_TIME, AD_DURATION) values (?, 2, ?, ?, ?, ?, ?, ?)",
                String.valueOf(spNo()), epoch(begin), userid, kind, epoch(begin), epoch(end), 86400);
    }

    long overtime(String userid, String begin, String end) {
        long spNo = spNo();
        jdbc.update("insert into hrms_attendance_getapprovaldetail_jb (ID, SP_NO, SP_STATUS, APPLY_TIME, USERID, AD_JBSY, AD_BEGIN_TIME, AD_END_TIME, AD_DURATION, DT) values (?, ?, 2, ?, ?, '加班', ?, ?, ?, curdate())",
                id(), spNo, epoch(begin), userid, epoch(begin), epoch(end), epoch(end) - epoch(begin));
        return spNo;
    }
}
