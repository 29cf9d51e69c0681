/*
 * Holds one row of a special team-building application list for JSON output, with Lombok's @Data
 * generating the getters, setters, equals, hashCode and toString. Jackson reads and writes each
 * property under its explicit name. The activity start and end dates are formatted as yyyy-MM-dd
 * in GMT+8, while the creation time keeps hours, minutes and seconds.
 */
package com.zenrelix.oa.model.mjoaspecialteambuilding;

import com.fasterxml.jackson.annotation.JsonFormat;
import com.fasterxml.jackson.annotation.JsonProperty;
import lombok.Data;

import java.util.Date;

/**
 * 专项组织建设申请
 */
@Data
public class MjOaSpecialTeamBuildingListVO {
    private String id;

    /**
     * 组织建设部门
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
    @JsonFormat(pattern = "yyyy-MM-dd", timezone = "GMT+8")
    private Date activityStart;
    /**
     * 活动结束时间
     */
    @JsonProperty("activityEnd")
    @JsonFormat(pattern = "yyyy-MM-dd", timezone = "GMT+8")
    private Date activityEnd;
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
     * 活动预算
     */
    @JsonProperty("activityBudget")
    private String activityBudget;
    /**
     * 参加活动部门
     */
    @JsonProperty("participatingDepartment")
    private String participatingDepartment;
    /**
     * 人员总数
     */
    @JsonProperty("participantsNumber")
    private String participantsNumber;
    /**
     * 参加人员
     */
    @JsonProperty("participatingUser")
    private String participatingUser;
    /**
     * 未到人员
     */
    @JsonProperty("nonParticipant")
    private String nonParticipant;
    /**
     * 负责人
     */
    @JsonProperty("activityOrganizationUser")
    private String activityOrganizationUser;

    /**
     * 创建时间
     */
    @JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss", timezone = "GMT+8")
    @JsonProperty("creatorTime")
    private Date creatorTime;

    /**
     * 创建用户
     */
    @JsonProperty("creatorUserId")
    private String creatorUserId;

    /**
     * 描述
     */
    @JsonProperty("description")
    private String description;

    /**
     * Boxed Integer, so an unset state stays null rather than defaulting to 0.
     */
    @JsonProperty("flowState")
    private Integer flowState;

    /**
     * Gives Jackson an empty instance to fill through the generated setters.
     */
    public MjOaSpecialTeamBuildingListVO() {
    }
}
