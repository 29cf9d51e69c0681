/*
 * Drives the performance check-in endpoints over HTTP against a database seeded through
 * AttendanceData, then reads the stored daily rows back through the service. Each test puts its
 * own fixture set into the data field before doing anything else, because the AfterEach hook calls
 * clear() on that field and fails if it was never assigned. Rows are keyed by a userid carrying a
 * nanoTime suffix, so queries on it see only this instance's rows. Tests follow each record
 * through create, list, update, view and delete, and check the monthly report and the exports
 * along the way.
 */
package com.zenrelix.hrms;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.zenrelix.ApiTestSupport;
import com.zenrelix.hrms.entity.HrmsPerformanceCheckinEntity;
import com.zenrelix.hrms.service.HrmsAttendanceCheckinoptionCcService;
import com.zenrelix.hrms.service.HrmsAttendanceUserService;
import com.zenrelix.hrms.service.HrmsPerformanceCheckinService;
import com.zenrelix.hrms.util.OaConstants;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.jdbc.core.JdbcTemplate;

import java.time.LocalDate;
import java.util.List;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

class HrmsPerformanceCheckinControllerTest extends ApiTestSupport {
    private static final String BASE = "/api/hrms/HrmsPerformanceCheckin";
    /**
     * The nanoTime suffix makes the id differ from any other row's user, which lets days() and the
     * list filters pick out just these fixtures.
     */
    private final String userid = "pc" + System.nanoTime();
    @Autowired
    private JdbcTemplate jdbc;
    @Autowired
    private HrmsPerformanceCheckinService checkinService;
    @Autowired
    private HrmsAttendanceCheckinoptionCcService checkinoptionCcService;
    @Autowired
    private HrmsAttendanceUserService attendanceUserService;
    private AttendanceData data;

    @AfterEach
    void clear() {
        // Removes whatever the test's AttendanceData inserted, so seeded users, calendar days and
        // check-ins do not leak into later tests.
        data.clear();
    }

    private List<HrmsPerformanceCheckinEntity> days() {
        // Sorted by work date, so index 0 is the earliest day that has a row; the first test
        // relies on this to tell the normal day from the late one.
        return checkinService.list(new QueryWrapper<HrmsPerformanceCheckinEntity>().lambda()
                .eq(HrmsPerformanceCheckinEntity::getUserid, userid).orderByAsc(HrmsPerformanceCheckinEntity::getWdate));
    }

    @Test
    void dailyAttendanceFromCheckInsAndLeaveAndTheMonthlyReport() throws Exception {
        data = new AttendanceData(jdbc);
        data.user(userid, OaConstants.RK_COMPANY_ID, userid);
        // Seeds three consecutive days as 8-hour calendar days, each with a schedule for the user;
        // the loop stops once the day of the month passes 5.
        for (LocalDate day = LocalDate.of(2025, 3, 3); day.getDayOfMonth() <= 5; day = day.plusDays(1)) {
            data.calendar(day, 8);
            data.schedule(userid, day);
        }
        // The first day has an on-time clock-in and clock-out. The second has a clock-in flagged
        // as a time exception and a clock-out flagged as missed, plus annual leave covering the
        // whole afternoon up to the clock-out time.
        data.checkin(userid, "上班打卡", "", "2025-03-03 08:55:00");
        data.checkin(userid, "下班打卡", "", "2025-03-03 18:05:00");
        data.checkin(userid, "上班打卡", "时间异常", "2025-03-04 09:20:00");
        data.checkin(userid, "下班打卡", "未打卡", "2025-03-04 18:00:00");
        data.leave(userid, "年假", "2025-03-04 13:00:00", "2025-03-04 18:00:00");

        // The body names the first and the last seeded day, and the test expects exactly two rows
        // back: the normal first day and the late second day.
        postJson(BASE + "/correctAttendanceData", JSONObject.parseObject("{\"cdateList\":[\"2025-03-03\",\"2025-03-05\"]}"));
        List<HrmsPerformanceCheckinEntity> days = days();
        assertEquals(2, days.size());
        HrmsPerformanceCheckinEntity normal = days.get(0);
        assertEquals("正常", normal.getCtype());
        // cdate holds the month period of the row, not the work day itself.
        assertEquals("2025-03", normal.getCdate());
        assertEquals("09:00-18:00", normal.getWorkSec());
        // Check-in times are stored as the epoch value of the check-in, written as a string.
        assertEquals(String.valueOf(AttendanceData.epoch("2025-03-03 08:55:00")), normal.getACheckinTime());
        HrmsPerformanceCheckinEntity late = days.get(1);
        assertEquals("正常", late.getCtype());
        // Five afternoon hours of leave count as half a day of annual leave. The late clock-in
        // counts once, and no absence is recorded, because the missed clock-out falls inside that
        // leave.
        assertEquals("下午", late.getQjF());
        assertEquals(0.5f, late.getNjCnt());
        assertEquals(1f, late.getCd());
        assertEquals(0f, late.getKgCnt());
        assertEquals(String.valueOf(AttendanceData.epoch("2025-03-04 18:00:00")), late.getBCheckinTime());

        // The monthly report sums the daily rows, so it repeats the 0.5 days of annual leave and
        // the single late arrival.
        JSONObject report = rows(BASE + "/getListReport", json("cdate", "2025-03", "userid", userid)).getJSONObject(0);
        assertEquals(0.5f, report.getFloatValue("njCnt"));
        assertEquals(1f, report.getFloatValue("cd"));
        // Export without selectKey is refused with a message asking for the fields to export; with
        // fields given, download() fetches the produced file.
        assertEquals("请选择导出字段", getJson(BASE + "/Actions/Export?dataType=1").getString("msg"));
        download(getJson(BASE + "/Actions/Export?selectKey=name,cdate,cd,njCnt&dataType=1&cdate=2025-03"));
        download(getJson(BASE + "/Actions/ExportDailyAttendance?selectKey=name,wdate,aCheckinTime,ctype&dataType=1&cdate=2025-03"));
    }

    @Test
    void scheduleAndAttendanceUserAreFetchedByTheirId() {
        data = new AttendanceData(jdbc);
        data.user(userid, OaConstants.RK_COMPANY_ID, userid);
        data.user(userid + "b", OaConstants.RK_COMPANY_ID, userid + "b");
        data.schedule(userid, LocalDate.of(2025, 3, 3));
        data.schedule(userid, LocalDate.of(2025, 3, 4));
        // max(ID) picks the newest schedule row of the two just inserted for this user.
        String id = jdbc.queryForObject("select max(ID) from hrms_attendance_checkinoption_cc where USERID = ?", String.class, userid);
        assertEquals(id, String.valueOf(checkinoptionCcService.getInfo(id).getId()));
        // The expected name is the user id prefixed with 员工, as the fixture's second user was
        // created.
        assertEquals("员工" + userid + "b", attendanceUserService.getInfo(userid + "b").getName());
    }

    @Test
    void createListViewUpdateDelete() throws Exception {
        data = new AttendanceData(jdbc);
        // A unique period value lets the list query return exactly the two rows posted below.
        String cdate = "C" + System.nanoTime();
        for (String day : new String[]{"2025-03-10", "2025-03-11"}) {
            postJson(BASE, JSONObject.parseObject("{\"userid\":\"" + userid + "\",\"wdate\":\"" + day + "\",\"cdate\":\"" + cdate + "\",\"ctype\":\"正常\"}"));
        }
        // An unknown userid makes getList answer with a message instead of rows.
        assertEquals("未查询到企业微信对应账号", postJson(BASE + "/getList", JSONObject.parseObject("{\"userid\":\"no-such-user\"}")).getString("msg"));
        JSONArray list = list(BASE, json("cdate", cdate));
        assertEquals(2, list.size());
        String id = list.getJSONObject(0).getString("id");
        // Updating to late with currentDayResult attendence_late keeps cd at 1. Switching the same
        // form to attendence_normal should reset the type to 正常 and clear cd to null, even though
        // the form still sends cd 1.
        JSONObject late = JSONObject.parseObject("{\"id\":\"" + id + "\",\"ctype\":\"迟到\",\"cd\":1,\"currentDayResult\":\"attendence_late\"}");
        putJson(BASE + "/" + id, late);
        assertEquals(1f, getJson(BASE + "/" + id).getJSONObject("data").getFloatValue("cd"));
        late.put("currentDayResult", "attendence_normal");
        putJson(BASE + "/" + id, late);
        JSONObject info = getJson(BASE + "/detail/" + id).getJSONObject("data");
        assertEquals("正常", info.getString("ctype"));
        assertNull(info.get("cd"));
        // Id 0 matches no row, so the update reports that the data does not exist.
        assertEquals("更新失败，数据不存在", putJson(BASE + "/0", late).getString("msg"));
        deleteJson(BASE + "/" + id);
        deleteJson(BASE + "/" + list.getJSONObject(1).getString("id"));
        // After deletion the view returns no data for that id.
        assertNull(getJson(BASE + "/" + id).get("data"));
    }
}
