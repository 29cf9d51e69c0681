/*
 * Holds the request body for updating a probation assessment, combining workflow ids (flowId,
 * taskId), a candidate map, student, teacher and leader scores with their names, written opinions,
 * and a nested scoreList of HrmsProbationAssessmentScoreModel items. The id and candidateList
 * fields have no @JsonProperty, so Jackson binds them by the default names derived from the
 * generated accessors, which here match the field names. Scores and creatorTime arrive as Strings
 * and are not parsed, while status is the only Integer. candidateList maps a String key to a list
 * of Strings.
 */
package com.zenrelix.hrms.model.hrmsprobationassessment;

import com.fasterxml.jackson.annotation.JsonProperty;
import lombok.Data;

import java.util.List;
import java.util.Map;

@Data
public class HrmsProbationAssessmentUpForm {

    /**
     * 主键id
     */
    private String id;

    /**
     * 生效状态
     */
    @JsonProperty("status")
    private Integer status;

    /**
     * 流程ID
     */
    @JsonProperty("flowId")
    private String flowId;

    /**
     * 任务ID
     */
    @JsonProperty("taskId")
    private String taskId;

    /**
     * 模板id
     */
    @JsonProperty("templateId")
    private String templateId;

    /**
     * 候选人
     */
    private Map<String, List<String>> candidateList;

    /**
     * 学生评分
     */
    @JsonProperty("student")
    private String student;

    /**
     * 教师评分
     */
    @JsonProperty("teacher")
    private String teacher;

    /**
     * 领导评分
     */
    @JsonProperty("leader")
    private String leader;

    /**
     * 综合评分
     */
    @JsonProperty("comprehensiveScore")
    private String comprehensiveScore;

    /**
     * 人资评定意见
     */
    @JsonProperty("hrmsContent")
    private String hrmsContent;

    /**
     * 用人部门意见
     */
    @JsonProperty("departContent")
    private String departContent;


    /**
     * 学生姓名
     */
    @JsonProperty("studentName")
    private String studentName;

    /**
     * 领导姓名
     */
    @JsonProperty("leaderName")
    private String leaderName;

    /**
     * 教师姓名
     */
    @JsonProperty("teacherName")
    private String teacherName;

    /**
     * 创建人
     */
    @JsonProperty("creatorUserId")
    private String creatorUserId;

    /**
     * 创建时间
     */
    @JsonProperty("creatorTime")
    private String creatorTime;

    /**
     * 意见
     */
    @JsonProperty("description")
    private String description;


    /**
     * 评分列表
     */
    @JsonProperty("scoreList")
    private List<HrmsProbationAssessmentScoreModel> scoreList;

    /**
     * 试用期计划
     */
    @JsonProperty("planPhase")
    private String planPhase;


    /**
     * 试用期计划名称
     */
    @JsonProperty("planPhaseName")
    private String planPhaseName;
}
