/*
 * Holds one score item of a probation assessment as String properties bound by Jackson, each JSON
 * key equal to its field name; it has the export model's item fields without the parent id and the
 * assessment-wide fields.
 */
package com.zenrelix.hrms.model.hrmsprobationassessment;

import com.fasterxml.jackson.annotation.JsonProperty;
import lombok.Data;

@Data
public class HrmsProbationAssessmentScoreModel {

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

}
