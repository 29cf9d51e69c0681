/*
 * Holds one check-in record from the hrms_attendance_checkindata table as a MyBatis-Plus entity
 * keyed on ID. The record is tied to an employee only through the string USERID column, the same
 * type the check-in option entity uses for it, and it stores DT as a Date while the check-in time
 * itself is an Integer.
 */
package com.zenrelix.hrms.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import lombok.Data;

import java.util.Date;

@Data
@TableName("hrms_attendance_checkindata")
public class HrmsAttendanceCheckindataEntity {
    /**
     * 主键
     */
    @TableId(value = "ID")
    private Integer id;

    /**
     * 员工id
     */
    @TableField(value = "USERID")
    private String userid;

    /**
     * 打卡组名称
     */
    @TableField(value = "GROUPNAME")
    private String groupname;

    /**
     * 打卡类型：上下班
     */
    @TableField(value = "CHECKIN_TYPE")
    private String checkinType;

    /**
     * 异常类型
     */
    @TableField(value = "EXCEPTION_TYPE")
    private String exceptionType;

    /**
     * 打卡时间
     */
    @TableField(value = "CHECKIN_TIME")
    private Integer checkinTime;

    /**
     * 打卡地点标题
     */
    @TableField(value = "LOCATION_TITLE")
    private String locationTitle;

    /**
     * 地点
     */
    @TableField(value = "LOCATION_DETAIL")
    private String locationDetail;

    /**
     * 打卡的WiFi名称
     */
    @TableField(value = "WIFINAME")
    private String wifiname;

    /**
     * 备注
     */
    @TableField(value = "NOTES")
    private String notes;

    /**
     * 打卡的WiFi MAC地址
     */
    @TableField(value = "WIFIMAC")
    private String wifimac;

    /**
     * 图片id
     */
    @TableField(value = "MEDIAIDS")
    private String mediaids;

    /**
     * 同步时间
     */
    @TableField(value = "DT")
    private Date dt;

}
