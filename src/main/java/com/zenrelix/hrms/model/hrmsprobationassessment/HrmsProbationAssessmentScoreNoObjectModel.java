/*
 * Carries one assessment item's type, weight, element, key points and student, teacher and leader
 * scores as a plain data holder. Lombok @Data generates the getters, setters, equals, hashCode and
 * toString, and Jackson reads and writes each field under a JSON key equal to its name. Every
 * value, including percent and the scores, is a String, so no numeric parsing or range checking
 * happens here.
 */
package com.zenrelix.hrms.model.hrmsprobationassessment;

import com.fasterxml.jackson.annotation.JsonProperty;
import lombok.Data;

/**
 * 试用期考核评分项
 */
@Data
public class HrmsProbationAssessmentScoreNoObjectModel {

    /**
     * 类型主键
     */
    @JsonProperty("scoreType")
    private String scoreType;

    /**
     * 所占百分比
     */
    @JsonProperty("percent")
    private String percent;

    /**
     * 考核要素
     */
    @JsonProperty("assessmentElement")
    private String assessmentElement;

    /**
     * 考核要点
     */
    @JsonProperty("assessmentKeyPoints")
    private String assessmentKeyPoints;

    /**
     * 得分
     */
    @JsonProperty("score")
    private String score;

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
     * Stored as text like the other fields, so any id format passes through unchanged.
     */
    @JsonProperty("hrmsTemplateId")
    private String hrmsTemplateId;

    /**
     * Nothing in this class keeps it consistent with scoreType; callers set both.
     */
    @JsonProperty("scoreTypeName")
    private String scoreTypeName;
}
