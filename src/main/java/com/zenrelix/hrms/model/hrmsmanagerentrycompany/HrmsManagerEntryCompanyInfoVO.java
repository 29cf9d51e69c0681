/*
 * Carries one onboarding record between the service and JSON clients: the candidate's personal
 * details, the proposed department, position and grade, the staffing quota, the two interview
 * rounds, trial and permanent pay, education, and contact and account data. It has no logic;
 * Lombok supplies the accessors and Jackson reads and writes the fields under the names in each
 * @JsonProperty. Every date-like field is a Long and every other value is a String. The pay
 * amounts sit beside separate range and range-name fields, so a client reads both together.
 */
package com.zenrelix.hrms.model.hrmsmanagerentrycompany;

import com.fasterxml.jackson.annotation.JsonProperty;
import lombok.Data;

@Data
public class HrmsManagerEntryCompanyInfoVO {

	/**
	 * id
	 */
	@JsonProperty("id")
	private String id;

	/**
	 * 姓名
	 */
	@JsonProperty("name")
	private String name;

	/**
	 * 性别
	 */
	@JsonProperty("gender")
	private String gender;

	/**
	 * 申请入职日期
	 */
	@JsonProperty("entryDate")
	private Long entryDate;

	/**
	 * 拟入职部门
	 */
	@JsonProperty("organizeId")
	private String organizeId;

	/**
	 * 拟任岗位
	 */
	@JsonProperty("positionId")
	private String positionId;

	/**
	 *用工类型
	 */
	@JsonProperty("employeeType")
	private String employeeType;

	/**
	 * 批准人
	 */
	@JsonProperty("approveLeader")
	private String approveLeader;

	/**
	 * 实习入职公司
	 */
	@JsonProperty("entryCompany")
	private String entryCompany;

	/**
	 * 招聘需求年份
	 */
	@JsonProperty("recruitYear")
	private Long recruitYear;

	/**
	 * 招聘需求季度
	 */
	@JsonProperty("recruitQuarter")
	private String recruitQuarter;

	/**
	 * 编制人数
	 */
	@JsonProperty("organizeNumber")
	private String organizeNumber;

	/**
	 * 编制编号
	 */
	@JsonProperty("organizeMadeNumber")
	private String organizeMadeNumber;

	/**
	 * 招聘方式
	 */
	@JsonProperty("entryType")
	private String entryType;

	/**
	 * 招聘渠道
	 */
	@JsonProperty("entryChannel")
	private String entryChannel;

	/**
	 * 计划入职日期
	 */
	@JsonProperty("planEntryDate")
	private Long planEntryDate;

	/**
	 * 试用期周期
	 */
	@JsonProperty("probationPeriod")
	private String probationPeriod;

	/**
	 * 所在城市
	 */
	@JsonProperty("workCity")
	private String workCity;

	/**
	 * 拟入职等级
	 */
	@JsonProperty("bandLevel")
	private String bandLevel;

	/**
	 * 实际入职日期
	 */
	@JsonProperty("trueEntryDate")
	private Long trueEntryDate;


	/**
	 * 第一次面试人员
	 */
	@JsonProperty("firstTryUser")
	private String firstTryUser;


	/**
	 * 第二次面试人员
	 */
	@JsonProperty("secondTryUser")
	private String secondTryUser;

	/**
	 * 第一次面试时间
	 */
	@JsonProperty("firstTryDate")
	private Long firstTryDate;

	/**
	 * 第二次面试时间
	 */
	@JsonProperty("secondTryDate")
	private Long secondTryDate;

	/**
	 * 第一次面试评语
	 */
	@JsonProperty("firstTryDescription")
	private String firstTryDescription;

	/**
	 * 第二次面试评语
	 */
	@JsonProperty("secondTryDescription")
	private String secondTryDescription;

	/**
	 * 试用期薪资
	 */
	@JsonProperty("trialMoney")
	private String trialMoney;

	/**
	 * 转正薪资
	 */
	@JsonProperty("formalMoney")
	private String formalMoney;

	/**
	 * 毕业院校
	 */
	@JsonProperty("school")
	private String school;

	/**
	 * 学历
	 */
	@JsonProperty("education")
	private String education;

	/**
	 * 专业
	 */
	@JsonProperty("major")
	private String major;

	/**
	 * 毕业时间
	 */
	@JsonProperty("graduationTime")
	private Long graduationTime;

	/**
	 * 参加工作时间
	 */
	@JsonProperty("fieldDate")
	private Long fieldDate;

	/**
	 * 转正时间
	 */
	@JsonProperty("trialDate")
	private Long trialDate;

	/**
	 * 原工作单位
	 */
	@JsonProperty("oldCompany")
	private String oldCompany;

	/**
	 * 户籍地址
	 */
	@JsonProperty("address")
	private String address;

	/**
	 * 个人邮箱
	 */
	@JsonProperty("pEmail")
	private String pEmail;

	/**
	 * 紧急联系电话
	 */
	@JsonProperty("tPhone")
	private String tPhone;

	/**
	 * 手机号码
	 */
	@JsonProperty("mPhone")
	private String mPhone;

	/**
	 * 公司邮箱
	 */
	@JsonProperty("cEmail")
	private String cEmail;

	/**
	 * 员工工号
	 */
	@JsonProperty("personCode")
	private String personCode;

	/**
	 * OA账号
	 */
	@JsonProperty("oaAccount")
	private String oaAccount;

	/**
	 * 备注信息
	 */
	@JsonProperty("description")
	private String description;

	/**
	 * 试用期薪资区间
	 */
	@JsonProperty("trialMoneyUnit")
	private String trialMoneyUnit;

	/**
	 * 转正薪资区间
	 */
	@JsonProperty("formalMoneyUnit")
	private String formalMoneyUnit;

	/**
	 * 试用期薪资区间文字
	 */
	@JsonProperty("trialMoneyUnitName")
	private String trialMoneyUnitName;

	/**
	 * 转正薪资区间文字
	 */
	@JsonProperty("formalMoneyUnitName")
	private String formalMoneyUnitName;

}
