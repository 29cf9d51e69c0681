package com.zenrelix.hrms.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import lombok.Data;

import java.util.Date;

/**
 * 入职申请
 */
@Data
@TableName("hrms_manager_entry_company")
public class HrmsManagerEntryCompanyEntity {

    //主键
    @TableId("ID")
    private String id;

    //姓名
    @TableField("NAME")
    private String name;

    //性别
    @TableField("GENDER")
    private String gender;

    //入职日期
    @TableField("ENTRY_DATE")
    private Date entryDate;

    //部门
    @TableField("ORGANIZE_ID")
    private String organizeId;

    //岗位
    @TableField("POSITION_ID")
    private String positionId;

    //员工类型
    @TableField("EMPLOYEE_TYPE")
    private String employeeType;

    //入职审批领导
    @TableField("APPROVE_LEADER")
    private String approveLeader;

    //签订公司
    @TableField("ENTRY_COMPANY")
    private String entryCompany;

    //招聘申请年份
    @TableField("RECRUIT_YEAR")
    private Date recruitYear;

    //招聘申请季度
    @TableField("RECRUIT_QUARTER")
    private String recruitQuarter;

    //部门现有人数
    @TableField("ORGANIZE_NUMBER")
    private String organizeNumber;

    //部门定编人数
    @TableField("ORGANIZE_MADE_NUMBER")
    private String organizeMadeNumber;

    //工作城市
    @TableField("WORK_CITY")
    private String workCity;

    //录用性质
    @TableField("ENTRY_TYPE")
    private String entryType;

    //录用渠道
    @TableField("ENTRY_CHANNEL")
    private String entryChannel;

    //拟入职日期
    @TableField("PLAN_ENTRY_DATE")
    private Date planEntryDate;

    //试用期限
    @TableField("PROBATION_PERIOD")
    private String probationPeriod;

    //等级
    @TableField("BAND_LEVEL")
    private String bandLevel;

    //外包级别
    @TableField("OUT_LEVEL")
    private String outLevel;

    //实际入职日期
    @TableField("TRUE_ENTRY_DATE")
    private Date trueEntryDate;

    //初试人员
    @TableField("FIRST_TRY_USER")
    private String firstTryUser;

    //复试人员
    @TableField("SECOND_TRY_USER")
    private String secondTryUser;

    //初试时间
    @TableField("FIRST_TRY_DATE")
    private Date firstTryDate;

    //复试时间
    @TableField("SECOND_TRY_DATE")
    private Date secondTryDate;

    //初试备注
    @TableField("FIRST_TRY_DESCRIPTION")
    private String firstTryDescription;

    //复试备注
    @TableField("SECOND_TRY_DESCRIPTION")
    private String secondTryDescription;

    //试用薪资
    @TableField("TRIAL_MONEY")
    private String trialMoney;

    //正式薪资
    @TableField("FORMAL_MONEY")
    private String formalMoney;

    //试用薪资币种
    @TableField("TRIAL_MONEY_UNIT")
    private String trialMoneyUnit;

    //正式薪资币种
    @TableField("FORMAL_MONEY_UNIT")
    private String formalMoneyUnit;

    //毕业学校
    @TableField("SCHOOL")
    private String school;

    //学历
    @TableField("EDUCATION")
    private String education;

    //专业
    @TableField("MAJOR")
    private String major;

    //毕业时间
    @TableField("GRADUATION_TIME")
    private Date graduationTime;

    //实习截止日
    @TableField("FIELD_DATE")
    private Date fieldDate;

    //试用截止日
    @TableField("TRIAL_DATE")
    private Date trialDate;

    //原单位
    @TableField("OLD_COMPANY")
    private String oldCompany;

    //户口所在地
    @TableField("ADDRESS")
    private String address;

    //私人邮箱
    @TableField("P_EMAIL")
    private String pEmail;

    //电话
    @TableField("T_PHONE")
    private String tPhone;

    //手机
    @TableField("M_PHONE")
    private String mPhone;

    //公司邮箱
    @TableField("C_EMAIL")
    private String cEmail;

    //工号
    @TableField("PERSON_CODE")
    private String personCode;

    //oa账号
    @TableField("OA_ACCOUNT")
    private String oaAccount;

    //备注
    @TableField("DESCRIPTION")
    private String description;

    //流程状态
    @TableField("FLOW_STATE_ENABLE")
    private Integer flowStateEnable;
}
