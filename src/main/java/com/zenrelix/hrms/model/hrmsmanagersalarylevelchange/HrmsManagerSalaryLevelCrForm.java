/*
 * Carries the form data for a salary-level and post change through the workflow engine, adding
 * applicant, proposed-post, original-post and leader fields to the inherited flow-task request.
 * Most fields bind to JSON under explicit names. The two leader fields instead carry MyBatis-Plus
 * column names.
 */
package com.zenrelix.hrms.model.hrmsmanagersalarylevelchange;

import com.baomidou.mybatisplus.annotation.TableField;
import com.zenrelix.workflow.engine.model.flowtask.FlowTaskRequest;
import com.fasterxml.jackson.annotation.JsonProperty;
import lombok.Data;

import java.util.List;
import java.util.Map;

/**
 * Lombok generates accessors, equals, hashCode and toString from the fields declared here only, so
 * those methods ignore state inherited from FlowTaskRequest.
 */
@Data
public class HrmsManagerSalaryLevelCrForm extends FlowTaskRequest {
	private Map<String, List<String>> candidateList;
	/**申请人信息*/
	/**申请人*/
	@JsonProperty("applyUserId")
	private String applyUserId;
	//编制部门
	@JsonProperty("changeDeptId")
	private String changeDeptId;
	//岗位编制
	@JsonProperty("changeJobId")
	private String changeJobId;
	/**拟调整迅上职务*/
	@JsonProperty("changeBandLevel")
	private String changeBandLevel;
	//生效日期
	@JsonProperty("effectiveDate")
	private String effectiveDate;
	//申请人直线领导
	@JsonProperty("applyUserLeader")
	private String applyUserLeader;
	//拟调整薪级
	@JsonProperty("changeUserSalary")
	private String changeUserSalary;
	//入职日期
	@JsonProperty("applyJoinDate")
	private Long applyJoinDate;
	//司龄
	@JsonProperty("siLing")
	private String siLing;
	//调整原因
	@JsonProperty("description")
	private String description;


	/**原任岗位信息*/
	//部门编制
	@JsonProperty("applyDeptId")
	private String applyDeptId;
	//岗位编制
	@JsonProperty("applyJobId")
	private String applyJobId;
	/**
	 * 原薪级
	 */
	@JsonProperty("applyUserSalary")
	private String applyUserSalary;
	/**
	 * 原那任迅上职务
	 */
	@JsonProperty("applyBandLevel")
	private String applyBandLevel;
	//申请日期
	@JsonProperty("creatorTime")
	private String creatorTime;
	//申请人员工号
	@JsonProperty("creatorUserId")
	private String creatorUserId;
	/**
	 * 直线领导工号
	 */
	@TableField("subLeader")
	private String subLeader;
	/**
	 * 直线领导
	 */
	@TableField("subLeaderName")
	private String subLeaderName;
	/** 编制部门名称 */
	@JsonProperty("changeDeptIdName")
	private String changeDeptIdName;
}
