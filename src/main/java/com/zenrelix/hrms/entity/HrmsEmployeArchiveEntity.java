package com.zenrelix.hrms.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import lombok.Data;

import java.util.Date;

/**
 * 员工档案
 */
@Data
@TableName("hrms_employe_archive")
public class HrmsEmployeArchiveEntity {

    //主键
    @TableId("ID")
    private String id;

    //员工编号
    @TableField("CODE")
    private String code;

    //姓名
    @TableField("NAME")
    private String name;

    //证件类型
    @TableField("CARD_TYPE")
    private String cardType;

    //证件号码
    @TableField("CARD_NUMBER")
    private String cardNumber;

    //性别
    @TableField("GANDER")
    private String gander;

    //出生日期
    @TableField("BIRTHDAY")
    private Date birthday;

    //联系电话
    @TableField("PHONE")
    private String phone;

    //公司邮箱
    @TableField("C_EMAIL")
    private String cEmail;

    //头像
    @TableField("AVATAR")
    private String avatar;

    //籍贯
    @TableField("NATIVE_PLACE")
    private String nativePlace;

    //户籍
    @TableField("DOMICILE")
    private String domicile;

    //现居住地
    @TableField("CURRENT_ADDRESS")
    private String currentAddress;

    //入职类型
    @TableField("ENTRY_TYPE")
    private String entryType;

    //入职机构
    @TableField("ENTRY_COMPANY")
    private String entryCompany;

    //录用性质
    @TableField("ENTRY_NATURE")
    private String entryNature;

    //入职部门
    @TableField("ENTRY_DEPARTMENT")
    private String entryDepartment;

    //岗位
    @TableField("STATION")
    private String station;

    //岗位性质
    @TableField("STATION_NATURE")
    private String stationNature;

    //任职等级
    @TableField("BAND_LEVEL")
    private String bandLevel;

    //直接上级
    @TableField("MANAGER_ID")
    private String managerId;

    //部门现有人数
    @TableField("ORGANIZE_NUMBER")
    private String organizeNumber;

    //部门定编人数
    @TableField("ORGANIZE_MADE_NUMBER")
    private String organizeMadeNumber;

    //员工类型
    @TableField("EMPLOYEE_TYPE")
    private String employeeType;

    //员工状态
    @TableField("EMPLOYEE_STATE")
    private String employeeState;

    //入职日期
    @TableField("ENTRY_DATE")
    private Date entryDate;

    //试用结束日期
    @TableField("TRIAL_DATE")
    private Date trialDate;

    //工作城市
    @TableField("WORK_CITY")
    private String workCity;

    //试用期薪资
    @TableField("TRIAL_MONEY")
    private String trialMoney;

    //转正薪资
    @TableField("FORMAL_MONEY")
    private String formalMoney;

    //档案类型
    @TableField("ARCHIVE_TYPE")
    private String archiveType;

    //排序码
    @TableField("SORT_CODE")
    private Long sortCode;
}
