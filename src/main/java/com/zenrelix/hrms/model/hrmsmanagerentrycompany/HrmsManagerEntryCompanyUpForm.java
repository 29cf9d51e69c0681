/*
 * Holds the data of a manager's onboarding entry (入职填报) as a plain form object that is read from
 * and written to JSON. Lombok's @Data generates the getters, setters, equals, hashCode and
 * toString, so the class has no hand-written logic and no validation; every field starts as null
 * and accepts null. Most fields carry @JsonProperty, which fixes each JSON key to the exact
 * spelling given rather than one derived from Lombok's accessor names. The date-like fields
 * (entryDate, planEntryDate, trueEntryDate, graduationTime and the interview dates) are Long
 * values, and recruitYear is also a Long, so the JSON carries numbers for them, not formatted
 * strings. Salary amounts (trialMoney, formalMoney) and probationPeriod are kept as String, and
 * each amount's unit travels in its own field, trialMoneyUnit or formalMoneyUnit. Because equals
 * and hashCode cover every field, two forms are equal only when all fields match, including
 * candidateList.
 */
package com.zenrelix.hrms.model.hrmsmanagerentrycompany;

import com.fasterxml.jackson.annotation.JsonProperty;
import lombok.Data;

import java.util.List;
import java.util.Map;

/**
 * 管理-入职填报
 */

@Data
public class HrmsManagerEntryCompanyUpForm {
    private String id;
    /**
     * 入职状态
     */
    @JsonProperty("status")
    private String status;
    /**
     * 补充人员名单
     */
    private Map<String,List<String>> candidateList;
    /*****************个人信息******************/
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
     * 入职时间
     */
    @JsonProperty("entryDate")
    private Long entryDate;
    /*****************工作信息******************/
    /**
     * 应聘岗位
     */
    @JsonProperty("organizeId")
    private String organizeId;
    /**
     * 岗位名称
     */
    @JsonProperty("positionId")
    private String positionId;
    /**
     * 聘用身份
     */
    @JsonProperty("employeeType")
    private String employeeType;
    /**
     * 直接上级
     */
    @JsonProperty("approveLeader")
    private String approveLeader;
    /**
     * 入职公司
     */
    @JsonProperty("entryCompany")
    private String entryCompany;
    /**
     * 招聘年份
     */
    @JsonProperty("recruitYear")
    private Long recruitYear;
    /**
     * 招聘季度
     */
    @JsonProperty("recruitQuarter")
    private String recruitQuarter;
    /**
     * 编制号
     */
    @JsonProperty("organizeNumber")
    private String organizeNumber;
    /**
     * 组织制定编号
     */
    @JsonProperty("organizeMadeNumber")
    private String organizeMadeNumber;
    /**
     * 工作城市
     */
    @JsonProperty("workCity")
    private String workCity;
    /**
     * 岗位类型
     */
    @JsonProperty("entryType")
    private String entryType;
    /**
     * 招聘渠道
     */
    @JsonProperty("entryChannel")
    private String entryChannel;
    /**
     * 计划入职时间
     */
    @JsonProperty("planEntryDate")
    private Long planEntryDate;
    /**
     * 试用天数
     */
    @JsonProperty("probationPeriod")
    private String probationPeriod;
    /**
     * 职级
     */
    @JsonProperty("bandLevel")
    private String bandLevel;
    /**
     * 真实入职日期
     */
    @JsonProperty("trueEntryDate")
    private Long trueEntryDate;
    /**
     * 一试人员
     */
    @JsonProperty("firstTryUser")
    private String firstTryUser;
    /**
     * 二试人员
     */
    @JsonProperty("secondTryUser")
    private String secondTryUser;
    /**
     * 一试日期
     */
    @JsonProperty("firstTryDate")
    private Long firstTryDate;
    /**
     * 二试日期
     */
    @JsonProperty("secondTryDate")
    private Long secondTryDate;
    /**
     * 一试结论
     */
    @JsonProperty("firstTryDescription")
    private String firstTryDescription;
    /**
     * 二试结论
     */
    @JsonProperty("secondTryDescription")
    private String secondTryDescription;
    /*****************薪资信息******************/
    /**
     * 见习期薪资
     */
    @JsonProperty("trialMoney")
    private String trialMoney;
    /**
     * 转正后薪资
     */
    @JsonProperty("formalMoney")
    private String formalMoney;
    /*****************教育经历******************/
    /**
     * 毕业院校
     */
    @JsonProperty("school")
    private String school;
    /**
     * 毕业学历
     */
    @JsonProperty("education")
    private String education;
    /**
     * 毕业专业
     */
    @JsonProperty("major")
    private String major;
    /**
     * 毕业时间
     */
    @JsonProperty("graduationTime")
    private Long graduationTime;
    /**
     * 现场面试日期
     */
    @JsonProperty("fieldDate")
    private Long fieldDate;
    /**
     * 试用期起始日期
     */
    @JsonProperty("trialDate")
    private Long trialDate;
    /**
     * 原单位
     */
    @JsonProperty("oldCompany")
    private String oldCompany;
    /**
     * 地址
     */
    @JsonProperty("address")
    private String address;
    /**
     * 个人电子邮箱
     */
    @JsonProperty("pEmail")
    private String pEmail;
    /**
     * 紧急联系电话
     */
    @JsonProperty("tPhone")
    private String tPhone;
    /**
     * 手机
     */
    @JsonProperty("mPhone")
    private String mPhone;
    /**
     * 公司电子邮箱
     */
    @JsonProperty("cEmail")
    private String cEmail;
    /**
     * 身份证
     */
    @JsonProperty("personCode")
    private String personCode;
    /**
     * oa账号
     */
    @JsonProperty("oaAccount")
    private String oaAccount;
    /*****************备注******************/
    /**
     * 备注
     */
    @JsonProperty("description")
    private String description;
    /*****************添加薪资单位******************/
    /**
     * 试用金额单位
     */
    @JsonProperty("trialMoneyUnit")
    private String trialMoneyUnit;
    /**
     * 正式金额单位
     */
    @JsonProperty("formalMoneyUnit")
    private String formalMoneyUnit;
}
