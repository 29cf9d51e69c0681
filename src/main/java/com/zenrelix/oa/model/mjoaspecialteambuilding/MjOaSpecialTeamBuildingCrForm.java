/*
 * Carries form data between JSON and Java: Jackson binds each JSON key to the field of the same
 * name, and Lombok's @Data generates the accessors, equals, hashCode and toString.
 */
package com.zenrelix.oa.model.mjoaspecialteambuilding;

import com.fasterxml.jackson.annotation.JsonProperty;
import lombok.Data;

import java.util.List;
import java.util.Map;

@Data
public class MjOaSpecialTeamBuildingCrForm {

    /**
     * A boxed Integer, so an absent or null JSON value leaves status null rather than zero.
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


    @JsonProperty("organizationDepartment")
    private String organizationDepartment;

    @JsonProperty("activityTheme")
    private String activityTheme;

    /**
     * Times, budget and participant count are plain strings, so binding never parses or
     * range-checks them; "abc" is accepted as a budget.
     */
    @JsonProperty("activityStart")
    private String activityStart;

    @JsonProperty("activityEnd")
    private String activityEnd;

    @JsonProperty("activityPlace")
    private String activityPlace;

    @JsonProperty("activityContent")
    private String activityContent;

    @JsonProperty("activityMeaning")
    private String activityMeaning;

    @JsonProperty("activityBudget")
    private String activityBudget;

    @JsonProperty("participatingDepartment")
    private String participatingDepartment;

    @JsonProperty("participantsNumber")
    private String participantsNumber;

    @JsonProperty("participatingUser")
    private String participatingUser;

    @JsonProperty("nonParticipant")
    private String nonParticipant;

    @JsonProperty("activityOrganizationUser")
    private String activityOrganizationUser;

    /**
     * Also stored as unparsed text.
     */
    @JsonProperty("creatorTime")
    private String creatorTime;

    @JsonProperty("creatorUserId")
    private String creatorUserId;

    @JsonProperty("description")
    private String description;

}
