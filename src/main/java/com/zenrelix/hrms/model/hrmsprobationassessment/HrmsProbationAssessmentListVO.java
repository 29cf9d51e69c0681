/*
 * Holds one probation-assessment list row for JSON output, pairing the student, teacher and leader
 * values with separate name strings, plus scores, sign-off text, creator data and flow status.
 * Jackson writes each annotated field under the key given in @JsonProperty.
 */
package com.zenrelix.hrms.model.hrmsprobationassessment;

import com.fasterxml.jackson.annotation.JsonFormat;
import com.fasterxml.jackson.annotation.JsonProperty;
import lombok.Data;

import java.util.Date;

@Data
public class HrmsProbationAssessmentListVO {
    private String id;
    /**
    * 转正职工
    */
    @JsonProperty("student")
    private String student;
    /**
    * 考核人
    */
    @JsonProperty("teacher")
    private String teacher;
    /**
    * 上级领导
    */
    @JsonProperty("leader")
    private String leader;
    /**
    * 综合评分
    */
    @JsonProperty("comprehensiveScore")
    private String comprehensiveScore;
    /**
    * 人事部签字
    */
    @JsonProperty("hrmsContent")
    private String hrmsContent;
    /**
    * 本科以上人事部签字
    */
    @JsonProperty("departContent")
    private String departContent;
    /**
    * 转正职工字符串
    */
    @JsonProperty("studentName")
    private String studentName;
    /**
    * 上级领导字符串
    */
    @JsonProperty("leaderName")
    private String leaderName;
    /**
    * 考核人字符串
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
    * 摘要
    */
    @JsonProperty("description")
    private String description;
    /**
    * 状态标识
    */
    @JsonProperty("flowState")
    private Integer flowState;
    /**
    * 当前节点
    */
    @JsonProperty("planPhaseName")
    private String planPhaseName;
}
