/*
 * Receives the JSON body for creating a teaching plan, with its workflow fields, the people
 * involved and the plan's detail rows. Jackson fills the fields through their @JsonProperty names
 * or, where a field has none, through its Lombok accessors.
 */
package com.zenrelix.hrms.model.hrmsteachplan;

import com.fasterxml.jackson.annotation.JsonProperty;
import lombok.Data;

import java.util.List;
import java.util.Map;

/**
 *
 * 带教基本信息
 *
 */
@Data
public class HrmsTeachPlanCrForm {
    /**
     * A boxed Integer stays null when the request omits status, so callers must check for null
     * before unboxing.
     */
    @JsonProperty("status")
    private Integer status;
    @JsonProperty("taskId")
    private String taskId;
    @JsonProperty("flowId")
    private String flowId;
    @JsonProperty("templateId")
    private String templateId;
    private Map<String,List<String>> candidateList;
    @JsonProperty("creatorUserId")
    private String creatorUserId;
    @JsonProperty("creatorTime")
    private String creatorTime;
    @JsonProperty("leader")
    private String leader;
    @JsonProperty("teacher")
    private String teacher;
    @JsonProperty("student")
    private String student;
    @JsonProperty("description")
    private String description;
    @JsonProperty("planPhase")
    private String planPhase;
    /**
     * The detail rows arrive in four separate lists, named One, Two, Three and Five, and each list
     * may be null if omitted.
     */
    @JsonProperty("hrmsTeachPlanListOne")
    private List<HrmsTeachPlanDetailModel> hrmsTeachPlanListOne;
    @JsonProperty("hrmsTeachPlanListTwo")
    private List<HrmsTeachPlanDetailModel> hrmsTeachPlanListTwo;
    @JsonProperty("hrmsTeachPlanListThree")
    private List<HrmsTeachPlanDetailModel> hrmsTeachPlanListThree;
    @JsonProperty("hrmsTeachPlanListFive")
    private List<HrmsTeachPlanDetailModel> hrmsTeachPlanListFive;
}
