/*
 * Holds the submitted form for a probation conversion assessment, with Lombok generating accessors
 * and each field bound to the JSON key of its own name.
 */
package com.zenrelix.hrms.model.hrmsprobationassessment;

import com.fasterxml.jackson.annotation.JsonProperty;
import lombok.Data;

import java.util.List;
import java.util.Map;

/**
 * 试用期转正考核表
 *
 */
@Data
public class HrmsProbationAssessmentCrForm {
    /**
     * Boxed Integer, so an absent status stays null rather than zero.
     */
    @JsonProperty("status")
    private Integer status;
    @JsonProperty("flowId")
    private String flowId;
    @JsonProperty("taskId")
    private String taskId;
    @JsonProperty("templateId")
    private String templateId;
    private Map<String, List<String>> candidateList;
    @JsonProperty("student")
    private String student;
    @JsonProperty("teacher")
    private String teacher;
    @JsonProperty("leader")
    private String leader;
    /**
     * Kept as a String, so Jackson does no numeric check on binding.
     */
    @JsonProperty("comprehensiveScore")
    private String comprehensiveScore;
    @JsonProperty("hrmsContent")
    private String hrmsContent;
    @JsonProperty("departContent")
    private String departContent;
    @JsonProperty("studentName")
    private String studentName;
    @JsonProperty("leaderName")
    private String leaderName;
    @JsonProperty("teacherName")
    private String teacherName;
    @JsonProperty("creatorUserId")
    private String creatorUserId;
    @JsonProperty("creatorTime")
    private String creatorTime;
    @JsonProperty("description")
    private String description;
    /**
     * Each JSON array element is bound to one HrmsProbationAssessmentScoreModel.
     */
    @JsonProperty("scoreList")
    private List<HrmsProbationAssessmentScoreModel> scoreList;
    @JsonProperty("planPhase")
    private String planPhase;
    @JsonProperty("planPhaseName")
    private String planPhaseName;
}
