/*
 * Holds one employee's check-in settings from the hrms_attendance_checkinoption_cc table as a
 * MyBatis-Plus entity keyed on ID. The work, reminder, flex and early-check-in times are Integers,
 * while NONEED_OFFWORK is read as a String, so callers must compare that value as text.
 */
package com.zenrelix.hrms.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import lombok.Data;

import java.util.Date;

@Data
@TableName("hrms_attendance_checkinoption_cc")
public class HrmsAttendanceCheckinoptionCcEntity {
    /**
     * 主键
     */
    @TableId(value = "ID")
    private Integer id;

    /**
     * 员工账号
     */
    @TableField(value = "USERID")
    private String userid;

    /**
     * 上班打卡时间
     */
    @TableField(value = "CC_WORK_SEC")
    private Integer ccWorkSec;

    /**
     * 下班打卡时间
     */
    @TableField(value = "CC_OFF_WORK_SEC")
    private Integer ccOfworkSec;

    /**
     * 上班提醒打卡时间
     */
    @TableField(value = "CC_REMIND_WORK_SEC")
    private Integer ccRemindWorkSec;

    /**
     * 下班提醒打卡时间
     */
    @TableField(value = "CC_REMIND_OFF_WORK_SEC")
    private Integer ccRemindOfworkSec;

    /**
     * 弹性工时
     */
    @TableField(value = "FLEX_TIME")
    private Integer flexTime;

    /**
     * 下班是否无需打卡
     */
    @TableField(value = "NONEED_OFFWORK")
    private String noneedOffwork;

    /**
     * 允许提前打卡时间
     */
    @TableField(value = "LIMIT_AHEADTIME")
    private Integer limitAheadtime;


    /**
     * 同步时间
     */
    @TableField(value = "DT")
    private Date dt;

}
