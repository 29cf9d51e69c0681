/*
 * Carries the same activity criteria as MjOaSpecialTeamBuildingPagination plus selectKey, json and
 * dataType, extending Pagination with Lombok-generated accessors.
 */
package com.zenrelix.oa.model.mjoaspecialteambuilding;

import com.zenrelix.common.base.Pagination;
import lombok.Data;

import java.util.List;

@Data
public class MjOaSpecialTeamBuildingPaginationExportModel extends Pagination{
    private String selectKey;
    private String json;
    private String dataType;
    /**
     * Unlike the query model, the two department fields here are single strings rather than lists,
     * while creatorTime is still a list.
     */
    private String organizationDepartment;
    private String activityTheme;
    private String activityStart;
    private String activityEnd;
    private String activityPlace;
    private String activityContent;
    private String activityMeaning;
    private String activityBudget;
    private String participatingDepartment;
    private String participantsNumber;
    private String participatingUser;
    private String nonParticipant;
    private String activityOrganizationUser;
    private List<String> creatorTime;
    private String creatorUserId;
    private String description;
}
