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

import static org.junit.jupiter.api.Assertions.assertEquals;

/**
 * The scheduled attendance and holiday tasks, called as the scheduling host calls them.
 */
class HrmsPerformanceTaskUtilTest extends ApiTestSupport {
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
        return fixtures == null ? fixtures = new AttendanceData(jdbc) : fixtures;
    }

    private static String month(LocalDate day) {
        return day.format(DateTimeFormatter.ofPattern("yyyy-MM"));
    }

    private HrmsPerformanceHolidayBalancePEntity balance(String user, String cdate, float annual) {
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
        LocalDate yesterday = LocalDate.now().minusDays(1);
        fixtures().user(userid, "2", userid);
        fixtures().calendar(yesterday, 8);
        fixtures().calendar(LocalDate.now(), 8);
        fixtures().schedule(userid, yesterday);
        fixtures().checkin(userid, "上班打卡", "", yesterday + " 08:50:00");
        fixtures().checkin(userid, "下班打卡", "", yesterday + " 18:30:00");

        tasks.performanceAddqjccwc();
        HrmsPerformanceCheckinEntity day = checkinService.getOne(new QueryWrapper<HrmsPerformanceCheckinEntity>().lambda().eq(HrmsPerformanceCheckinEntity::getUserid, userid));
        assertEquals(Date.from(yesterday.atStartOfDay(ZoneId.systemDefault()).toInstant()), day.getWdate());
        assertEquals("正常", day.getCtype());
        assertEquals(String.valueOf(AttendanceData.epoch(yesterday + " 18:30:00")), day.getBCheckinTime());
        assertEquals(1, historyService.count(new QueryWrapper<HrmsPerformanceHolidayBalanceEntity>().lambda().eq(HrmsPerformanceHolidayBalanceEntity::getUserid, userid)));
    }

    @Test
    void holidayPeriodsRollOverPerCompany() {
        String mj = userid + "m";
        String sh = userid + "s";
        fixtures().user(mj, OaConstants.MJ_COMPANY_ID, mj);
        fixtures().user(sh, OaConstants.SH_COMPANY_ID, sh);
        balance(mj, "2000-01", 3);
        balance(sh, "2000-01", 2);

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
        String lastPeriod = checkinService.getCurrentPeriod(Date.from(monthAgo.atZone(ZoneId.systemDefault()).toInstant()), OaConstants.ATTENDANCE_RK);
        balance(userid, lastPeriod, 5);
        currentService.synchronousCurrentHoliday();
        currentService.removeById(current(userid).getId());
        balance(userid, "9999-01", 0);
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
        HrmsPerformanceHolidayBalancePEntity balance = balance(userid, "9999-01", 3);
        balance.setTxjPeriodEnd(2.5f);
        currentService.updateById(balance);

        tasks.synchronousHolidayToQiWei();
        assertEquals(3f * 86400, AttendanceData.weChatBalance(userid, "年假"));
        assertEquals(2.5f * 3600, AttendanceData.weChatBalance(userid, "米健调休假"));
    }
}
