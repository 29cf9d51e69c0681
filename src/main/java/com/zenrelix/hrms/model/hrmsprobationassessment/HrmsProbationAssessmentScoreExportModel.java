/*
 * Carries one export record for a probation assessment score item as plain String properties,
 * which Jackson binds by the JSON keys given in each @JsonProperty. It holds the same score-item
 * fields as HrmsProbationAssessmentScoreModel, plus the id of the owning assessment and fields
 * that describe the whole assessment: the overall evaluation, the two content texts, the status,
 * the creation time and the names of the three evaluators.
 */
package com.zenrelix.hrms.model.hrmsprobationassessment;

import com.fasterxml.jackson.annotation.JsonProperty;
import lombok.Data;

@Data
public class HrmsProbationAssessmentScoreExportModel {

    /* 转正考核id*/
    @JsonProperty("parentId")
    private String parentId;

    /* 评价类别*/
    @JsonProperty("scoreType")
    private String  scoreType;

    /* 占比*/
    @JsonProperty("percent")
    private String  percent;

    /* 工作目标*/
    @JsonProperty("workObjective")
    private String  workObjective;

    /* 考核要点*/
    @JsonProperty("assessmentElement")
    private String  assessmentElement;

    /* 考核要求*/
    @JsonProperty("assessmentKeyPoints")
    private String  assessmentKeyPoints;

    /* 得分*/
    @JsonProperty("score")
    private String  score;

    /* 本人*/
    @JsonProperty("student")
    private String  student;

    /* 部门领导*/
    @JsonProperty("teacher")
    private String  teacher;

    /* hr*/
    @JsonProperty("leader")
    private String  leader;

    /* 转正考核考评模板id*/
    @JsonProperty("hrmsTemplateId")
    private String hrmsTemplateId;

    /* 评价类别名称*/
    @JsonProperty("scoreTypeName")
    private String scoreTypeName;


    /*other*/

    /* 总评价*/
    @JsonProperty("comprehensiveScore")
    private String comprehensiveScore;

    /* 自我鉴定和HR总体评价*/
    @JsonProperty("hrmsContent")
    private String hrmsContent;

    /* 部门综合意见*/
    @JsonProperty("departContent")
    private String departContent;

    /* 状态*/
    @JsonProperty("status")
    private String status;

    /* 创建时间*/
    @JsonProperty("creatorTime")
    private String creatorTime;

    /* 本人姓名*/
    @JsonProperty("studentName")
    private String studentName;

    /* 部门领导姓名*/
    @JsonProperty("teacherName")
    private String teacherName;

    /* HR姓名*/
    @JsonProperty("leaderName")
    private String leaderName;
}
