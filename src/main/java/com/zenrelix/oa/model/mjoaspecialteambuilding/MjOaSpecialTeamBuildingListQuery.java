/*
 * Carries the filter criteria for listing special team-building activities, and inherits paging
 * settings from Pagination, so one object describes both what to match and which page to return.
 */
package com.zenrelix.oa.model.mjoaspecialteambuilding;

import com.zenrelix.common.base.Pagination;
import lombok.Data;

import java.util.List;

/**
 * Lombok generates getters, setters, equals, hashCode and toString; by default equals and hashCode
 * compare only the fields declared here, not the inherited paging fields.
 */
@Data
public class MjOaSpecialTeamBuildingListQuery extends Pagination {
    /**
     * 组织部门
     */
    private List<String> organizationDepartment;
    /**
     * 活动主题
     */
    private String activityTheme;
    /**
     * 活动开始时间
     */
    private String activityStart;
    /**
     * 活动结束时间
     */
    private String activityEnd;
    /**
     * 活动地点
     */
    private String activityPlace;
    /**
     * 活动内容
     */
    private String activityContent;
    /**
     * 活动意义
     */
    private String activityMeaning;
    /**
     * 活动预算
     */
    private String activityBudget;
    /**
     * 参与部门
     */
    private List<String> participatingDepartment;
    /**
     * 参与人数
     */
    private String participantsNumber;
    /**
     * 参与人员
     */
    private String participatingUser;
    /**
     * 未参与人员
     */
    private String nonParticipant;
    /**
     * 主办/协办人员
     */
    private String activityOrganizationUser;
    /**
     * 创建时间
     */
    private List<String> creatorTime;
    /**
     * 创建用户
     */
    private String creatorUserId;
    /**
     * 描述
     */
    private String description;

    /**
     * Plain string sent with the query; nothing in this class reads or checks it.
     */
    private String menuId;
}
