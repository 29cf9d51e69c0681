package com.zenrelix.oa.entity;

import com.baomidou.mybatisplus.annotation.FieldFill;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import lombok.Data;

import java.util.Date;

/**
 * 产品问题申请
 *
 */
@Data
@TableName("OA_PROJECT_QUESTION_APPLY")
public class OaProjectQuestionApplyEntity{
	/**
	 * ID
	 */
	@TableId("ID")
	private String id;
	/**
	 * assignee_id
	 */
	@TableField("assignee_id")
	private String assignee_id;
	/**
	 * TEMPLATE_NAME
	 */
	@TableField("TEMPLATE_NAME")
	private String templateName;
	/**
	 * questionCode
	 */
	@TableField("question_code")
	private String questionCode;
	/**
	 * 产品版本
	 */
	@TableField("product_version_id")
	private String productVersionId;
	/**
	 * 产品版本名称
	 */
	@TableField("product_version_name")
	private String productVersionName;
	/**
	 * 项目
	 */
	@TableField("PROJECT_ID")
	private String projectId;
	/**
	 * 项目负责人
	 */
	@TableField("PROJECT_HEADER")
	private String projectHeader;
	/**
	 * 大区负责人
	 */
	@TableField("REGIONAL_HEAD")
	private String regionalHead;
	/**
	 * 客户
	 */
	@TableField("CUSTOMER_ID")
	private String customerId;
	/**
	 * 客户名称
	 */
	@TableField("CUSTOMER_NAME")
	private String customerName;
	/**
	 * 问题类型
	 */
	@TableField("TYPE")
	private String type;
	/**
	 * 申请日期
	 */
	@TableField("START_DATE")
	private Date startDate;
	/**
	 * 紧急程度
	 */
	@TableField("PRIORITY")
	private String priority;
	/**
	 * STATE
	 */
	@TableField("STATE")
	private String state;
	/**
	 * 问题处理人
	 */
	@TableField("PROCESSED_USER")
	private String processedUser;
	/**
	 * 协助人
	 */
	@TableField("ASSISTANTS_USER")
	private String assistantsUser;
	/**
	 * 处理人
	 */
	@TableField("DEAL_USER")
	private String dealUser;
	/**
	 * 处理时间
	 */
	@TableField("DEAL_TIME")
	private Date dealTime;
	/**
	 * 处理描述
	 */
	@TableField("DEAL_DESC")
	private String dealDesc;
	/**
	 * companyId
	 */
	@TableField("COMPANY_ID")
	private String companyId;
	/**
	 * 是否删除
	 */
	@TableField("DELETE_FLAG")
	private Integer deleteFlag;
	/**
	 * 是否完成
	 */
	@TableField("IS_RESOLVED")
	private Integer isResolved;
	/**
	 * 删除人
	 */
	@TableField("DELETE_USER_ID")
	private String deleteUserId;
	/**
	 * 删除时间
	 */
	@TableField("DELETE_TIME")
	private Date deleteTime;
	/**
	 * 修改用户id
	 */
	@TableField(value = "LAST_MODIFY_USER_ID" , fill = FieldFill.UPDATE)
	private String lastModifyUserId;
	/**
	 * 修改时间
	 */
	@TableField(value = "LAST_MODIFY_TIME" , fill = FieldFill.UPDATE)
	private Date lastModifyTime;
	/**
	 * 添加用户id
	 */
	@TableField(value = "CREATOR_USER_ID" , fill = FieldFill.INSERT)
	private String creatorUserId;
	/**
	 * 添加时间
	 */
	@TableField(value = "CREATOR_TIME" , fill = FieldFill.INSERT)
	private Date creatorTime;
	/**
	 * 是否有效
	 */
	@TableField(value = "ENABLED_MARK" , fill = FieldFill.INSERT)
	private Integer enabledMark;
	/**
	 * 描述
	 */
	@TableField("DESCRIPTION")
	private String description;
	/**
	 * 产品名称
	 */
	@TableField("PRODUCT_CATAGORY")
	private String productCatagory;
	/**
	 * 问题概要
	 */
	@TableField("QUESTION_SUMMARY")
	private String questionSummary;
	/**
	 * 归属部门
	 */
	@TableField("ASSISTANTS_DEPARTMENT")
	private String assistantsDepartment;
	/**
	 * 客户经理
	 */
	@TableField("SALER_ID")
	private String salerId;
	/**
	 * 影响版本
	 */
	@TableField("AFFECTED_VERSION")
	private String affectedVersion;
	/**
	 * 合同内问题
	 */
	@TableField("IS_CONTRACT_INNER")
	private Integer isContractInner;
	/**
	 * 预期开始时间
	 */
	@TableField("EXPECT_START_TIME")
	private Date expectStartTime;
	/**
	 * 预期完成时间
	 */
	@TableField("EXPECT_END_TIME")
	private Date expectEndTime;
	/**
	 * 实际开始时间
	 */
	@TableField("ACTUAL_START_TIME")
	private Date actualStartTime;
	/**
	 * 实际结束时间
	 */
	@TableField("ACTUAL_END_TIME")
	private Date actualEndTime;
	/**
	 * 解决版本
	 */
	@TableField("RELEASE_VERSION")
	private String releaseVersion;
	/**
	 * 测试结果
	 */
	@TableField("TEST_RESULT")
	private Integer testResult;
	/**
	 * 影响模块
	 */
	@TableField("AFFECTED_MODULE")
	private String affectedModule;
	/**
	 * 开发负责人
	 */
	@TableField("exploit_head")
	private String exploitHead;
	/**
	 * 测试负责人
	 */
	@TableField("test_head")
	private String testHead;
	/**
	 * 项目经理
	 */
	@TableField("product_head")
	private String productHead;
	/**
	 * 所属产品
	 */
	@TableField("product_id")
	private String productId;
	/**
	 * 审核者
	 */
	@TableField("lead_audit")
	private String leadAudit;
	/**
	 * 协助人员
	 */
	@TableField("exploit_assist")
	private String exploitAssist;
}
