/*
 * Holds one list row as a plain data object for JSON output: Lombok's @Data generates the getters,
 * setters, equals, hashCode and toString, and Jackson reads the annotations on each field to
 * choose its JSON name and date format.
 */
package com.zenrelix.hrms.model.hrmsmanagerchangeregular;

import com.fasterxml.jackson.annotation.JsonFormat;
import com.fasterxml.jackson.annotation.JsonProperty;
import lombok.Data;

import java.util.Date;

@Data
public class HrmsManagerChangeRegularListVO {
    private String id;
    @JsonProperty("code")
    private String code;
    /**
     * Dates are written in GMT+8 with the time of day dropped, so an instant at 20:00 UTC moves to
     * 04:00 the next day and shows that next day's date.
     */
    @JsonFormat(pattern = "yyyy-MM-dd", timezone = "GMT+8")
    @JsonProperty("creatorTime")
    private Date creatorTime;
    @JsonProperty("creatorUserId")
    private String creatorUserId;
    @JsonFormat(pattern = "yyyy-MM-dd", timezone = "GMT+8")
    @JsonProperty("entryDate")
    private Date entryDate;
    @JsonProperty("userType")
    private String userType;
    /**
     * Amounts are kept as strings, so Jackson writes them as given and applies no numeric
     * formatting or rounding.
     */
    @JsonProperty("trialMoney")
    private String trialMoney;
    @JsonProperty("formalMoney")
    private String formalMoney;
    @JsonFormat(pattern = "yyyy-MM-dd", timezone = "GMT+8")
    @JsonProperty("changeDate")
    private Date changeDate;
    @JsonProperty("changeType")
    private String changeType;
    @JsonProperty("userApply")
    private String userApply;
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
    @JsonProperty("hrbpNote")
    private String hrbpNote;
    @JsonProperty("hrDirector")
    private String hrDirector;
    @JsonProperty("flowState")
    private Integer flowState;
    /**
     * 流程引擎状态
     */
    @JsonProperty("flowStateEnable")
    private Integer flowStateEnable;
    /**
     * 流程引擎状态 名称
     */
    @JsonProperty("flowStateEnableName")
    private String flowStateEnableName;

    /**
     * Each id field has a separate name field, and nothing in this class keeps the two in step.
     */
    @JsonProperty("userTeacher")
    private String userTeacher;
    @JsonProperty("userTeacherName")
    private String userTeacherName;
    @JsonProperty("userLeader")
    private String userLeader;
    @JsonProperty("userLeaderName")
    private String userLeaderName;
    /**
     * Written as a JSON array of strings, and no date pattern applies to it.
     */
    @JsonProperty("trialDate")
    private String[] trialDate;

    // 试用期考核结果
    @JsonProperty("appraisalResults")
    private String appraisalResults;
    // 试用期考核结果名称
    @JsonProperty("appraisalResultsName")
    private String appraisalResultsName;
    // 试用人考核Id
    @JsonProperty("appraisalIds")
    private String appraisalIds;

}
