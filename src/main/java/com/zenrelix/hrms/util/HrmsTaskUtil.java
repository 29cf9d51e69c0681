/*
 * Holds two JsbosTask jobs: a probation reminder and a 03:00 daily attendance import. The reminder
 * starts in hrTrialDateMessage, which finds archives whose regular date is 30 days ahead, and
 * passes to pushToSaler. pushToSaler builds a message form addressed to one fixed user plus a
 * role's members, using getMessageForm, whose template lookup decides whether any form is built.
 * The import follows the same kind of step sequence as the attendance task component, but through
 * the updateAttendance* service methods and a single one-day window.
 */
package com.zenrelix.hrms.util;

import cn.hutool.core.collection.CollectionUtil;
import cn.hutool.core.util.ObjectUtil;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.zenrelix.common.annotation.JsbosTask;
import com.zenrelix.common.util.DateUtil;
import com.zenrelix.crm.config.AppPageConfig;
import com.zenrelix.crm.constant.MessageTypeConst;
import com.zenrelix.hrms.entity.HrmsEmployeArchiveEntity;
import com.zenrelix.hrms.service.HrmsEmployeArchiveService;
import com.zenrelix.hrms.service.HrmsPerformanceApCbTxjSalService;
import com.zenrelix.hrms.service.HrmsPerformanceCheckinService;
import com.zenrelix.hrms.service.HrmsPerformanceHolidayBalancePService;
import com.zenrelix.system.base.entity.MessageTemplateEntity;
import com.zenrelix.system.base.service.MessageTemplateService;
import com.zenrelix.system.message.model.message.SentMessageForm;
import com.zenrelix.system.permission.entity.UserEntity;
import com.zenrelix.system.permission.service.UserService;
import com.zenrelix.workflow.engine.util.ServiceAllUtil;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class HrmsTaskUtil {
    Logger logger = LoggerFactory.getLogger(HrmsTaskUtil.class);

    @Autowired
    private MessageTemplateService messageTemplateService;

    @Autowired
    private ServiceAllUtil serviceUtil;

    @Autowired
    private AppPageConfig appPageConfig;

    @Autowired
    private HrmsEmployeArchiveService hrmsEmployeArchiveService;

    @Autowired
    private HrmsPerformanceCheckinService hrmsPerformanceCheckinService;

    @Autowired
    private UserService userService;

    @Autowired
    private HrmsPerformanceApCbTxjSalService hrmsPerformanceApCbTxjSalService;

    @Autowired
    private HrmsPerformanceHolidayBalancePService hrmsPerformanceHolidayBalancePService;



    /**
     * Formats the date 30 days from now with daFormat and asks the archive service for archives
     * matching that string; an empty result only writes an info log.
     */
    @JsbosTask(
            fullName = "提醒转正前30天定时提醒",
            description = "archiveTrialDateTask",
            cron = ""
    )
    public void hrTrialDateMessage() {
        //拿到30天后转正的人员
        Date addAgreeMakeSureDate = DateUtil.dateAddDays(DateUtil.getNowDate(), 30);

        String dateStr = DateUtil.daFormat(addAgreeMakeSureDate);
        List<HrmsEmployeArchiveEntity> list = hrmsEmployeArchiveService.getArchiveByDate(dateStr);
        // Names are joined before the emptiness check, so an empty list yields an empty string,
        // and two people named X and Y give "X,Y".
        String collectName = list.stream().map(v -> v.getName()).collect(Collectors.joining(","));
        if (ObjectUtil.isEmpty(list)) {
            logger.info("没有待转正前30天的人员信息");
        } else {
            pushToSaler("有员工" + "30天后转正", "以下人员转正还有三十天(" + collectName + ")");
        }

    }


    private void pushToSaler(String title, String content) {
        List<String> toUserIds = CollectionUtil.list(false);
        StringBuffer msg = new StringBuffer();
        // When no template has the enCode hrTrialDateMessage, the form is null and the method
        // returns before reading any users.
        SentMessageForm sentMessageForm = getMessageForm(MessageTypeConst.OPPORTUNITY_PUSH_SALER, "hrTrialDateMessage");
        if (ObjectUtil.isEmpty(sentMessageForm)) {
            return;
        }

        //接收人：固定用户及该角色下的人员
        List<UserEntity> users = userService.getListByRoleId("519482291097966021");
        List<String> result = users.stream().map(v -> v.getId()).collect(Collectors.toList());

        // The fixed user comes first, then the role members; the plain ArrayList does no
        // de-duplication, so a fixed user who also holds the role is listed twice.
        toUserIds.add("410819140824078213");
        toUserIds.addAll(result);

        sentMessageForm.setToUserIds(toUserIds);
        sentMessageForm.setTitle("有员工" + "30天后转正");
        sentMessageForm.setContent(content);


        Map<String, String> parameterMapFirst = new HashMap<>();
        parameterMapFirst.put("title", "有员工" + "30天后转正");
        parameterMapFirst.put("content", content);

        // The timestamp is taken when the form is built, formatted by DateUtil.dateFormat.
        String messageTime = DateUtil.dateFormat(new Date());
        parameterMapFirst.put("MessageTime", messageTime);
        parameterMapFirst.put("PcUrl", "https://hr.example/jsbos-web/#/hrms/hrmsemployeeoverview?applicationId=all");
        parameterMapFirst.put("content", content);
        // The same map instance is given as both parameter map and body text; the second put of
        // content reuses the same value, so the map holds four keys.
        sentMessageForm.setParameterMap(parameterMapFirst);
        sentMessageForm.setBodyText(parameterMapFirst);
        List<SentMessageForm> messageListAll = new ArrayList<>();
        messageListAll.add(sentMessageForm);
        logger.info("推送人事试用结束提醒:{}", msg.toString());


    }


    /**
     * Looks up the message template by enCode through a MyBatis-Plus lambda query; getOne with
     * this signature throws when more than one row matches and returns null when none does, which
     * the caller checks with ObjectUtil.isEmpty.
     */
    private SentMessageForm getMessageForm(Integer type, String templateCode) {
        QueryWrapper<MessageTemplateEntity> templateEntityQueryWrapper = new QueryWrapper<>();
        templateEntityQueryWrapper.lambda().eq(MessageTemplateEntity::getEnCode, templateCode);
        MessageTemplateEntity template = messageTemplateService.getOne(templateEntityQueryWrapper);
        if (ObjectUtil.isEmpty(template)) {
            logger.info("未配置消息模板,code:{}", templateCode);
            return null;
        }
        // The form carries only the type and template ID; the caller sets recipients, title,
        // content and parameters.
        SentMessageForm sentMessageForm = new SentMessageForm();
        sentMessageForm.setType(type);
        sentMessageForm.setTemplateId(template.getId());
        return sentMessageForm;
    }




    /**
     * Every step, the commission sync and balance update included, uses one window from one day
     * before now to a fresh getNowDate(). Steps run in order in one thread, and an exception in
     * any step skips the rest.
     */
    @JsbosTask(
            fullName = "拉取基础数据",
            description = "pullBaseDate",
            cron = "0 0 3 * * ?"
    )
    public void hrmsAttendanceBaseData() {
        //开始时间
        Date ksTime = DateUtil.dateAddDays(DateUtil.getNowDate(), -1);

        //1.更新用户的公司ID
        hrmsPerformanceCheckinService.updateAttendanceUserCompanyId();
        //2.更新考勤人员
        hrmsPerformanceCheckinService.autoAddMonthData(ksTime,DateUtil.getNowDate());
        //3.更新打卡数据
        hrmsPerformanceCheckinService.updateAttendanceCheckin(ksTime,DateUtil.getNowDate());
        //4.更新补卡数据
        hrmsPerformanceCheckinService.updateAttendanceCheckinByBK(ksTime,DateUtil.getNowDate());
        //5.更新请假数据
        hrmsPerformanceCheckinService.updateAttendanceCheckinByQJ(ksTime,DateUtil.getNowDate());
        //6.更新出差数据
        hrmsPerformanceCheckinService.updateAttendanceCheckinByCC(ksTime,DateUtil.getNowDate());
        //7.更新外出数据
        hrmsPerformanceCheckinService.updateAttendanceCheckinByWC(ksTime,DateUtil.getNowDate());
        //8.同步提成奖工资
        hrmsPerformanceApCbTxjSalService.insertTxjSal(ksTime, DateUtil.getNowDate());
        //更新假期余额
        hrmsPerformanceHolidayBalancePService.testAddBalance(ksTime, DateUtil.getNowDate());


    }



}
