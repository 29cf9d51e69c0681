/*
 * Maps one row of table HRMS_ATTENDANCE_GETAPPROVALDETAIL_CC to a MyBatis-Plus entity: each field
 * is bound to its column by @TableField, and ID is the primary key.
 */
package com.zenrelix.hrms.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import lombok.Data;

import java.util.Date;

@Data
@TableName("HRMS_ATTENDANCE_GETAPPROVALDETAIL_CC")
public class HrmsAttendanceGetapprovaldetailCcEntity {
    @TableId("ID")
    private Integer id;
    @TableField(value = "SP_NO")
    private Double spNo;
    @TableField(value = "SP_STATUS")
    private Integer spStatus;
    @TableField(value = "APPLY_TIME")
    private Integer applyTime;
    @TableField(value = "USERID")
    private String userid;
    @TableField(value = "AD_CCSY")
    private String adCcsy;
    @TableField(value = "AD_CCDD")
    private String adCcdd;
    @TableField(value = "AD_BEGIN_TIME")
    private Integer adBeginTime;
    /**
     * This string column is stored apart from the integer AD_BEGIN_TIME, and nothing in this class
     * keeps the two in step.
     */
    @TableField(value = "AD_BEGIN_TIME_DATE_HOUR")
    private String adBeginTimeDateHour;
    @TableField(value = "AD_END_TIME")
    private Integer adEndTime;
    @TableField(value = "AD_END_TIME_DATE_HOUR")
    private String adEndTimeDateHour;
    @TableField(value = "DT")
    private Date dt;
    @TableField(value = "SP_NAME")
    private String spName;
}
