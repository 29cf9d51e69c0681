/*
 * Exercises the holiday balance endpoints: the monthly history rows, the single current row per
 * user, the time-off credit entries and the yearly work calendar. One test covers import,
 * import-add, sync to WeChat Work, copy into history and rollover to the next period, in that
 * order, because each step reads what the previous one wrote. balance() builds a form with every
 * period figure present, and current() reads back the user's current row. Seeded users are cleared
 * at the end of the test that creates them.
 */
package com.zenrelix.hrms;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.zenrelix.ApiTestSupport;
import com.zenrelix.hrms.entity.HrmsAttendanceCalendarEntity;
import com.zenrelix.hrms.entity.HrmsPerformanceHolidayBalanceEntity;
import com.zenrelix.hrms.entity.HrmsPerformanceHolidayBalancePEntity;
import com.zenrelix.hrms.service.HrmsAttendanceCalendarService;
import com.zenrelix.hrms.service.HrmsPerformanceHolidayBalancePService;
import com.zenrelix.hrms.service.HrmsPerformanceHolidayBalanceService;
import com.zenrelix.hrms.util.OaConstants;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.jdbc.core.JdbcTemplate;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;

class HrmsPerformanceHolidayBalanceControllerTest extends ApiTestSupport {
    private static final String CURRENT = "/api/hrms/HrmsPerformanceHolidayBalanceP";
    /**
     * The nanoTime suffix keeps this instance's balances apart from other rows in the shared
     * tables.
     */
    private final String userid = "hb" + System.nanoTime();
    @Autowired
    private JdbcTemplate jdbc;
    @Autowired
    private HrmsPerformanceHolidayBalancePService currentService;
    @Autowired
    private HrmsPerformanceHolidayBalanceService historyService;
    @Autowired
    private HrmsAttendanceCalendarService calendarService;

    /** A balance row with every figure set, as the daily recompute needs. */
    private JSONObject balance(String cdate, float annual) {
        JSONObject form = new JSONObject();
        // Five leave kinds times four parts give 20 fields, all set to 0. The annual begin and end
        // are then overwritten, so a form built with 5 has begin 5, end 5 and no add or reduce.
        for (String kind : new String[]{"nj", "txj", "tqj", "yej", "qt"}) {
            for (String part : new String[]{"Begin", "Add", "Reduce", "End"}) {
                form.put(kind + "Period" + part, 0);
            }
        }
        form.put("njPeriodBegin", annual);
        form.put("njPeriodEnd", annual);
        form.put("txjImportAdd", 0);
        form.put("userid", userid);
        form.put("attrsValue", userid);
        form.put("name", "员工");
        form.put("cdate", cdate);
        return form;
    }

    private HrmsPerformanceHolidayBalancePEntity current() {
        // getOne expects at most one current row for the user, so each test leaves no more than
        // one behind.
        return currentService.getOne(new QueryWrapper<HrmsPerformanceHolidayBalancePEntity>().lambda().eq(HrmsPerformanceHolidayBalancePEntity::getUserid, userid));
    }

    @Test
    void historyBalance() throws Exception {
        String base = "/api/hrms/HrmsPerformanceHolidayBalance";
        // Two months of history for the same user give two rows in the filtered list.
        postJson(base, balance("2025-01", 5));
        postJson(base, balance("2025-02", 4));
        JSONArray list = list(base, json("userid", userid));
        assertEquals(2, list.size());
        // A company without attendance users has no balances.
        assertTrue(list(base, json("userid", userid, "companyId", "no-such-company")).isEmpty());
        JSONObject row = list.getJSONObject(0);
        String id = row.getString("id");
        // The whole listed row is sent back with only njPeriodEnd changed.
        row.put("njPeriodEnd", 3);
        putJson(base + "/" + id, row);
        assertEquals(3f, getJson(base + "/detail/" + id).getJSONObject("data").getFloatValue("njPeriodEnd"));
        assertEquals("更新失败，数据不存在", putJson(base + "/0", row).getString("msg"));
        deleteJson(base + "/" + id);
        assertNull(getJson(base + "/" + id).get("data"));
    }

    @Test
    void currentBalanceImportsSyncsToWeChatWorkAndHistoryAndRollsOver() throws Exception {
        AttendanceData data = new AttendanceData(jdbc);
        data.user(userid, OaConstants.RK_COMPANY_ID, userid);
        // The period 2000-01 lies in the past, so the later rollover has to move this row forward
        // to the coming period.
        postJson(CURRENT, balance("2000-01", 0));
        String id = list(CURRENT, json("userid", userid)).getJSONObject(0).getString("id");

        JSONObject imported = new JSONObject();
        // Of the two imported rows, only the first matches a known user, so snum is 1 and the
        // unknown code comes back in failResult.
        imported.put("list", new Object[]{JSONObject.parseObject("{\"attrsValue\":\"" + userid + "\",\"njPeriodBegin\":\"5\"}"),
                JSONObject.parseObject("{\"attrsValue\":\"no-such-code\",\"njPeriodBegin\":\"1\"}")});
        JSONObject result = postJson(CURRENT + "/ImportData", imported).getJSONObject("data");
        assertEquals(1, result.getIntValue("snum"));
        assertEquals("no-such-code", result.getJSONArray("failResult").getJSONObject(0).getString("attrsValue"));
        imported.put("list", new Object[]{JSONObject.parseObject("{\"attrsValue\":\"" + userid + "\",\"njPeriodBegin\":\"1.5\"}")});
        // ImportDataAdd adds on top of the imported figure: 5 plus 1.5 gives an end balance of
        // 6.5.
        postJson(CURRENT + "/ImportDataAdd", imported);
        assertEquals(6.5f, current().getNjPeriodEnd());
        // WeChat Work holds annual leave in seconds: 6.5 days × 86400 = 561600.
        assertEquals(6.5f * 86400, AttendanceData.weChatBalance(userid, "年假"));
        // The history row for the same period carries the same end balance as the current row.
        assertEquals(6.5f, historyService.getListByCdate("2000-01", java.util.Collections.singletonList(userid)).get(0).getNjPeriodEnd());

        // The rollover is called twice. The current row ends in next month's period, starting at
        // the previous end of 6.5 with its additions reset to 0, and only two history rows exist
        // for the user afterwards.
        postJson(CURRENT + "/updateHistoryHolidayRK", new JSONObject());
        postJson(CURRENT + "/updateHistoryHolidayRK", new JSONObject());
        HrmsPerformanceHolidayBalancePEntity rolled = current();
        assertEquals(LocalDate.now().plusMonths(1).format(DateTimeFormatter.ofPattern("yyyy-MM")), rolled.getCdate());
        assertEquals(6.5f, rolled.getNjPeriodBegin());
        assertEquals(0f, rolled.getNjPeriodAdd());
        assertEquals(2, historyService.count(new QueryWrapper<HrmsPerformanceHolidayBalanceEntity>().lambda().eq(HrmsPerformanceHolidayBalanceEntity::getUserid, userid)));

        // The form is rebuilt for the rolled period with an annual figure of 7 and sent to the
        // existing id.
        JSONObject form = balance(rolled.getCdate(), 7);
        form.put("id", id);
        putJson(CURRENT + "/" + id, form);
        assertEquals(7f, getJson(CURRENT + "/detail/" + id).getJSONObject("data").getFloatValue("njPeriodBegin"));
        assertEquals("更新失败，数据不存在", putJson(CURRENT + "/0", form).getString("msg"));
        deleteJson(CURRENT + "/" + id);
        assertNull(getJson(CURRENT + "/" + id).get("data"));
        // Removes the seeded user only here at the end, after the current row has been deleted.
        data.clear();
    }

    @Test
    void aBalanceCreatedWithTheFormsFieldsIsRecomputed() throws Exception {
        // Only njPeriodBegin is set. testAddBalance is expected to fill in the rest, giving an end
        // of 5 and 0 for the other kinds.
        postJson(CURRENT, json("userid", userid, "cdate", "9999-01", "njPeriodBegin", "5"));
        postJson(CURRENT + "/testAddBalance", new JSONObject());
        HrmsPerformanceHolidayBalancePEntity row = current();
        assertEquals(5f, row.getNjPeriodEnd());
        assertEquals(0f, row.getYejPeriodEnd());
        deleteJson(CURRENT + "/" + row.getId());
    }

    @Test
    void errorReportCanBePreviewedAsAnImport() throws Exception {
        JSONObject errors = new JSONObject();
        // The error report carries an errMsg column next to the import fields. The name returned
        // by the export is fed to the import preview, which should read back the same attrsValue
        // and njPeriodBegin.
        errors.put("list", new Object[]{JSONObject.parseObject("{\"name\":\"张三\",\"attrsValue\":\"E9\",\"njPeriodBegin\":\"3\",\"errMsg\":\"工号不存在\"}")});
        String name = postJson(CURRENT + "/ExportExceptionData", errors).getJSONObject("data").getString("name");
        JSONObject row = call(get(CURRENT + "/ImportPreview").param("fileName", name)).getJSONObject("data").getJSONArray("dataRow").getJSONObject(0);
        assertEquals("E9", row.getString("attrsValue"));
        assertEquals("3", row.getString("njPeriodBegin"));
        // A file name that climbs out of the directory is refused with 文件名无效.
        assertEquals("文件名无效", call(get(CURRENT + "/ImportPreview").param("fileName", "../../pom.xml")).getString("msg"));
    }

    @Test
    void calendarOfAYearComesFromTheHolidayService() throws Exception {
        // Deleting the year's calendar first makes the generation write fresh rows that the
        // assertions can check.
        jdbc.update("delete from hrms_attendance_calendar where year(WDATE) = 2025");
        postJson(CURRENT + "/generateCalendarData", JSONObject.parseObject("{\"year\":2025}"));
        HrmsAttendanceCalendarEntity newYear = calendarService.getInfo("2025-01-01");
        // The first day of the year is expected off with the triple-pay flag set. The later checks
        // expect a weekend working day at 8 hours, a holiday day at 0 and an ordinary weekday at
        // 8.
        assertEquals(0, newYear.getWorktime());
        assertEquals(1, newYear.getTriplesalary());
        assertEquals(8, calendarService.getInfo("2025-01-26").getWorktime());
        assertEquals(0, calendarService.getInfo("2025-02-09").getWorktime());
        assertEquals(8, calendarService.getInfo("2025-03-03").getWorktime());
    }

    @Test
    void timeOffLinks() throws Exception {
        String base = "/api/hrms/HrmsPerformanceHolidayBalanceTxj";
        for (String add : new String[]{"1.5", "0.5"}) {
            // Two time-off credits of 1.5 and 0.5 for the user; addDate is given in epoch
            // milliseconds.
            postJson(base, JSONObject.parseObject("{\"userid\":\"" + userid + "\",\"txjAdd\":\"" + add + "\",\"addDate\":1733011200000,\"enabledMark\":\"0\"}"));
        }
        JSONArray list = list(base, json("userid", userid));
        assertEquals(2, list.size());
        String id = list.getJSONObject(0).getString("id");
        // The update sends only userid and the new amount of 2, and the detail view shows that
        // amount.
        putJson(base + "/" + id, JSONObject.parseObject("{\"userid\":\"" + userid + "\",\"txjAdd\":\"2\"}"));
        assertEquals(2f, getJson(base + "/detail/" + id).getJSONObject("data").getFloatValue("txjAdd"));
        assertEquals("请选择导出字段", getJson(base + "/Actions/Export?dataType=1").getString("msg"));
        download(getJson(base + "/Actions/Export?selectKey=userid,txjAdd&dataType=1&userid=" + userid));
        deleteJson(base + "/" + id);
        assertNull(getJson(base + "/" + id).get("data"));
    }
}
