/*
 * Maps one row of table HRMS_ATTENDANCE_GETAPPROVALDETAIL_JB to a MyBatis-Plus entity, with Lombok
 * @Data supplying the accessors. It shares the SP_ and AD_BEGIN_TIME/AD_END_TIME columns with the
 * CC entity and adds SP_RECORD and AD_DURATION.
 */
package com.zenrelix.hrms.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import lombok.Data;

import java.util.Date;

@Data
@TableName("HRMS_ATTENDANCE_GETAPPROVALDETAIL_JB")
public class HrmsAttendanceGetapprovaldetailJbEntity {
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
    @TableField(value = "AD_XMBH")
    private String adXmbh;
    @TableField(value = "AD_XMMC")
    private String adXmmc;
    @TableField(value = "AD_JBSY")
    private String adJbsy;
    @TableField(value = "AD_BEGIN_TIME")
    private Integer adBeginTime;
    @TableField(value = "AD_END_TIME")
    private Integer adEndTime;
    /**
     * AD_DURATION is read and written as its own column; this class does not derive it from the
     * begin and end times.
     */
    @TableField(value = "AD_DURATION")
    private Integer adDuration;
    /**
     * The Lombok getter returns the stored Date object itself, so changing that object changes
     * this entity.
     */
    @TableField(value = "DT")
    private Date dt;
    @TableField(value = "SP_NAME")
    private String spName;
    @TableField(value = "SP_RECORD")
    private String spRecord;
}
