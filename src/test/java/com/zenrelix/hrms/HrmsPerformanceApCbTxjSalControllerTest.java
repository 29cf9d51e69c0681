/*
 * Tests the endpoints that turn overtime approvals into rest-day subsidy rows and feed them into
 * the holiday balance. Each test builds an AttendanceData over the JdbcTemplate to seed users,
 * calendar days and overtime approvals. The @AfterEach hook calls its clear, so each test must
 * assign data before anything else. Subsidy rows are found by the overtime approval number, which
 * becomes the row's spNum.
 */
package com.zenrelix.hrms;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.zenrelix.ApiTestSupport;
import com.zenrelix.hrms.entity.HrmsPerformanceApCbTxjSalEntity;
import com.zenrelix.hrms.entity.HrmsPerformanceHolidayBalancePEntity;
import com.zenrelix.hrms.service.HrmsPerformanceApCbTxjSalService;
import com.zenrelix.hrms.service.HrmsPerformanceHolidayBalancePService;
import com.zenrelix.hrms.util.OaConstants;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.jdbc.core.JdbcTemplate;

import java.time.LocalDate;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

class HrmsPerformanceApCbTxjSalControllerTest extends ApiTestSupport {
    private static final String BASE = "/api/hrms/HrmsPerformanceApCbTxjSal";
    @Autowired
    private JdbcTemplate jdbc;
    @Autowired
    private HrmsPerformanceApCbTxjSalService txjSalService;
    @Autowired
    private HrmsPerformanceHolidayBalancePService balanceService;
    /**
     * Null until a test assigns it; clear() runs after every test, including one that never set
     * it.
     */
    private AttendanceData data;

    @AfterEach
    void clear() {
        data.clear();
    }

    /**
     * Finds the subsidy row whose spNum equals an overtime approval number; only the first match
     * is read.
     */
    private JSONObject bySpNum(String spNum) throws Exception {
        return list(BASE, json("spNum", spNum)).getJSONObject(0);
    }

    @Test
    void overtimeApprovalsBecomeSubsidiesAndTimeOffPerCompanyRule() throws Exception {
        data = new AttendanceData(jdbc);
        // System.nanoTime keeps user ids unique per run; one user is placed in each of the RK and
        // MJ companies because the subsidy rule differs by company.
        String rk = "ot" + System.nanoTime();
        String mj = rk + "m";
        data.user(rk, OaConstants.RK_COMPANY_ID, rk);
        data.user(mj, OaConstants.MJ_COMPANY_ID, mj);
        // This calendar entry is what makes the row's dflagBegin read 休息日 and its period 2025-03.
        data.calendar(LocalDate.of(2025, 3, 8), 0);
        long rkNo = data.overtime(rk, "2025-03-08 09:00:00", "2025-03-08 21:30:00");
        long mjNo = data.overtime(mj, "2025-03-08 09:00:00", "2025-03-08 11:40:00");

        // The date list spans the overtime day. The RK user's 12.5-hour overtime gives txjCnt 1
        // and time 50, while the MJ user's 2 h 40 min gives 2.5, so the two companies convert
        // hours differently.
        postJson(BASE + "/insertTxjSal", JSONObject.parseObject("{\"cdateList\":[\"2025-03-07\",\"2025-03-09\"]}"));
        JSONObject rkRow = bySpNum(String.valueOf(rkNo));
        assertEquals("1", rkRow.getString("txjCnt"));
        assertEquals("休息日", rkRow.getString("dflagBegin"));
        assertEquals("2025-03", rkRow.getString("period"));
        assertEquals(50, rkRow.getIntValue("time"));
        assertEquals("2.5", bySpNum(String.valueOf(mjNo)).getString("txjCnt"));
        // A user with no mapped WeChat Work account is refused with a message rather than given an
        // empty list.
        assertEquals("未查询到企业微信对应账号", postJson(BASE + "/getList", JSONObject.parseObject("{\"applyUserId\":\"no-such-user\"}")).getString("msg"));
    }

    /** Pulling last month's overtime again adds only the new approvals to the rest-day balance. */
    @Test
    void pullingOvertimeTwiceAddsItToTheBalanceOnce() throws Exception {
        data = new AttendanceData(jdbc);
        String userid = "pl" + System.nanoTime();
        data.user(userid, OaConstants.RK_COMPANY_ID, userid);
        String day = LocalDate.now().minusDays(1).toString();
        data.overtime(userid, day + " 09:00:00", day + " 21:30:00");
        // The balance row starts with all 20 period counters of the five kinds at zero, so
        // txjPeriodAdd afterwards shows exactly what the pulls added.
        JSONObject balance = json("userid", userid, "attrsValue", userid, "name", "员工", "cdate", "9999-01", "txjImportAdd", 0);
        for (String kind : new String[]{"nj", "txj", "tqj", "yej", "qt"}) {
            for (String part : new String[]{"Begin", "Add", "Reduce", "End"}) {
                balance.put(kind + "Period" + part, 0);
            }
        }
        postJson("/api/hrms/HrmsPerformanceHolidayBalanceP", balance);
        // Posted twice, yet txjPeriodAdd ends at 1, the value of the single overtime, so the
        // second pull adds nothing.
        postJson("/api/hrms/HrmsPerformanceCheckin/CLMJ", new JSONObject());
        postJson("/api/hrms/HrmsPerformanceCheckin/CLMJ", new JSONObject());
        HrmsPerformanceHolidayBalancePEntity row = balanceService.getInfoByUserId(userid);
        assertEquals(1f, row.getTxjPeriodAdd());
        // Cleanup removes the balance row and every subsidy row of this user, since the endpoints
        // created them.
        balanceService.removeById(row.getId());
        txjSalService.remove(new QueryWrapper<HrmsPerformanceApCbTxjSalEntity>().lambda().eq(HrmsPerformanceApCbTxjSalEntity::getApplyUserId, userid));
    }

    @Test
    void createViewUpdateExportDelete() throws Exception {
        data = new AttendanceData(jdbc);
        String spNum = "sp" + System.nanoTime();
        // The second row's spNum is the first one plus "b", so the final likeRight removal deletes
        // it too.
        postJson(BASE, JSONObject.parseObject("{\"applyUserId\":\"u1\",\"cdate\":\"2025-03-07\",\"spNum\":\"" + spNum + "\",\"txjCnt\":\"0.5\"}"));
        postJson(BASE, JSONObject.parseObject("{\"applyUserId\":\"u1\",\"cdate\":\"2025-03-08\",\"spNum\":\"" + spNum + "b\",\"txjCnt\":\"1\"}"));
        String id = txjSalService.getOne(new QueryWrapper<HrmsPerformanceApCbTxjSalEntity>().lambda().eq(HrmsPerformanceApCbTxjSalEntity::getSpNum, spNum)).getId();
        assertEquals("0.5", getJson(BASE + "/" + id).getJSONObject("data").getString("txjCnt"));
        putJson(BASE + "/" + id, JSONObject.parseObject("{\"id\":\"" + id + "\",\"txjCnt\":\"1.5\"}"));
        assertEquals("1.5", getJson(BASE + "/detail/" + id).getJSONObject("data").getString("txjCnt"));
        // An unknown id is refused with the not-found message rather than creating a row.
        assertEquals("更新失败，数据不存在", putJson(BASE + "/0", new JSONObject()).getString("msg"));

        assertEquals("请选择导出字段", getJson(BASE + "/Actions/Export?dataType=1").getString("msg"));
        download(getJson(BASE + "/Actions/Export?selectKey=cdate,spNum,txjCnt&dataType=1&spNum=" + spNum));
        deleteJson(BASE + "/" + id);
        assertNull(getJson(BASE + "/" + id).get("data"));
        txjSalService.remove(new QueryWrapper<HrmsPerformanceApCbTxjSalEntity>().lambda().likeRight(HrmsPerformanceApCbTxjSalEntity::getSpNum, spNum));
    }
}
