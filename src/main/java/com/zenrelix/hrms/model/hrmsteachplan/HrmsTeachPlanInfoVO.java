/*
 * Carries one teaching plan as a data holder that Jackson turns to and from JSON, with Lombok
 * @Data generating its getters, setters, equals, hashCode and toString. creatorTime is written and
 * read as text in the form yyyy-MM-dd HH:mm:ss, fixed to GMT+8 whatever the server zone. The class
 * holds no logic; it is filled and read by other code.
 */
package com.zenrelix.hrms.model.hrmsteachplan;

import com.fasterxml.jackson.annotation.JsonFormat;
import com.fasterxml.jackson.annotation.JsonProperty;
import lombok.Data;

import java.util.Date;
import java.util.List;

/**
 * 带教实施计划、实施记录
 */
@Data
public class HrmsTeachPlanInfoVO {

    /**
     * 主键id
     */
    @JsonProperty("id")
    private String id;
    /**
     * 创建人
     */
    @JsonProperty("creatorUserId")
    private String creatorUserId;
    /**
     * 创建时间
     */
    @JsonProperty("creatorTime")
    @JsonFormat(pattern="yyyy-MM-dd HH:mm:ss", timezone = "GMT+8")
    private Date creatorTime;
    /**
     * 老师
     */
    @JsonProperty("teacher")
    private String teacher;
    /**
     * 学生姓名
     */
    @JsonProperty("studentName")
    private String studentName;
    /**
     * 学生
     */
    @JsonProperty("student")
    private String student;
    /**
     * 描述
     */
    @JsonProperty("description")
    private String description;

    /**
     * Kept as a free String; the class checks no allowed values.
     */
    @JsonProperty("planPhase")
    private String planPhase;

    @JsonProperty("hrmsTeachPlanList")
    private List<HrmsTeachPlanDetailModel> hrmsTeachPlanList;

    /**
     * The numbered lists share one element type, each under its own JSON key; nothing here links
     * them to each other or to planPhase.
     */
    @JsonProperty("hrmsTeachPlanListOne")
    private List<HrmsTeachPlanDetailModel> hrmsTeachPlanListOne;

    @JsonProperty("hrmsTeachPlanListTwo")
    private List<HrmsTeachPlanDetailModel> hrmsTeachPlanListTwo;

    @JsonProperty("hrmsTeachPlanListThree")
    private List<HrmsTeachPlanDetailModel> hrmsTeachPlanListThree;

    @JsonProperty("hrmsTeachPlanListFive")
    private List<HrmsTeachPlanDetailModel> hrmsTeachPlanListFive;

    /**
     * Holds objects of this same type, each with its own history list, so the JSON can nest to any
     * depth.
     */
    @JsonProperty("hrmsTeachPlanHistoryList")
    private List<HrmsTeachPlanInfoVO> hrmsTeachPlanHistoryList;

    @JsonProperty("leader")
    private String leader;

}
