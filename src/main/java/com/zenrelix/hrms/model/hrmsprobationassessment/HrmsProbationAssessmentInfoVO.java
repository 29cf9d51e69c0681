/*
 * Holds the detail view of one probation assessment as returned in JSON. The student, teacher and
 * leader fields sit beside their display names, and three lists carry the scores by role. Lombok's
 * @Data generates the accessors, equals, hashCode and toString, and each @JsonProperty keeps the
 * JSON key equal to the field name.
 */
package com.zenrelix.hrms.model.hrmsprobationassessment;

import com.fasterxml.jackson.annotation.JsonFormat;
import com.fasterxml.jackson.annotation.JsonProperty;
import lombok.Data;

import java.util.Date;
import java.util.List;

/**
 * Leader scores use HrmsProbationAssessmentScoreModel, while teacher and HR scores use
 * HrmsProbationAssessmentScoreNoObjectModel, so these lists do not share an element type.
 */
@Data
public class HrmsProbationAssessmentInfoVO {

    /**
     * creatorTime below is written as yyyy-MM-dd HH:mm:ss in GMT+8, so an instant of 00:30 UTC is
     * shown as 08:30 the same day.
     */
    @JsonProperty("id")
    private String id;

    /**
     * 学生
     */
    @JsonProperty("student")
    private String student;

    /**
     * 老师
     */
    @JsonProperty("teacher")
    private String teacher;

    /**
     * 学校领导
     */
    @JsonProperty("leader")
    private String leader;

    /**
     * 综合评定分数
     */
    @JsonProperty("comprehensiveScore")
    private String comprehensiveScore;

    /**
     * 人力资源部审核内容
     */
    @JsonProperty("hrmsContent")
    private String hrmsContent;

    /**
     * 用人单位审核内容
     */
    @JsonProperty("departContent")
    private String departContent;

    /**
     * 学生信息
     */
    @JsonProperty("studentName")
    private String studentName;

    /**
     * 学校领导信息
     */
    @JsonProperty("leaderName")
    private String leaderName;

    /**
     * 老师信息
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
    @JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss", timezone = "GMT+8")
    @JsonProperty("creatorTime")
    private Date creatorTime;

    /**
     * 描述
     */
    @JsonProperty("description")
    private String description;

    /**
     * 学校领导评分
     */
    @JsonProperty("leaderScoreList")
    private List<HrmsProbationAssessmentScoreModel> leaderScoreList;

    /**
     * 老师评分列表
     */
    @JsonProperty("teacherScoreList")
    private List<HrmsProbationAssessmentScoreNoObjectModel> teacherScoreList;

    /**
     * 人力资源部评分列表
     */
    @JsonProperty("hrmsScoreList")
    private List<HrmsProbationAssessmentScoreNoObjectModel> hrmsScoreList;

    /**
     * 计划阶段
     */
    @JsonProperty("planPhase")
    private String planPhase;


    /**
     * 计划阶段名称
     */
    @JsonProperty("planPhaseName")
    private String planPhaseName;

}
