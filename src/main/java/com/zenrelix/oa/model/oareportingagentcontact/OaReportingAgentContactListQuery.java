/*
 * Holds the filter for a paged list request: paging state comes from Pagination, and this class
 * adds a project id and a menu id. Both ids are plain nullable properties with no checks, and
 * equality and hashing look only at them.
 */
package com.zenrelix.oa.model.oareportingagentcontact;

import com.zenrelix.common.base.Pagination;

public class OaReportingAgentContactListQuery extends Pagination {

    private String projectId;

    private String menuId;

    public String getProjectId() {
        return projectId;
    }

    public String getMenuId() {
        return menuId;
    }

    public void setProjectId(final String projectId) {
        this.projectId = projectId;
    }

    public void setMenuId(final String menuId) {
        this.menuId = menuId;
    }

    /**
     * Only projectId and menuId are compared, and super.equals is not called, so two queries with
     * the same ids but different inherited paging values count as equal.
     */
    @Override
    public boolean equals(final Object o) {
        if (o == this) return true;
        if (!(o instanceof OaReportingAgentContactListQuery)) return false;
        final OaReportingAgentContactListQuery other = (OaReportingAgentContactListQuery) o;
        if (!other.canEqual(this)) return false;
        final Object this$projectId = this.getProjectId();
        final Object other$projectId = other.getProjectId();
        if (this$projectId == null ? other$projectId != null : !this$projectId.equals(other$projectId)) return false;
        final Object this$menuId = this.getMenuId();
        final Object other$menuId = other.getMenuId();
        if (this$menuId == null ? other$menuId != null : !this$menuId.equals(other$menuId)) return false;
        return true;
    }

    protected boolean canEqual(final Object other) {
        return other instanceof OaReportingAgentContactListQuery;
    }

    /**
     * With both ids null: 1*59+43 = 102, then 102*59+43 = 6061. Inherited paging state is left
     * out, as in equals.
     */
    @Override
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        final Object $projectId = this.getProjectId();
        result = result * PRIME + ($projectId == null ? 43 : $projectId.hashCode());
        final Object $menuId = this.getMenuId();
        result = result * PRIME + ($menuId == null ? 43 : $menuId.hashCode());
        return result;
    }

    public String toString() {
        return "OaReportingAgentContactListQuery(projectId=" + this.getProjectId() + ", menuId=" + this.getMenuId() + ")";
    }

}
