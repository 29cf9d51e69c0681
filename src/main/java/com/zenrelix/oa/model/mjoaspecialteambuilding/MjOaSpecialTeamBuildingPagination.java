/*
 * Holds search criteria for team-building activity records on top of the paging fields inherited
 * from Pagination, with Lombok's @Data generating accessors, equals, hashCode and toString.
 */
package com.zenrelix.oa.model.mjoaspecialteambuilding;

import com.zenrelix.common.base.Pagination;
import lombok.Data;

import java.util.List;

@Data
public class MjOaSpecialTeamBuildingPagination extends Pagination {
    /**
     * Both department fields and creatorTime are lists, so each can carry several values; every
     * other criterion is a single string.
     */
    private List<String> organizationDepartment;
    private String activityTheme;
    private String activityStart;
    private String activityEnd;
    private String activityPlace;
    private String activityContent;
    private String activityMeaning;
    private String activityBudget;
    private List<String> participatingDepartment;
    private String participantsNumber;
    private String participatingUser;
    private String nonParticipant;
    private String activityOrganizationUser;
    private List<String> creatorTime;
    private String creatorUserId;
    private String description;
    private String menuId;
}
