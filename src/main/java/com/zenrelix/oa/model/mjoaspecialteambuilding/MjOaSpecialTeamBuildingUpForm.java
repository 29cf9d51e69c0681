/*
 * Carries the fields of a team-building activity form as it passes through JSON binding, with
 * Lombok generating the accessors. Jackson maps each JSON key to the field of the same name. All
 * values are plain strings except the Integer status and the candidate map, so times, counts and
 * budget are not parsed or checked during binding.
 */
package com.zenrelix.oa.model.mjoaspecialteambuilding;

import com.fasterxml.jackson.annotation.JsonProperty;
import lombok.Data;

import java.util.List;
import java.util.Map;

/**
 * Generates getters, setters, equals, hashCode and toString over every field.
 */
@Data
public class MjOaSpecialTeamBuildingUpForm {
    /**
     * Without an annotation, Jackson still binds this through its accessors under the key "id".
     */
    private String id;
    /**状态**/
    @JsonProperty("status")
    private Integer status;
    /**流程Id**/
    @JsonProperty("flowId")
    private String flowId;
    /**任务id**/
    @JsonProperty("taskId")
    private String taskId;
    /**模板id**/
    @JsonProperty("templateId")
    private String templateId;
    /**
     * Binds under the key "candidateList" as string keys mapped to lists of strings.
     */
    private Map<String,List<String>> candidateList;
    /**组织部门**/
    @JsonProperty("organizationDepartment")
    private String organizationDepartment;
    /**活动主题**/
    @JsonProperty("activityTheme")
    private String activityTheme;
    /**活动开始时间**/
    @JsonProperty("activityStart")
    private String activityStart;
    /**活动结束时间**/
    @JsonProperty("activityEnd")
    private String activityEnd;
    /**活动地点**/
    @JsonProperty("activityPlace")
    private String activityPlace;
    /**活动内容**/
    @JsonProperty("activityContent")
    private String activityContent;
    /**活动意义**/
    @JsonProperty("activityMeaning")
    private String activityMeaning;
    /**活动预算**/
    @JsonProperty("activityBudget")
    private String activityBudget;

    @JsonProperty("participatingDepartment")
    private String participatingDepartment;

    /**
     * A string, so a non-numeric count is accepted.
     */
    @JsonProperty("participantsNumber")
    private String participantsNumber;

    @JsonProperty("participatingUser")
    private String participatingUser;


    @JsonProperty(value = "nonParticipant")
    private String nonParticipant;

    @JsonProperty(value = "activityOrganizationUser")
    private String activityOrganizationUser;

    /**
     * Stored as text in whatever format the client sends.
     */
    @JsonProperty(value = "creatorTime")
    private String creatorTime;

    @JsonProperty(value = "creatorUserId")
    private String creatorUserId;

    @JsonProperty("description")
    private String description;

}
