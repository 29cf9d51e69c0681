/*
 * Holds the filter values and a menu identifier for a paged repair list request, on top of
 * whatever paging state Pagination supplies. Values are set and read back through plain accessors
 * with no checks or conversion, so empty strings, nulls and unparsed time texts reach the reader
 * exactly as given. equals, hashCode and toString cover only the eleven properties declared here,
 * in declaration order.
 */
package com.zenrelix.oa.model.oaofficefacilityrepair;

import com.zenrelix.common.base.Pagination;

import java.util.List;

/**
 * Inheriting from Pagination puts the paging state in the same object as the filters, yet the
 * equality and hash methods below leave that inherited state out.
 */
public class OaOfficeFacilityRepairListQuery extends Pagination {
    private String applyUserId;

    private String applyDeptId;

    private String repairProject;

    private String repairBrandModel;

    /**
     * A list of strings rather than one value or a Date. Nothing here parses the entries or checks
     * how many there are, so an empty list, a single entry or unparsable text all pass through.
     */
    private List<String> creatorTime;

    private String repairAmount;

    private String description;

    private String creatorUserId;

    private String lastModifyUserId;

    /**
     * Held the same way as creatorTime, as unparsed strings with no count or order enforced here.
     */
    private List<String> lastModifyTime;

    /**
     * Compared and hashed like the filter values, so requests that differ only in this identifier
     * are unequal.
     */
    private String menuId;

    public String getApplyUserId() {
        return applyUserId;
    }

    public String getApplyDeptId() {
        return applyDeptId;
    }

    public String getRepairProject() {
        return repairProject;
    }

    public String getRepairBrandModel() {
        return repairBrandModel;
    }

    public List<String> getCreatorTime() {
        return creatorTime;
    }

    public String getRepairAmount() {
        return repairAmount;
    }

    public String getDescription() {
        return description;
    }

    public String getCreatorUserId() {
        return creatorUserId;
    }

    public String getLastModifyUserId() {
        return lastModifyUserId;
    }

    public List<String> getLastModifyTime() {
        return lastModifyTime;
    }

    public String getMenuId() {
        return menuId;
    }

    public void setApplyUserId(String applyUserId) {
        this.applyUserId = applyUserId;
    }

    public void setApplyDeptId(String applyDeptId) {
        this.applyDeptId = applyDeptId;
    }

    public void setRepairProject(String repairProject) {
        this.repairProject = repairProject;
    }

    public void setRepairBrandModel(String repairBrandModel) {
        this.repairBrandModel = repairBrandModel;
    }

    public void setCreatorTime(List<String> creatorTime) {
        this.creatorTime = creatorTime;
    }

    public void setRepairAmount(String repairAmount) {
        this.repairAmount = repairAmount;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setCreatorUserId(String creatorUserId) {
        this.creatorUserId = creatorUserId;
    }

    public void setLastModifyUserId(String lastModifyUserId) {
        this.lastModifyUserId = lastModifyUserId;
    }

    public void setLastModifyTime(List<String> lastModifyTime) {
        this.lastModifyTime = lastModifyTime;
    }

    public void setMenuId(String menuId) {
        this.menuId = menuId;
    }

    /**
     * Compares only the eleven properties declared in this class, each null-safely, and never
     * calls Pagination's equals. Two queries that differ only in inherited paging state therefore
     * compare equal.
     */
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof OaOfficeFacilityRepairListQuery)) return false;
        OaOfficeFacilityRepairListQuery other = (OaOfficeFacilityRepairListQuery) o;
        // Delegating to the other object's canEqual keeps the comparison symmetric if a subclass
        // narrows canEqual.
        if (!other.canEqual(this)) return false;
        Object this$applyUserId = getApplyUserId(), other$applyUserId = other.getApplyUserId();
        if ((this$applyUserId == null) ? (other$applyUserId != null) : !this$applyUserId.equals(other$applyUserId))
            return false;
        Object this$applyDeptId = getApplyDeptId(), other$applyDeptId = other.getApplyDeptId();
        if ((this$applyDeptId == null) ? (other$applyDeptId != null) : !this$applyDeptId.equals(other$applyDeptId))
            return false;
        Object this$repairProject = getRepairProject(), other$repairProject = other.getRepairProject();
        if ((this$repairProject == null) ? (other$repairProject != null) : !this$repairProject.equals(other$repairProject))
            return false;
        Object this$repairBrandModel = getRepairBrandModel(), other$repairBrandModel = other.getRepairBrandModel();
        if ((this$repairBrandModel == null) ? (other$repairBrandModel != null) : !this$repairBrandModel.equals(other$repairBrandModel))
            return false;
        // List equality is element by element in order, so the same two strings given in reverse
        // order make the queries unequal.
        Object this$creatorTime = getCreatorTime(), other$creatorTime = other.getCreatorTime();
        if ((this$creatorTime == null) ? (other$creatorTime != null) : !this$creatorTime.equals(other$creatorTime))
            return false;
        Object this$repairAmount = getRepairAmount(), other$repairAmount = other.getRepairAmount();
        if ((this$repairAmount == null) ? (other$repairAmount != null) : !this$repairAmount.equals(other$repairAmount))
            return false;
        Object this$description = getDescription(), other$description = other.getDescription();
        if ((this$description == null) ? (other$description != null) : !this$description.equals(other$description))
            return false;
        Object this$creatorUserId = getCreatorUserId(), other$creatorUserId = other.getCreatorUserId();
        if ((this$creatorUserId == null) ? (other$creatorUserId != null) : !this$creatorUserId.equals(other$creatorUserId))
            return false;
        Object this$lastModifyUserId = getLastModifyUserId(), other$lastModifyUserId = other.getLastModifyUserId();
        if ((this$lastModifyUserId == null) ? (other$lastModifyUserId != null) : !this$lastModifyUserId.equals(other$lastModifyUserId))
            return false;
        Object this$lastModifyTime = getLastModifyTime(), other$lastModifyTime = other.getLastModifyTime();
        if ((this$lastModifyTime == null) ? (other$lastModifyTime != null) : !this$lastModifyTime.equals(other$lastModifyTime))
            return false;
        Object this$menuId = getMenuId(), other$menuId = other.getMenuId();
        return (this$menuId == null) ? (other$menuId == null) : this$menuId.equals(other$menuId);
    }

    /**
     * Accepts any instance of this class or its subclasses; equals relies on it being asked of the
     * other object.
     */
    protected boolean canEqual(Object other) {
        return other instanceof OaOfficeFacilityRepairListQuery;
    }

    /**
     * Mixes the same eleven properties as equals, starting from 1, multiplying by 59 each step and
     * adding 43 for null, so inherited paging state does not affect the hash either. An all-null
     * query gives 102 after the first step and 6061 after the second, and overflow wraps.
     */
    public int hashCode() {
        int PRIME = 59;
        int result = 1;
        Object $applyUserId = getApplyUserId();
        result = result * PRIME + (($applyUserId == null) ? 43 : $applyUserId.hashCode());
        Object $applyDeptId = getApplyDeptId();
        result = result * PRIME + (($applyDeptId == null) ? 43 : $applyDeptId.hashCode());
        Object $repairProject = getRepairProject();
        result = result * PRIME + (($repairProject == null) ? 43 : $repairProject.hashCode());
        Object $repairBrandModel = getRepairBrandModel();
        result = result * PRIME + (($repairBrandModel == null) ? 43 : $repairBrandModel.hashCode());
        Object $creatorTime = getCreatorTime();
        // A List's hash depends on element order, which matches the ordered comparison in equals.
        result = result * PRIME + (($creatorTime == null) ? 43 : $creatorTime.hashCode());
        Object $repairAmount = getRepairAmount();
        result = result * PRIME + (($repairAmount == null) ? 43 : $repairAmount.hashCode());
        Object $description = getDescription();
        result = result * PRIME + (($description == null) ? 43 : $description.hashCode());
        Object $creatorUserId = getCreatorUserId();
        result = result * PRIME + (($creatorUserId == null) ? 43 : $creatorUserId.hashCode());
        Object $lastModifyUserId = getLastModifyUserId();
        result = result * PRIME + (($lastModifyUserId == null) ? 43 : $lastModifyUserId.hashCode());
        Object $lastModifyTime = getLastModifyTime();
        result = result * PRIME + (($lastModifyTime == null) ? 43 : $lastModifyTime.hashCode());
        Object $menuId = getMenuId();
        return result * PRIME + (($menuId == null) ? 43 : $menuId.hashCode());
    }

    /**
     * Prints only the properties declared here, so paging values inherited from Pagination do not
     * appear in the output.
     */
    public String toString() {
        return "OaOfficeFacilityRepairListQuery(applyUserId=" + getApplyUserId() + ", applyDeptId=" + getApplyDeptId() + ", repairProject=" + getRepairProject() + ", repairBrandModel=" + getRepairBrandModel() + ", creatorTime=" + getCreatorTime() + ", repairAmount=" + getRepairAmount() + ", description=" + getDescription() + ", creatorUserId=" + getCreatorUserId() + ", lastModifyUserId=" + getLastModifyUserId() + ", lastModifyTime=" + getLastModifyTime() + ", menuId=" + getMenuId() + ")";
    }
}
