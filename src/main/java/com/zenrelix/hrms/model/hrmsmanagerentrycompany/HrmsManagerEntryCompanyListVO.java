/*
 * Holds one onboarding record as it is returned in a list response, and Jackson turns it into
 * JSON. Lombok's @Data generates the getters, setters, equals, hashCode and toString that Jackson
 * and callers use. Every Date field is written as a yyyy-MM-dd string in GMT+8, so the time of day
 * is dropped on output and a parsed value lands at midnight GMT+8. An instant shortly before
 * midnight UTC therefore appears as the next calendar day. The explicit @JsonProperty names fix
 * each key to the field's spelling, which matters for pEmail, tPhone, mPhone and cEmail, because
 * Jackson would derive lowercase keys such as pemail from Lombok's getPEmail. Education history
 * nests as a list of creation-form entries, and workflow progress comes as two integer codes plus
 * a display name.
 */
package com.zenrelix.hrms.model.hrmsmanagerentrycompany;

import com.zenrelix.hrms.model.hrmsemployearchiveeducation.HrmsEmployeArchiveEducationCrForm;
import com.fasterxml.jackson.annotation.JsonFormat;
import com.fasterxml.jackson.annotation.JsonProperty;
import lombok.Data;

import java.util.Date;
import java.util.List;

/**
 * 列表返回实体类
 */
@Data
public class HrmsManagerEntryCompanyListVO {
    private String id;

    // 姓名
    @JsonProperty("name")
    private String name;

    // 性别
    @JsonProperty("gender")
    private String gender;

    // 入职日期
    @JsonProperty("entryDate")
    @JsonFormat(pattern = "yyyy-MM-dd", timezone = "GMT+8")
    private Date entryDate;

    // 入职组织
    @JsonProperty("organizeId")
    private String organizeId;

    // 入职岗位
    @JsonProperty("positionId")
    private String positionId;

    // 员工类型
    @JsonProperty("employeeType")
    private String employeeType;

    // 直接上级
    @JsonProperty("approveLeader")
    private String approveLeader;

    // 入职公司
    @JsonProperty("entryCompany")
    private String entryCompany;

    // 工作城市
    @JsonProperty("workCity")
    private String workCity;

    // 招聘年度
    @JsonProperty("recruitYear")
    @JsonFormat(pattern = "yyyy-MM-dd", timezone = "GMT+8")
    private Date recruitYear;

    // 招聘季度
    @JsonProperty("recruitQuarter")
    private String recruitQuarter;

    // 组织编号

    @JsonProperty("organizeNumber")
    private String organizeNumber;

    // 计划编号
    @JsonProperty("organizeMadeNumber")
    private String organizeMadeNumber;

    // 入职类型
    @JsonProperty("entryType")
    private String entryType;

    // 入职渠道
    @JsonProperty("entryChannel")
    private String entryChannel;

    // 计划入职时间
    @JsonProperty("planEntryDate")
    @JsonFormat(pattern = "yyyy-MM-dd", timezone = "GMT+8")
    private Date planEntryDate;

    // 试用期
    @JsonProperty("probationPeriod")
    private String probationPeriod;

    // 薪酬带宽
    @JsonProperty("bandLevel")
    private String bandLevel;

    // 真实入职时间
    @JsonProperty("trueEntryDate")
    @JsonFormat(pattern = "yyyy-MM-dd", timezone = "GMT+8")
    private Date trueEntryDate;

    // 面试人员1
    @JsonProperty("firstTryUser")
    private String firstTryUser;

    // 面试人员2
    @JsonProperty("secondTryUser")
    private String secondTryUser;

    // 面试时间1
    @JsonProperty("firstTryDate")
    @JsonFormat(pattern = "yyyy-MM-dd", timezone = "GMT+8")
    private Date firstTryDate;

    // 面试时间2
    @JsonProperty("secondTryDate")
    @JsonFormat(pattern = "yyyy-MM-dd", timezone = "GMT+8")
    private Date secondTryDate;

    // 面试描述1
    @JsonProperty("firstTryDescription")
    private String firstTryDescription;

    // 面试描述2
    @JsonProperty("secondTryDescription")
    private String secondTryDescription;

    /**
     * The amount is held as a String, not a number, so this class does no arithmetic, rounding or
     * validation on it. Its unit code travels separately in trialMoneyUnit and the unit's display
     * name in trialMoneyUnitName, and formalMoney pairs with its own two unit fields in the same
     * way. The annotation sits above the comment but still binds to this field.
     */
    @JsonProperty("trialMoney")
    // 试用薪酬
    private String trialMoney;

    // 正式薪酬
    @JsonProperty("formalMoney")
    private String formalMoney;

    // 毕业院校
    @JsonProperty("school")
    private String school;

    // 学历
    @JsonProperty("education")
    private String education;

    // 专业
    @JsonProperty("major")
    private String major;

    // 毕业时间
    @JsonProperty("graduationTime")
    @JsonFormat(pattern = "yyyy-MM-dd", timezone = "GMT+8")
    private Date graduationTime;

    // 本领域专业提成日期
    @JsonProperty("fieldDate")
    @JsonFormat(pattern = "yyyy-MM-dd", timezone = "GMT+8")
    private Date fieldDate;

    // 本岗位提成日期
    @JsonProperty("trialDate")
    @JsonFormat(pattern = "yyyy-MM-dd", timezone = "GMT+8")
    private Date trialDate;

    // 上家公司
    @JsonProperty("oldCompany")
    private String oldCompany;

    // 地址
    @JsonProperty("address")
    private String address;

    // 员工私人邮箱
    @JsonProperty("pEmail")
    private String pEmail;

    // 员工座机电话
    @JsonProperty("tPhone")
    private String tPhone;

    // 员工手机号
    @JsonProperty("mPhone")
    private String mPhone;

    // 入职公司邮箱
    @JsonProperty("cEmail")
    private String cEmail;

    // 人员代码
    @JsonProperty("personCode")
    private String personCode;

    //OA账号
    @JsonProperty("oaAccount")
    private String oaAccount;

    //备注
    @JsonProperty("description")
    private String description;

    // 流程状态
    @JsonProperty("flowState")
    private Integer flowState;

    // 流程是否结束
    @JsonProperty("flowStateEnable")
    private Integer flowStateEnable;

    // 流程状态名称
    @JsonProperty("flowStateName")
    private String flowStateName;

    // 教育背景
    @JsonProperty("educateList")
    private List<HrmsEmployeArchiveEducationCrForm> educateList;

    // 试用期单位
    @JsonProperty("trialMoneyUnit")
    private String trialMoneyUnit;
    // 正式单位
    @JsonProperty("formalMoneyUnit")
    private String formalMoneyUnit;

    // 试用期单位名
    @JsonProperty("trialMoneyUnitName")
    private String trialMoneyUnitName;
    // 正式单位名
    @JsonProperty("formalMoneyUnitName")
    private String formalMoneyUnitName;


}
