/*
 * Maps one row of the hrms_attendance_calendar table for MyBatis-Plus, with ID as the key column;
 * every field names its column explicitly, so a Java field can be renamed without changing the
 * table, and wrapper types let any column be null.
 */
package com.zenrelix.hrms.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import lombok.Data;

import java.util.Date;

@Data
@TableName("hrms_attendance_calendar")
public class HrmsAttendanceCalendarEntity {
    /**
     * 主键
     */
    @TableId(value = "ID")
    private Integer id;

    /**
     * 日期
     */
    @TableField(value = "WDATE")
    private Date wdate;

    /**
     * 是否上班
     */
    @TableField(value = "WORKTIME")
    private Integer worktime;

    /**
     * 日期：当周的星期一
     */
    @TableField(value = "WEEKSTART")
    private Date weekstart;

    /**
     * 薪酬类型标识
     */
    @TableField(value = "TRIPLESALARY")
    private Integer triplesalary;

}
