/*
 * Spring component whose public methods are attendance jobs registered through JsbosTask cron
 * expressions, each handing the work to the check-in, commission-salary and holiday-balance
 * services. A daily 03:30 job runs a sequential import and reconciliation pipeline. Monthly 05:00
 * jobs on the 21st and the 16th roll holiday balances per company, and daily jobs at 06:20 and
 * 06:40 recalculate cancelled leave and push all balance rows outward. No method keeps state
 * between runs; every time window is computed from the clock when the job is called.
 */
package com.zenrelix.hrms.util;

import com.zenrelix.common.annotation.JsbosTask;
import com.zenrelix.common.util.DateUtil;
import com.zenrelix.hrms.entity.HrmsPerformanceHolidayBalancePEntity;
import com.zenrelix.hrms.service.HrmsEmployeArchiveService;
import com.zenrelix.hrms.service.HrmsPerformanceApCbTxjSalService;
import com.zenrelix.hrms.service.HrmsPerformanceCheckinService;
import com.zenrelix.hrms.service.HrmsPerformanceHolidayBalancePService;
import com.zenrelix.hrms.service.HrmsPerformanceHolidayBalanceTxjService;
import com.zenrelix.system.permission.service.UserService;

import java.util.Date;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class HrmsPerformanceTaskUtil {

    Logger logger = LoggerFactory.getLogger(HrmsPerformanceTaskUtil.class);

    @Autowired
    private HrmsPerformanceCheckinService hrmsPerformanceCheckinService;
    @Autowired
    private HrmsEmployeArchiveService hrmsEmployeArchiveService;

    @Autowired
    private HrmsPerformanceHolidayBalancePService hrmsPerformanceHolidayBalancePService;

    @Autowired
    private HrmsPerformanceApCbTxjSalService hrmsPerformanceApCbTxjSalService;

    @Autowired
    private UserService userService;

    @Autowired
    private HrmsPerformanceHolidayBalanceTxjService hrmsPerformanceHolidayBalanceTxjService;


    /**
     * Runs, strictly in this order and in one thread: company-ID refresh, monthly roster, then the
     * punch, make-up punch, leave, business-trip and outing imports, a seven-day commission sync,
     * yesterday's balance update, attendance checking and a current-holiday sync. There is no
     * exception handling, so a failure in any step skips all later steps.
     */
    @JsbosTask(fullName = "更新昨天请假、出差、外出、加班等基础数据",description = "更新昨天请假、出差、外出、加班等基础数据",cron = "0 30 3 * * ?")
    public void performanceAddqjccwc() {
        //开始时间  ---  一天前
        Date ksTime1 = DateUtil.dateAddDays(DateUtil.getNowDate(), -1);
        Date ksTime2 = DateUtil.dateAddDays(DateUtil.getNowDate(), -30);
        //七天前
        Date beginQjTime = DateUtil.dateAddDays(DateUtil.getNowDate(), -7);

        // Yesterday's begin and end bounds feed only the balance update, whereas the imports start
        // one day before now and read getNowDate() afresh for each end bound.
        Date endTime = DateUtil.getEndDayOfYesterday();
        Date ksTime = DateUtil.getBeginDayOfYesterday();
        //今天结束时间
        Date jsTime = DateUtil.getDayEnd();

        logger.error("定时任务（考勤）----更新昨天请假、出差、外出、加班等基础数据");

        //1.更新用户的公司ID
        hrmsPerformanceCheckinService.updateAttendanceUserCompanyId();
        //2.更新当月人员数据
        hrmsPerformanceCheckinService.autoAddMonthData(ksTime1, DateUtil.getNowDate());
        //3.更新打卡数据
        hrmsPerformanceCheckinService.handleCheckinDK(ksTime1, DateUtil.getNowDate());
        //4.更新补卡数据
        hrmsPerformanceCheckinService.handleCheckinBK(ksTime1, DateUtil.getNowDate());
        //5.更新请假数据
        hrmsPerformanceCheckinService.handleCheckinQJ(ksTime1, DateUtil.getNowDate());
        //6.更新出差数据
        hrmsPerformanceCheckinService.handleCheckinCC(ksTime1, DateUtil.getNowDate());
        //7.更新外出数据
        hrmsPerformanceCheckinService.handleCheckinWC(ksTime1, DateUtil.getNowDate());
        //8.同步近七天的提成奖工资
        hrmsPerformanceApCbTxjSalService.insertTxjSal(beginQjTime, DateUtil.getNowDate());

        //更新昨天的假期余额
        hrmsPerformanceHolidayBalancePService.testAddBalance(ksTime, endTime);
        //核对考勤
        hrmsPerformanceCheckinService.checkAttendance(ksTime1, DateUtil.getNowDate());

        //同步当前假期
        hrmsPerformanceHolidayBalancePService.synchronousCurrentHoliday();

    }


    /**
     * Fires at 05:00 on the 21st of each month; the two jobs below both fire at 05:00 on the 16th,
     * and nothing here orders them relative to each other.
     */
    @JsbosTask(fullName = "向历史假期表插入数据，更新当前假期表(公司A)",description = "向历史假期表插入数据，更新当前假期表",cron = "0 0 5 21 * ?")
    public void performanceHolidayBalanceRK() {

        logger.error("定时任务（考勤）----向历史假期表插入数据，更新当前假期表");
        hrmsPerformanceHolidayBalancePService.addAndUpdateHolidayRK();

    }

    @JsbosTask(fullName = "向历史假期表插入数据，更新当前假期表(公司B)",description = "向历史假期表插入数据，更新当前假期表",cron = "0 0 5 16 * ?")
    public void performanceHolidayBalanceMJ() {

        logger.error("定时任务（考勤）----向历史假期表插入数据，更新当前假期表公司B");

        hrmsPerformanceHolidayBalancePService.addAndUpdateHolidayMJ();

    }

    @JsbosTask(fullName = "向历史假期表插入数据，更新当前假期表(公司C)",description = "向历史假期表插入数据，更新当前假期表",cron = "0 0 5 16 * ?")
    public void performanceHolidayBalanceSH() {

        logger.error("定时任务（考勤）----向历史假期表插入数据，更新当前假期表公司C");

        hrmsPerformanceHolidayBalancePService.addAndUpdateHolidaySH();

    }

    @JsbosTask(fullName = "返还已撤销假期",description = "重新计算一个月假期余额，并更新下个月的月初余额  都是更新balanceP---当前假期表",cron = "0 20 6 * * ?")
    public void handleCancelHoliday() {
        logger.error("定时任务（考勤）----重新计算一个月假期余额，并更新下个月的月初余额");
        //一个月前
        Date yesterday = DateUtil.dateAddMonths(new Date(), -1);

        // Passes the current time shifted back one calendar month, so a 06:20 run hands over the
        // same clock time one month earlier.
        hrmsPerformanceHolidayBalancePService.handleCancelHoliday(yesterday);
    }


    @JsbosTask(fullName = "智行假期同步到企微",description = "智行假期同步到企微",cron = "0 40 6 * * ?")
    public void synchronousHolidayToQiWei() {
        logger.error("定时任务（考勤）----智行假期同步到企微");
        // list() loads every balance row with no filter, and the whole list is handed to the sync
        // in a single call.
        List<HrmsPerformanceHolidayBalancePEntity> balancePEntityList = hrmsPerformanceHolidayBalancePService.list();

        hrmsPerformanceHolidayBalancePService.synchronousHolidayToQiWei(balancePEntityList);
    }

}
