/*
 * Carries the data of one workflow form for an employee's change, such as regularization or
 * promotion, on top of the fields inherited from FlowTaskRequest. It holds the applicant and up to
 * seven levels of managers, pay before and after the change, dates, approval notes, appraisal
 * data, attachments and a candidate map keyed by string. Jackson binds each annotated field to the
 * JSON key named in its @JsonProperty. The fields id and candidateList have no annotation, so they
 * bind under their own field names. The timestamps creatorTime, entryDate and changeDate are plain
 * Long numbers, while trialDate is an array of Date, so the two kinds of date arrive in different
 * JSON shapes.
 */
package com.zenrelix.hrms.model.hrmsmanagerchangeregular;

import com.zenrelix.workflow.engine.model.flowtask.FlowTaskRequest;
import com.fasterxml.jackson.annotation.JsonProperty;
import lombok.Data;

import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * Lombok generates the getters, setters, equals, hashCode and toString that Jackson and callers
 * use. By default these do not include the fields inherited from FlowTaskRequest. As a result, two
 * forms that differ only in inherited fields compare equal, and those fields are left out of
 * toString.
 */
@Data
public class HrmsManagerChangeRegularUpForm extends FlowTaskRequest {
    /**
     * id
     */
    private String id;

    /**
     * 候选人列表
     */
    private Map<String, List<String>> candidateList;

    /**
     * 单据规则
     */
    @JsonProperty("code")
    private String code;

    /**
     * 创建时间
     */
    @JsonProperty("creatorTime")
    private Long creatorTime;

    /**
     * 创建人员
     */
    @JsonProperty("creatorUserId")
    private String creatorUserId;

    /**
     * 入职时间
     */
    @JsonProperty("entryDate")
    private Long entryDate;

    /**
     * 用户类型
     */
    @JsonProperty("userType")
    private String userType;

    /**
     * 试用期待遇
     */
    @JsonProperty("trialMoney")
    private String trialMoney;

    /**
     * 转正待遇
     */
    @JsonProperty("formalMoney")
    private String formalMoney;

    /**
     * 转正日期
     */
    @JsonProperty("changeDate")
    private Long changeDate;

    /**
     * 升职类型
     */
    @JsonProperty("changeType")
    private String changeType;

    /**
     * 申请人
     */
    @JsonProperty("userApply")
    private String userApply;

    /**
     * 上级管理者
     */
    @JsonProperty("userOne")
    private String userOne;

    /**
     * 上两级管理者
     */
    @JsonProperty("userTwo")
    private String userTwo;

    /**
     * 上三级管理者
     */
    @JsonProperty("userThree")
    private String userThree;

    /**
     * 上四级管理者
     */
    @JsonProperty("userFour")
    private String userFour;

    /**
     * 上五级管理者
     */
    @JsonProperty("userFive")
    private String userFive;

    /**
     * 上六级管理者
     */
    @JsonProperty("userSix")
    private String userSix;

    /**
     * 上七级管理者
     */
    @JsonProperty("userSeven")
    private String userSeven;

    /**
     * 直属leader意见
     */
    @JsonProperty("leaderNote")
    private String leaderNote;

    /**
     * 事业部HRBP（意见）
     */
    @JsonProperty("hrbpNote")
    private String hrbpNote;

    /**
     * 人力资源副总/合伙人
     */
    @JsonProperty("hrDirector")
    private String hrDirector;

    /**
     * 人力资源部CHO/LD
     */
    @JsonProperty("userTeacher")
    private String userTeacher;

    /**
     * 人力资源部CHO/LD
     */
    @JsonProperty("userTeacherName")
    private String userTeacherName;

    /**
     * CEO/LEADER
     */
    @JsonProperty("userLeader")
    private String userLeader;

    /**
     * CEO/LEADER
     */
    @JsonProperty("userLeaderName")
    private String userLeaderName;

    /**
     * 附件
     */
    @JsonProperty("attachments")
    private String attachments;

    /**
     * 试用日期
     */
    @JsonProperty("trialDate")
    private Date[] trialDate;

    /**
     * 绩效成绩
     */
    @JsonProperty("appraisalResults")
    private String appraisalResults;

    /**
     * 绩效名称
     */
    @JsonProperty("appraisalResultsName")
    private String appraisalResultsName;

    /**
     * 绩效ID
     */
    @JsonProperty("appraisalIds")
    private String appraisalIds;

    /**
     * 项目负责人
     */
    @JsonProperty("deptLeader")
    private String deptLeader;

    /**
     * 赋能中心负责人
     */
    @JsonProperty("centerLeader")
    private String centerLeader;

}
