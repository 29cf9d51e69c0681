/*
 * Maps one row of the hrms_manager_depart table to a plain Java object for MyBatis-Plus, covering
 * a person's departure record: dates, leave type and reason, handling details, and several
 * handover sections (work, property, finance, personnel), each paired with its own signature
 * column. Every field is bound to an explicit upper-case column name, so renaming a Java field
 * leaves the mapping intact, while editing an annotation string changes which column is read and
 * written. CREATOR_USER_ID and CREATOR_TIME are marked for insert-time fill, so MyBatis-Plus's
 * meta-object handling supplies them when a row is inserted rather than the caller.
 */
package com.zenrelix.hrms.entity;

import com.baomidou.mybatisplus.annotation.FieldFill;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import lombok.Data;

import java.util.Date;

@Data
@TableName("hrms_manager_depart")
public class HrmsManagerDepartEntity {
    /**
     * 主键
     */
    @TableId("ID")
    private String id;
    /**
     * 入职时间
     */
    @TableField("ENTRY_TIME")
    private Date entryTime;
    /**
     * 薪资账号
     */
    @TableField("MONEY_DEADLINE")
    private String moneyDeadline;
    /**
     * 离职类型
     */
    @TableField("LEAVE_TYPE")
    private String leaveType;
    /**
     * 解聘原因
     */
    @TableField("LEAVE_WHICH")
    private String leaveWhich;
    /**
     * 经办人
     */
    @TableField("HANDLE_USER")
    private String handleUser;
    /**
     * 经办日期
     */
    @TableField("HANDLE_DATE")
    private Date handleDate;
    /**
     * 创建用户
     */
    @TableField(value = "CREATOR_USER_ID", fill = FieldFill.INSERT)
    private String creatorUserId;
    /**
     * 创建时间
     */
    @TableField(value = "CREATOR_TIME", fill = FieldFill.INSERT)
    private Date creatorTime;
    /**
     * 部门id
     */
    @TableField("CREATOR_DEPT_ID")
    private String creatorDeptId;
    /**
     * 人员首次归属的部门
     */
    @TableField("CREATOR_DEPT_ONE_ID")
    private String creatorDeptOneId;
    /**
     * 工作描述
     */
    @TableField("DESCRIPTION")
    private String description;
    /**
     * 同事评价
     */
    @TableField("PROPOSAL")
    private String proposal;
    /**
     * 流程状态
     */
    @TableField("FLOW_STATE_ENABLE")
    private Integer flowStateEnable;
    /**
     * 工作交接
     */
    @TableField("HANDOVER")
    private String handover;
    /**
     * 接交人
     */
    @TableField("HANDOVER_USER")
    private String handoverUser;
    /**
     * 交接内容
     */
    @TableField("HANDOVER_CONTENT")
    private String handoverContent;
    /**
     * 签名
     */
    @TableField("HAND_DESCRIPTION")
    private String handDescription;
    /**
     * 设备交接
     */
    @TableField("PROPERTY")
    private String property;
    /**
    * 签名
    */
    @TableField("PROPERTY_DESCRIPTION")
    private String propertyDescription;
    /**
    * 费用交接
    */
    @TableField("FINANCE")
    private String finance;
    /**
    * 签名
    */
    @TableField("FINANCE_DESCRIPTION")
    private String financeDescription;
    /**
     * 人事证件
     */
    @TableField("PERSONNEL")
    private String personnel;
    /**
     * 签名
     */
    @TableField("PERSONNEL_DESCRIPTION")
    private String personnelDescription;
    /**
     * 离职去向
     */
    @TableField("ENTRY_COMPANY")
    private String entryCompany;
    /**
     * 岗位描述
     */
    @TableField("ROLE_DESCRIPTION")
    private String roleDescription;
    /**
     * 最后一天工作日期
     */
    @TableField("LAST_WORK_TIME")
    private Date lastWorkTime;
    /**
     * 附件
     */
    @TableField("ATTACHMENTS")
    private String attachments;
}
