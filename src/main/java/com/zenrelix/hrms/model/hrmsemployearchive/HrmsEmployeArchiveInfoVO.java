package com.zenrelix.hrms.model.hrmsemployearchive;

import com.fasterxml.jackson.annotation.JsonProperty;
import lombok.Data;

import java.util.Date;

/**
 * 员工档案详情
 */
@Data
public class HrmsEmployeArchiveInfoVO {

    /** 主键 */
    @JsonProperty("id")
    private String id;

    /** 员工编号 */
    @JsonProperty("code")
    private String code;

    /** 姓名 */
    @JsonProperty("name")
    private String name;

    /** 证件类型 */
    @JsonProperty("cardType")
    private String cardType;

    /** 证件号码 */
    @JsonProperty("cardNumber")
    private String cardNumber;

    /** 性别 */
    @JsonProperty("gander")
    private String gander;

    /** 出生日期 */
    @JsonProperty("birthday")
    private Date birthday;

    /** 联系电话 */
    @JsonProperty("phone")
    private String phone;

    /** 公司邮箱 */
    @JsonProperty("cEmail")
    private String cEmail;

    /** 头像 */
    @JsonProperty("avatar")
    private String avatar;

    /** 籍贯 */
    @JsonProperty("nativePlace")
    private String nativePlace;

    /** 户籍 */
    @JsonProperty("domicile")
    private String domicile;

    /** 现居住地 */
    @JsonProperty("currentAddress")
    private String currentAddress;

    /** 入职类型 */
    @JsonProperty("entryType")
    private String entryType;

    /** 入职机构 */
    @JsonProperty("entryCompany")
    private String entryCompany;

    /** 录用性质 */
    @JsonProperty("entryNature")
    private String entryNature;

    /** 入职部门 */
    @JsonProperty("entryDepartment")
    private String entryDepartment;

    /** 岗位 */
    @JsonProperty("station")
    private String station;

    /** 岗位性质 */
    @JsonProperty("stationNature")
    private String stationNature;

    /** 任职等级 */
    @JsonProperty("bandLevel")
    private String bandLevel;

    /** 直接上级 */
    @JsonProperty("managerId")
    private String managerId;

    /** 部门现有人数 */
    @JsonProperty("organizeNumber")
    private String organizeNumber;

    /** 部门定编人数 */
    @JsonProperty("organizeMadeNumber")
    private String organizeMadeNumber;

    /** 员工类型 */
    @JsonProperty("employeeType")
    private String employeeType;

    /** 员工状态 */
    @JsonProperty("employeeState")
    private String employeeState;

    /** 入职日期 */
    @JsonProperty("entryDate")
    private Date entryDate;

    /** 试用结束日期 */
    @JsonProperty("trialDate")
    private Date trialDate;

    /** 工作城市 */
    @JsonProperty("workCity")
    private String workCity;

    /** 试用期薪资 */
    @JsonProperty("trialMoney")
    private String trialMoney;

    /** 转正薪资 */
    @JsonProperty("formalMoney")
    private String formalMoney;

    /** 档案类型 */
    @JsonProperty("archiveType")
    private String archiveType;

    /** 排序码 */
    @JsonProperty("sortCode")
    private Long sortCode;

    /** 员工状态名称 */
    @JsonProperty("employeeStateName")
    private String employeeStateName;
}
