/*
 * Maps one row of the HRMS_PERFORMANCE_HOLIDAY_BALANCE_TXJ table through MyBatis-Plus. Each row
 * records an amount added to a user's balance for one holiday, as a Float in txjAdd, along with
 * the date it was added and a deadline. The creator columns are marked for automatic fill on
 * insert and the modifier columns on update. They get values from MyBatis-Plus fill handling
 * rather than from callers.
 */
package com.zenrelix.hrms.entity;

import com.baomidou.mybatisplus.annotation.FieldFill;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import lombok.Data;

import java.util.Date;

/**
 * Lombok generates the getters and setters that the mapping uses. The generated equals and
 * hashCode compare every field, including the audit dates. So two objects for the same ID are
 * unequal once their modify times differ.
 */
@Data
@TableName("HRMS_PERFORMANCE_HOLIDAY_BALANCE_TXJ")
public class HrmsPerformanceHolidayBalanceTxjEntity {

    /** 流水ID */
    @TableId(value = "ID")
    private String id;

    /** 假期ID */
    @TableField("HOLIDAY_ID")
    private String holidayId;

    /** 员工ID */
    @TableField("USERID")
    private String userid;

    /** 调休增加 */
    @TableField("TXJ_ADD")
    private Float txjAdd;

    /** 添加日期 */
    @TableField("ADD_DATE")
    private Date addDate;

    /** 期限 */
    @TableField("DEADLINE")
    private Date deadline;

    /** 归属公司 */
    @TableField("COMPANY_ID")
    private Integer companyId;

    /** 描述 */
    @TableField("DESCRIPTION")
    private String description;

    /** 启用标志 */
    @TableField("ENABLED_MARK")
    private Integer enabledMark;

    /** 创建用户 */
    @TableField(value = "CREATOR_USER_ID", fill = FieldFill.INSERT)
    private String creatorUserId;

    /** 创建日期 */
    @TableField(value = "CREATOR_TIME", fill = FieldFill.INSERT)
    private Date creatorTime;

    /** 修改用户 */
    @TableField(value = "LAST_MODIFY_USER_ID", fill = FieldFill.UPDATE)
    private String lastModifyUserId;

    /** 修改日期 */
    @TableField(value = "LAST_MODIFY_TIME", fill = FieldFill.UPDATE)
    private Date lastModifyTime;

}
