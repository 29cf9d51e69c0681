/*
 * Holds the JSON body of a workflow task request as a plain data object, adding form fields to
 * what FlowTaskRequest already carries. Jackson binds each annotated field to the JSON key of the
 * same name, and Lombok supplies the accessors. Timestamps arrive as raw Long numbers except
 * trialDate, which Jackson binds as an array of Date; money amounts stay as unparsed strings.
 */
package com.zenrelix.hrms.model.hrmsmanagerchangeregular;

import com.zenrelix.workflow.engine.model.flowtask.FlowTaskRequest;
import com.fasterxml.jackson.annotation.JsonProperty;
import lombok.Data;

import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * Lombok's generated equals, hashCode and toString cover only the fields declared in this class,
 * not those inherited from FlowTaskRequest.
 */
@Data
public class HrmsManagerChangeRegularCrForm extends FlowTaskRequest {
    /**
     * With no JsonProperty, Jackson binds this field through its accessor name, candidateList;
     * each key maps to a list of strings.
     */
    private Map<String, List<String>> candidateList;
    /**
     * 编码
     */
    @JsonProperty("code")
    private String code;
    /**
     * 发起时间
     */
    @JsonProperty("creatorTime")
    private Long creatorTime;
    /**
     * 发起人员
     */
    @JsonProperty("creatorUserId")
    private String creatorUserId;
    /**
     * 入职时间
     */
    @JsonProperty("entryDate")
    private Long entryDate;
    /**
     * 在职状态
     */
    @JsonProperty("userType")
    private String userType;
    /**
     * 试用期工资
     */
    @JsonProperty("trialMoney")
    private String trialMoney;
    /**
     * 正式工资
     */
    @JsonProperty("formalMoney")
    private String formalMoney;
    /**
     * 异动时间
     */
    @JsonProperty("changeDate")
    private Long changeDate;
    /**
     * 异动原因
     */
    @JsonProperty("changeType")
    private String changeType;
    /**
     * 员工
     */
    @JsonProperty("userApply")
    private String userApply;
    /**
     * These seven fields are plain strings and are carried through without any conversion or
     * validation here.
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
    @JsonProperty("leaderNote")
    private String leaderNote;
    /*
    HRBP
     */
    @JsonProperty("hrbpNote")
    private String hrbpNote;
    /*
    HR负责人
     */
    @JsonProperty("hrDirector")
    private String hrDirector;
    /**
     * 导师
     */
    @JsonProperty("userTeacher")
    private String userTeacher;
    /**
     * The id field and its name field are bound separately, and nothing here keeps them
     * consistent.
     */
    @JsonProperty("userTeacherName")
    private String userTeacherName;
    /**
     * 直接上级
     */
    @JsonProperty("userLeader")
    private String userLeader;
    /**
     * Like userTeacherName, this name field is set independently of userLeader.
     */
    @JsonProperty("userLeaderName")
    private String userLeaderName;
    /**
     * 附件
     */
    @JsonProperty("attachments")
    private String attachments;
    /**
     * 考核时间
     */
    @JsonProperty("trialDate")
    private Date[] trialDate;
    /**
     * 考核结果
     */
    @JsonProperty("appraisalResults")
    private String appraisalResults;
    /**
     * As with the other name fields, this value is not derived from appraisalResults.
     */
    @JsonProperty("appraisalResultsName")
    private String appraisalResultsName;
    /**
     * 考核内容
     */
    @JsonProperty("appraisalIds")
    private String appraisalIds;
    /**
     * 部门负责人
     */
    @JsonProperty("deptLeader")
    private String deptLeader;
    /**
     * 中心负责人
     */
    @JsonProperty("centerLeader")
    private String centerLeader;
}
