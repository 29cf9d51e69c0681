/*
 * Carries one flat record of a regular-status change request as a Jackson-mapped value object,
 * with no logic of its own. Each field is a String, Long or Date array, and its @JsonProperty name
 * matches the field name, so the JSON keys are the field names unchanged. creatorTime, entryDate
 * and changeDate are Longs, so they are written as JSON numbers, not as formatted dates. trialDate
 * is a Date array, while trialDateName is a separate String, so keeping the two in step is left to
 * the code that fills the object. The seven userOne to userSeven slots and the paired id and name
 * fields (userTeacher and userTeacherName, userLeader and userLeaderName) each hold plain strings,
 * and nothing here checks that they are consistent.
 */
package com.zenrelix.hrms.model.hrmsmanagerchangeregular;

import com.fasterxml.jackson.annotation.JsonProperty;
import lombok.Data;

import java.util.Date;

@Data
public class HrmsManagerchangeregularInfoVO {

    /**
     * 主键
     */
    @JsonProperty("id")
    private String id;

    /**
     * 流程单号
     */
    @JsonProperty("code")
    private String code;

    /**
     * 发起流程时间
     */
    @JsonProperty("creatorTime")
    private Long creatorTime;

    /**
     * 发起人ID
     */
    @JsonProperty("creatorUserId")
    private String creatorUserId;

    /**
     * 发起人名字
     */
    @JsonProperty("creatorUserName")
    private String creatorUserName;

    /**
     * 所属部门
     */
    @JsonProperty("departmentName")
    private String departmentName;

    /**
     * 所属岗位
     */
    @JsonProperty("stationName")
    private String stationName;

    /**
     * 所属公司
     */
    @JsonProperty("companyName")
    private String companyName;

    /**
     * 入职时间
     */
    @JsonProperty("entryDate")
    private Long entryDate;

    /**
     * 员工类型
     */
    @JsonProperty("userType")
    private String userType;

    /**
     * 试用期薪资
     */
    @JsonProperty("trialMoney")
    private String trialMoney;

    /**
     * 转正后薪资
     */
    @JsonProperty("formalMoney")
    private String formalMoney;

    /**
     * 变动生效时间
     */
    @JsonProperty("changeDate")
    private Long changeDate;

    /**
     * 转正类型
     */
    @JsonProperty("changeType")
    private String changeType;

    /**
     * 申请人
     */
    @JsonProperty("userApply")
    private String userApply;

    /**
     * 直属上级
     */
    @JsonProperty("userOne")
    private String userOne;

    /**
     * 二级部门负责人
     */
    @JsonProperty("userTwo")
    private String userTwo;

    /**
     * 人力资源HRBP
     */
    @JsonProperty("userThree")
    private String userThree;

    /**
     * 人力资源工资核算
     */
    @JsonProperty("userFour")
    private String userFour;

    /**
     * 人力资源中心负责人
     */
    @JsonProperty("userFive")
    private String userFive;

    /**
     * 核算部门负责人
     */
    @JsonProperty("userSix")
    private String userSix;

    /**
     * 核算部门综合负责人
     */
    @JsonProperty("userSeven")
    private String userSeven;

    /**
     * 部门负责人工资签批
     */
    @JsonProperty("leaderNote")
    private String leaderNote;

    /**
     * HRBP意见
     */
    @JsonProperty("hrbpNote")
    private String hrbpNote;

    /**
     * 人力资源总经理意见
     */
    @JsonProperty("hrDirector")
    private String hrDirector;

    /**
     * 直属上级
     */
    @JsonProperty("userTeacher")
    private String userTeacher;

    /**
     * 直属上级名
     */
    @JsonProperty("userTeacherName")
    private String userTeacherName;

    /**
     * 主管部门总经理
     */
    @JsonProperty("userLeader")
    private String userLeader;

    /**
     * 主管部门总经理名
     */
    @JsonProperty("userLeaderName")
    private String userLeaderName;

    /**
     * 附件
     */
    @JsonProperty("attachments")
    private String attachments;

    /**
     * 试用期起止日期
     */
    @JsonProperty("trialDate")
    private Date[] trialDate;

    /**
     * 绩效ID
     */
    @JsonProperty("appraisalResults")
    private String appraisalResults;

    /**
     * 绩效ID描述
     */
    @JsonProperty("appraisalResultsName")
    private String appraisalResultsName;

    /**
     * 绩效ID列表
     */
    @JsonProperty("appraisalIds")
    private String appraisalIds;

    /**
     * 绩效评定结果
     */
    @JsonProperty("appraisalName")
    private String appraisalName;

    /**
     * 试用期起止日期
     */
    @JsonProperty("trialDateName")
    private String trialDateName;

    /**
     * 中层及以上干部
     */
    @JsonProperty("deptLeader")
    private String deptLeader;

    /**
     * 中心总监和总助
     */
    @JsonProperty("centerLeader")
    private String centerLeader;

}
