/*
 * Runs the scheduled attendance and holiday tasks of HrmsPerformanceTaskUtil directly, and once
 * through the schedule-task stub endpoint, against fixtures seeded by AttendanceData and balance
 * rows saved by balance(). fixtures() creates the AttendanceData on first use, so the AfterEach
 * clear works even in tests that never seed through it. Each test derives its users from one
 * nanoTime-based id, which lets days() collect them with a LIKE prefix. The tests check the daily
 * rows built from yesterday's check-ins and approvals, the rollover of balances for each company,
 * recomputing after cancelled leave, and the balances sent to WeChat Work.
 */
package com.zenrelix.hrms;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.zenrelix.ApiTestSupport;
import com.zenrelix.hrms.entity.HrmsPerformanceCheckinEntity;
import com.zenrelix.hrms.entity.HrmsPerformanceHolidayBalanceEntity;
import com.zenrelix.hrms.entity.HrmsPerformanceHolidayBalancePEntity;
import com.zenrelix.hrms.service.HrmsPerformanceCheckinService;
import com.zenrelix.hrms.service.HrmsPerformanceHolidayBalancePService;
import com.zenrelix.hrms.service.HrmsPerformanceHolidayBalanceService;
import com.zenrelix.hrms.util.HrmsPerformanceTaskUtil;
import com.zenrelix.hrms.util.OaConstants;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.jdbc.core.JdbcTemplate;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;

/**
 * The scheduled attendance and holiday tasks, called as the scheduling host calls them.
 */
class HrmsPerformanceTaskUtilTest extends ApiTestSupport {
    /**
     * Every user in a test is this id plus a suffix, so a prefix query finds exactly this test's
     * users.
     */
    private final String userid = "tk" + System.nanoTime();
    @Autowired
    private HrmsPerformanceTaskUtil tasks;
    @Autowired
    private JdbcTemplate jdbc;
    @Autowired
    private HrmsPerformanceCheckinService checkinService;
    @Autowired
    private HrmsPerformanceHolidayBalancePService currentService;
    @Autowired
    private HrmsPerformanceHolidayBalanceService historyService;
    private AttendanceData fixtures;

    @AfterEach
    void clear() {
        fixtures().clear();
    }

    private AttendanceData fixtures() {
        // Lazily created so that both the tests and the AfterEach hook share one instance.
        return fixtures == null ? fixtures = new AttendanceData(jdbc) : fixtures;
    }

    private static String month(LocalDate day) {
        return day.format(DateTimeFormatter.ofPattern("yyyy-MM"));
    }

    private HrmsPerformanceHolidayBalancePEntity balance(String user, String cdate, float annual) {
        // Saved straight through the service rather than the API. Each of the 20 period figures is
        // set by property name, so Nj and Begin become njPeriodBegin, then the annual begin and
        // end both take the given value.
        HrmsPerformanceHolidayBalancePEntity balance = new HrmsPerformanceHolidayBalancePEntity();
        balance.setUserid(user);
        balance.setCdate(cdate);
        for (String kind : new String[]{"Nj", "Txj", "Tqj", "Yej", "Qt"}) {
            for (String part : new String[]{"Begin", "Add", "Reduce", "End"}) {
                cn.hutool.core.bean.BeanUtil.setProperty(balance, kind.toLowerCase() + "Period" + part, 0f);
            }
        }
        balance.setTxjImportAdd(0f);
        balance.setNjPeriodBegin(annual);
        balance.setNjPeriodEnd(annual);
        currentService.save(balance);
        return balance;
    }

    private HrmsPerformanceHolidayBalancePEntity current(String user) {
        return currentService.getOne(new QueryWrapper<HrmsPerformanceHolidayBalancePEntity>().lambda().eq(HrmsPerformanceHolidayBalancePEntity::getUserid, user));
    }

    @Test
    void yesterdaysAttendanceIsBuiltFromItsCheckIns() {
        // Both yesterday and today get 8-hour calendar days; the task works on yesterday.
        LocalDate yesterday = LocalDate.now().minusDays(1);
        fixtures().user(userid, OaConstants.RK_COMPANY_ID, userid);
        fixtures().calendar(yesterday, 8);
        fixtures().calendar(LocalDate.now(), 8);
        fixtures().schedule(userid, yesterday);
        fixtures().checkin(userid, "上班打卡", "", yesterday + " 08:50:00");
        fixtures().checkin(userid, "下班打卡", "", yesterday + " 18:30:00");

        // The task builds yesterday's row from the two check-ins. It is also expected to leave
        // exactly one history balance row for the user, although no balance was seeded.
        tasks.performanceAddqjccwc();
        HrmsPerformanceCheckinEntity day = checkinService.getOne(new QueryWrapper<HrmsPerformanceCheckinEntity>().lambda().eq(HrmsPerformanceCheckinEntity::getUserid, userid));
        // wdate is compared as the start of yesterday in the system time zone.
        assertEquals(Date.from(yesterday.atStartOfDay(ZoneId.systemDefault()).toInstant()), day.getWdate());
        assertEquals("正常", day.getCtype());
        assertEquals(String.valueOf(AttendanceData.epoch(yesterday + " 18:30:00")), day.getBCheckinTime());
        assertEquals(1, historyService.count(new QueryWrapper<HrmsPerformanceHolidayBalanceEntity>().lambda().eq(HrmsPerformanceHolidayBalanceEntity::getUserid, userid)));
    }

    /** The attendance rows of this test's users, in the order of their ids, with every column but the row id. */
    private List<Map<String, Object>> days() {
        // Ordering by USERID sorts the seven users by suffix: bk, cc, late, miss, ok, qj, wc.
        // Removing ID lets two runs be compared column by column.
        List<Map<String, Object>> days = jdbc.queryForList("select * from hrms_performance_checkin where USERID like ? order by USERID", userid + "%");
        days.forEach(day -> day.remove("ID"));
        return days;
    }

    @Test
    void baseDataTaskRunOnDemandBuildsYesterdayAsTheNightlyTaskDoes() throws Exception {
        LocalDate yesterday = LocalDate.now().minusDays(1);
        String day = yesterday + " ";
        fixtures().calendar(yesterday, 8);
        fixtures().calendar(LocalDate.now(), 8);
        // One user per case: correction, business trip, late, missing both punches, normal, leave
        // and outing.
        for (String kind : new String[]{"bk", "cc", "late", "miss", "ok", "qj", "wc"}) {
            fixtures().user(userid + kind, OaConstants.RK_COMPANY_ID, userid + kind);
            fixtures().schedule(userid + kind, yesterday);
        }
        fixtures().checkin(userid + "ok", "上班打卡", "", day + "08:50:00");
        fixtures().checkin(userid + "ok", "下班打卡", "", day + "18:30:00");
        // miss misses both punches, and late clocks in at 09:20 flagged as a time exception. bk
        // and cc miss the clock-in, while qj and wc miss the clock-out.
        fixtures().checkin(userid + "miss", "上班打卡", "未打卡", day + "09:00:00");
        fixtures().checkin(userid + "miss", "下班打卡", "未打卡", day + "18:00:00");
        fixtures().checkin(userid + "late", "上班打卡", "时间异常", day + "09:20:00");
        fixtures().checkin(userid + "late", "下班打卡", "", day + "18:10:00");
        for (String kind : new String[]{"bk", "cc"}) {
            fixtures().checkin(userid + kind, "上班打卡", "未打卡", day + "09:00:00");
            fixtures().checkin(userid + kind, "下班打卡", "", day + "18:05:00");
        }
        for (String kind : new String[]{"qj", "wc"}) {
            fixtures().checkin(userid + kind, "上班打卡", "", day + "08:55:00");
            fixtures().checkin(userid + kind, "下班打卡", "未打卡", day + "18:00:00");
        }
        // Approvals then cover each gap: a correction for bk's clock-in, afternoon leave for qj, a
        // morning trip for cc and an outing for wc until 19:00.
        fixtures().correction(userid + "bk", "上班补卡", day + "09:00:00", day + "20:00:00");
        fixtures().leave(userid + "qj", "事假", day + "13:00:00", day + "18:00:00");
        fixtures().trip(userid + "cc", day + "09:00:00", day + "12:00:00");
        fixtures().outing(userid + "wc", day + "14:00:00", day + "19:00:00");

        // The stub endpoint runs the task found by its full name and should answer code 200.
        assertEquals(200, call(post("/api/scheduletask/stub/run").param("fullName", "拉取基础数据")).getIntValue("code"));
        List<Map<String, Object>> days = days();
        // The types follow the USERID order above: only late and miss show exceptions, because
        // every other gap is covered by an approval.
        assertEquals(List.of("正常", "正常", "上班时间异常", "上班未打卡;下班未打卡", "正常", "正常", "正常"),
                days.stream().map(row -> row.get("CTYPE")).collect(Collectors.toList()));
        assertEquals(String.valueOf(AttendanceData.epoch(day + "09:00:00")), days.get(0).get("A_CHECKIN_TIME"));
        // Numbers come back from queryForList as doubles. The corrected clock-in counts once, and
        // the missing user has one absence with two missed punches. qj has half a day of leave in
        // the afternoon and no absence.
        assertEquals(1.0, days.get(0).get("BK_CNT"));
        assertEquals("上午", days.get(1).get("CC_F"));
        assertEquals(1.0, days.get(2).get("CD"));
        assertEquals(List.of(1.0, 2.0), List.of(days.get(3).get("KG_CNT"), days.get(3).get("WJDK_CNT")));
        assertEquals(List.of(0.5, "下午", 0.0), List.of(days.get(5).get("SSJ_CNT"), days.get(5).get("QJ_F"), days.get(5).get("KG_CNT")));
        assertEquals("14:00-19:00", days.get(6).get("WC_F"));

        // the 03:30 task's Java steps on the same check-ins and approvals
        jdbc.update("delete from hrms_performance_checkin where USERID like ?", userid + "%");
        // The rows are deleted first so that the direct task call rebuilds them. Equality with the
        // saved list shows both paths write identical columns.
        tasks.performanceAddqjccwc();
        assertEquals(days(), days);
    }

    @Test
    void holidayPeriodsRollOverPerCompany() {
        // Two users in two different companies, each with a balance in a past period.
        String mj = userid + "m";
        String sh = userid + "s";
        fixtures().user(mj, OaConstants.MJ_COMPANY_ID, mj);
        fixtures().user(sh, OaConstants.SH_COMPANY_ID, sh);
        balance(mj, "2000-01", 3);
        balance(sh, "2000-01", 2);

        // The MJ task moves its user's current row to next month while keeping the begin of 3. The
        // SH task leaves its user's current row in this month and writes a history row for this
        // month with a begin of 2.
        tasks.performanceHolidayBalanceMJ();
        tasks.performanceHolidayBalanceSH();
        assertEquals(month(LocalDate.now().plusMonths(1)), current(mj).getCdate());
        assertEquals(3f, current(mj).getNjPeriodBegin());
        assertEquals(month(LocalDate.now()), current(sh).getCdate());
        assertEquals(2f, historyService.getListByCdate(month(LocalDate.now()), java.util.Collections.singletonList(sh)).get(0).getNjPeriodBegin());
    }

    @Test
    void cancelledLeaveIsRecomputedIntoLastPeriodAndCarriedOver() {
        fixtures().user(userid, OaConstants.RK_COMPANY_ID, userid);
        LocalDateTime monthAgo = LocalDateTime.now().minusMonths(1);
        // The period that was current a month ago under the RK attendance rules; it gets a balance
        // of 5, which synchronousCurrentHoliday copies into history.
        String lastPeriod = checkinService.getCurrentPeriod(Date.from(monthAgo.atZone(ZoneId.systemDefault()).toInstant()), OaConstants.ATTENDANCE_RK);
        balance(userid, lastPeriod, 5);
        currentService.synchronousCurrentHoliday();
        // The current row is then replaced by one for a far-off period with nothing in it, so the
        // carry-over shows up in its begin.
        currentService.removeById(current(userid).getId());
        balance(userid, "9999-01", 0);
        // Eight hours of annual leave a month ago count as 1 day. The task is expected to set that
        // period's reduce to 1 and its end to 5 − 1 = 4, and to carry 4 into the current row's
        // begin.
        fixtures().leave(userid, "年假", monthAgo.format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")), monthAgo.plusHours(8).format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")));

        tasks.handleCancelHoliday();
        HrmsPerformanceHolidayBalanceEntity last = historyService.getListByCdate(lastPeriod, java.util.Collections.singletonList(userid)).get(0);
        assertEquals(1f, last.getNjPeriodReduce());
        assertEquals(4f, last.getNjPeriodEnd());
        assertEquals(4f, current(userid).getNjPeriodBegin());
    }

    @Test
    void balancesAreSentToWeChatWork() throws Exception {
        fixtures().user(userid, OaConstants.MJ_COMPANY_ID, userid);
        // An annual balance of 3 days and 2.5 hours of time off, stored before the sync.
        HrmsPerformanceHolidayBalancePEntity balance = balance(userid, "9999-01", 3);
        balance.setTxjPeriodEnd(2.5f);
        currentService.updateById(balance);

        tasks.synchronousHolidayToQiWei();
        // Annual leave is sent in seconds per day, 3 × 86400 = 259200. The time-off type is sent
        // in seconds per hour, 2.5 × 3600 = 9000.
        assertEquals(3f * 86400, AttendanceData.weChatBalance(userid, "年假"));
        assertEquals(2.5f * 3600, AttendanceData.weChatBalance(userid, "米健调休假"));
    }
}
