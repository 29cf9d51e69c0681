/*
 * Holds one team-building activity record for JSON exchange: Jackson reads and writes each field
 * under the name in its @JsonProperty, and Lombok @Data generates the getters, setters, equals,
 * hashCode and toString. Every value except creatorTime is a plain String, so times, budget and
 * headcount are never parsed or range-checked here.
 */
package com.zenrelix.oa.model.mjoaspecialteambuilding;

import com.fasterxml.jackson.annotation.JsonFormat;
import com.fasterxml.jackson.annotation.JsonProperty;
import lombok.Data;

import java.util.Date;

@Data
public class MjOaSpecialTeamBuildingInfoVO {
    @JsonProperty("id")
    private String id;
    /**
     * 组织部门
     */
    @JsonProperty("organizationDepartment")
    private String organizationDepartment;
    /**
     * 活动主题
     */
    @JsonProperty("activityTheme")
    private String activityTheme;
    /**
     * 活动开始时间
     */
    @JsonProperty("activityStart")
    private String activityStart;
    /**
     * 活动结束时间
     */
    @JsonProperty("activityEnd")
    private String activityEnd;
    /**
     * 活动地点
     */
    @JsonProperty("activityPlace")
    private String activityPlace;
    /**
     * 活动内容
     */
    @JsonProperty("activityContent")
    private String activityContent;
    /**
     * 活动意义
     */
    @JsonProperty("activityMeaning")
    private String activityMeaning;
    /**
     * 活动经费预算(元)
     */
    @JsonProperty("activityBudget")
    private String activityBudget;
    /**
     * 参与单位/部门
     */
    @JsonProperty("participatingDepartment")
    private String participatingDepartment;
    /**
     * 参与人数
     */
    @JsonProperty("participantsNumber")
    private String participantsNumber;
    /**
     * 参与人员
     */
    @JsonProperty("participatingUser")
    private String participatingUser;
    /**
     * 不参加的人员(请假)
     */
    @JsonProperty("nonParticipant")
    private String nonParticipant;
    /**
     * 活动组织人员
     */
    @JsonProperty("activityOrganizationUser")
    private String activityOrganizationUser;

    /**
     * Serialized with this pattern in GMT+8, so an instant at 06:30:00 UTC appears as 14:30:00;
     * incoming text in this form is also read as GMT+8.
     */
    @JsonFormat(pattern="yyyy-MM-dd HH:mm:ss", timezone = "GMT+8")
    @JsonProperty("creatorTime")
    private Date creatorTime;
    @JsonProperty("creatorUserId")
    private String creatorUserId;
    @JsonProperty("description")
    private String description;
    /**
     * Kept as text beside activityStart and activityEnd, with nothing here checking that they
     * agree.
     */
    @JsonProperty("activityDate")
    private String activityDate;
}
