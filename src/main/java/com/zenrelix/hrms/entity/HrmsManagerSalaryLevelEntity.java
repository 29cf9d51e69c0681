/*
 * Maps one row of the hrms_manager_salary_level table to a plain object for MyBatis-Plus, each
 * field bound to its column by @TableField, with ID as the key.
 */
package com.zenrelix.hrms.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import lombok.Data;

import java.util.Date;

/**
 * Lombok generates getters, setters, equals, hashCode and toString over every field at compile
 * time.
 */
@Data
@TableName("hrms_manager_salary_level")
public class HrmsManagerSalaryLevelEntity  {
	@TableField("CREATOR_USER_ID")
    private String creatorUserId;
	@TableField("CREATOR_TIME")
    private Date creatorTime;
	@TableField("DESCRIPTION")
    private String description;
	@TableId("ID")
	private String id;
	@TableField("APPLY_DEPT_ID")
	private String applyDeptId;
	@TableField("APPLY_USER_ID")
	private String applyUserId;
	@TableField("APPLY_JOB_ID")
	private String applyJobId;
	@TableField("APPLY_JOIN_DATE")
	private Date applyJoinDate;
	/**
	 * Salary amounts and EFFECTIVE_DATE are held as text, so callers must parse them before any
	 * arithmetic or date comparison.
	 */
	@TableField("APPLY_USER_SALARY")
	private String applyUserSalary;
	@TableField("EFFECTIVE_DATE")
	private String effectiveDate;
	@TableField("CHANGE_JOB_ID")
	private String changeJobId;
	@TableField("CHANGE_DEPT_ID")
	private String changeDeptId;
	@TableField("APPLY_BAND_LEVEL")
	private String applyBandLevel;
	@TableField("CHANGE_BAND_LEVEL")
	private String changeBandLevel;
	@TableField("APPLY_USER_LEADER")
	private String applyUserLeader;
	@TableField("SI_LING")
	private String siLing;
	@TableField("CHANGE_USER_SALARY")
	private String changeUserSalary;
	@TableField("sub_leader")
	private String subLeader;
	@TableField("SUB_LEADER_NAME")
	private String subLeaderName;
	@TableField("CHANGE_DEPT_ID_NAME")
	private String changeDeptIdName;
}
