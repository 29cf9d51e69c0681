/*
 * Export variant of the paged query that adds the selectKey, json and dataType strings. It
 * redeclares eight filter fields and overrides their accessors, so every read or write through
 * these methods uses the subclass copies. The same-named private fields in the parent stay
 * untouched and are reached only through super calls.
 */
package com.zenrelix.oa.model.reporting;

import lombok.Data;

import java.util.List;

@Data
public class OaProjectReportingApplyPaginationExportModel extends OaProjectReportingApplyPagination {

    private String selectKey;

    private String json;

    private String dataType;

    // These fields shadow the parent's; the overridden accessors below use these copies
    private String reportingType;

    private String reportingProject;

    private String customerId;

    private String garde;

    private String creatorUserId;

    private List<String> creatorTime;

    private String menuId;

    private String saleStage;

    /**
     * These overrides apply even when the object is held as an OaProjectReportingApplyPagination,
     * so code typed to the parent reads the subclass values.
     */
    @Override
    public String getReportingType() {
        return reportingType;
    }

    @Override
    public String getReportingProject() {
        return reportingProject;
    }

    @Override
    public String getCustomerId() {
        return customerId;
    }

    @Override
    public String getGarde() {
        return garde;
    }

    @Override
    public String getCreatorUserId() {
        return creatorUserId;
    }

    /**
     * Returns the stored list itself, so a caller's changes to it alter this object's filter.
     */
    @Override
    public List<String> getCreatorTime() {
        return creatorTime;
    }

    @Override
    public String getMenuId() {
        return menuId;
    }

    @Override
    public String getSaleStage() {
        return saleStage;
    }

    /**
     * Calling a setter through a parent-typed reference still lands here, so the parent's field of
     * the same name remains null unless set via super.
     */
    @Override
    public void setReportingType(String reportingType) {
        this.reportingType = reportingType;
    }

    @Override
    public void setReportingProject(String reportingProject) {
        this.reportingProject = reportingProject;
    }

    @Override
    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    @Override
    public void setGarde(String garde) {
        this.garde = garde;
    }

    @Override
    public void setCreatorUserId(String creatorUserId) {
        this.creatorUserId = creatorUserId;
    }

    @Override
    public void setCreatorTime(List<String> creatorTime) {
        this.creatorTime = creatorTime;
    }

    @Override
    public void setMenuId(String menuId) {
        this.menuId = menuId;
    }

    @Override
    public void setSaleStage(String saleStage) {
        this.saleStage = saleStage;
    }
}
