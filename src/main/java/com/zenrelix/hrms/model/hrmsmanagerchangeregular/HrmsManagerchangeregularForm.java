/*
 * Holds a form that Jackson fills from JSON, each field bound to the key named in its
 * @JsonProperty. Dates such as entryDate and changeDate arrive as Long numbers, money amounts as
 * Strings, the assessment period as a String array, and per-node candidates as a map from a key to
 * a list of ids. No field has a default or a check here, so any key missing from the JSON leaves
 * its field null.
 */
package com.zenrelix.hrms.model.hrmsmanagerchangeregular;

import com.fasterxml.jackson.annotation.JsonProperty;
import lombok.Data;

import java.util.List;
import java.util.Map;

/**
 * Lombok generates getters, setters, equals, hashCode and toString for every field; setters store
 * the given map and array objects as passed rather than copying them.
 */
@Data
public class HrmsManagerchangeregularForm {
    /**
     * 编码
     */
    @JsonProperty("code")
    private String code;
    /**
     * 制单时间
     */
    @JsonProperty("creatorTime")
    private Long creatorTime;
    /**
     * 制单用户
     */
    @JsonProperty("creatorUserId")
    private String creatorUserId;
    /**
     * 入职日期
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
     * 转正日期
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
     * userOne through userSeven are seven separate Strings with matching JSON keys; nothing in
     * this class orders them, relates them or requires any of them to be set.
     */
    @JsonProperty("userOne")
    private String userOne;
    @JsonProperty("userTwo")
    private String userTwo;
    @JsonProperty("userThree")
    private String userThree;
    @JsonProperty("userFour")
    private String userFour;
    @JsonProperty("userFive")
    private String userFive;
    @JsonProperty("userSix")
    private String userSix;
    @JsonProperty("userSeven")
    private String userSeven;
    /**
     * leaderNote and the following hrbpNote are stored exactly as received, with no length or
     * content limits applied in this class.
     */
    @JsonProperty("leaderNote")
    private String leaderNote;
    @JsonProperty("hrbpNote")
    private String hrbpNote;
    /**
     * 人力总监
     */
    @JsonProperty("hrDirector")
    private String hrDirector;
    /**
     * 指定任意节点审批人id
     */
    @JsonProperty("freeapproveruserid")
    private String freeapproveruserid;
    /**
     * 流程节点候选人
     */
    @JsonProperty("candidateList")
    private Map<String, List<String>> candidateList;
    /**
     * 状态
     */
    @JsonProperty("status")
    private String status;
    /**
     * 流程引擎id
     */
    @JsonProperty("flowId")
    private String flowId;
    /**
     * 考核教师工号
     */
    @JsonProperty("userTeacher")
    private String userTeacher;
    /**
     * 考核教师
     */
    @JsonProperty("userTeacherName")
    private String userTeacherName;
    /**
     * 考核教导主任工号
     */
    @JsonProperty("userLeader")
    private String userLeader;
    /**
     * 考核教导主任
     */
    @JsonProperty("userLeaderName")
    private String userLeaderName;
    /**
     * 考核期
     */
    @JsonProperty("trialDate")
    private String[] trialDate;
    /**
     * 考核结果
     */
    @JsonProperty("appraisalResults")
    private String appraisalResults;
    /**
     * 考核结果名称
     */
    @JsonProperty("appraisalResultsName")
    private String appraisalResultsName;
    /**
     * 绩效考核编号
     */
    @JsonProperty("appraisalIds")
    private String appraisalIds;
    /**
     * 部门领导工号
     */
    @JsonProperty("deptLeader")
    private String deptLeader;
    /**
     * Like deptLeader, a plain String with no enforced format; Jackson sets it only when the
     * centerLeader key is present, otherwise it stays null.
     */
    @JsonProperty("centerLeader")
    private String centerLeader;
}
