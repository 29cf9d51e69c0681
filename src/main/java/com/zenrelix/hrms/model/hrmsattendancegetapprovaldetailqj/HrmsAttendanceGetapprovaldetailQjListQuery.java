/*
 * Holds list-filter values: the same eight string fields as the form in this package plus menuId,
 * on top of what Pagination provides. None of the fields carries a JSON annotation, so the
 * external names come from the bean getter and setter names. equals, hashCode and toString cover
 * only the nine fields declared here. They never call the superclass, so anything inherited from
 * Pagination is neither compared, hashed nor printed. Values are stored as given, with no check
 * for null or empty.
 */
package com.zenrelix.hrms.model.hrmsattendancegetapprovaldetailqj;

import com.zenrelix.common.base.Pagination;

/**
 * 考勤审批明细-请假
 */

public class HrmsAttendanceGetapprovaldetailQjListQuery extends Pagination{
    private String spStatus;
    private String applyTime;
    private String adSmartSelect;
    private String adBeginTime;
    private String adEndTime;
    private String adDuration;
    private String adQjsy;
    private String adSmfj;
    /**
     * menuId is the only field here that the form lacks; it is compared, hashed and printed like
     * the rest.
     */
    private String menuId;

    /**
     * Plain getters that return the stored value, which is null until its setter is called.
     */
    public String getSpStatus() {
        return spStatus;
    }

    public String getApplyTime() {
        return applyTime;
    }

    public String getAdSmartSelect() {
        return adSmartSelect;
    }

    public String getAdBeginTime() {
        return adBeginTime;
    }

    public String getAdEndTime() {
        return adEndTime;
    }

    public String getAdDuration() {
        return adDuration;
    }

    public String getAdQjsy() {
        return adQjsy;
    }

    public String getAdSmfj() {
        return adSmfj;
    }
    public String getMenuId() {
        return menuId;
    }

    /**
     * Setters assign without trimming or validation, so an empty string and null remain distinct
     * values, and equals treats them as different.
     */
    public void setSpStatus(String spStatus) {
        this.spStatus = spStatus;
    }

    public void setApplyTime(String applyTime) {
        this.applyTime = applyTime;
    }

    public void setAdSmartSelect(String adSmartSelect) {
        this.adSmartSelect = adSmartSelect;
    }

    public void setAdBeginTime(String adBeginTime) {
        this.adBeginTime = adBeginTime;
    }

    public void setAdEndTime(String adEndTime) {
        this.adEndTime = adEndTime;
    }

    public void setAdDuration(String adDuration) {
        this.adDuration = adDuration;
    }

    public void setAdQjsy(String adQjsy) {
        this.adQjsy = adQjsy;
    }

    public void setAdSmfj(String adSmfj) {
        this.adSmfj = adSmfj;
    }

    public void setMenuId(String menuId) {
        this.menuId = menuId;
    }


    /**
     * True only when all nine declared fields match. Values inherited from Pagination play no
     * part, because no super call or inherited getter appears here.
     */
    @Override
    public boolean equals(final Object o) {
        if (o == this) return true;
        if (!(o instanceof HrmsAttendanceGetapprovaldetailQjListQuery)) return false;
        final HrmsAttendanceGetapprovaldetailQjListQuery other = (HrmsAttendanceGetapprovaldetailQjListQuery) o;
        // The canEqual check on the other object lets a subclass refuse equality with this type,
        // keeping the relation symmetric.
        if (!other.canEqual(this)) return false;
        final Object this_spStatus = this.getSpStatus();
        final Object other_spStatus = other.getSpStatus();
        // Null-safe: two nulls match, a null and a non-null differ, otherwise String.equals
        // decides; each field repeats this.
        if (this_spStatus == null ? other_spStatus != null : !this_spStatus.equals(other_spStatus)) return false;
        final Object this_applyTime = this.getApplyTime();
        final Object other_applyTime = other.getApplyTime();
        if (this_applyTime == null ? other_applyTime != null : !this_applyTime.equals(other_applyTime)) return false;
        final Object this_adSmartSelect = this.getAdSmartSelect();
        final Object other_adSmartSelect = other.getAdSmartSelect();
        if (this_adSmartSelect == null ? other_adSmartSelect != null : !this_adSmartSelect.equals(other_adSmartSelect)) return false;
        final Object this_adBeginTime = this.getAdBeginTime();
        final Object other_adBeginTime = other.getAdBeginTime();
        if (this_adBeginTime == null ? other_adBeginTime != null : !this_adBeginTime.equals(other_adBeginTime)) return false;
        final Object this_adEndTime = this.getAdEndTime();
        final Object other_adEndTime = other.getAdEndTime();
        if (this_adEndTime == null ? other_adEndTime != null : !this_adEndTime.equals(other_adEndTime)) return false;
        final Object this_adDuration = this.getAdDuration();
        final Object other_adDuration = other.getAdDuration();
        if (this_adDuration == null ? other_adDuration != null : !this_adDuration.equals(other_adDuration)) return false;
        final Object this_adQjsy = this.getAdQjsy();
        final Object other_adQjsy = other.getAdQjsy();
        if (this_adQjsy == null ? other_adQjsy != null : !this_adQjsy.equals(other_adQjsy)) return false;
        final Object this_adSmfj = this.getAdSmfj();
        final Object other_adSmfj = other.getAdSmfj();
        if (this_adSmfj == null ? other_adSmfj != null : !this_adSmfj.equals(other_adSmfj)) return false;
        final Object this_menuId = this.getMenuId();
        final Object other_menuId = other.getMenuId();
        // menuId is checked last, matching its last place in hashCode and toString.
        if (this_menuId == null ? other_menuId != null : !this_menuId.equals(other_menuId)) return false;
        return true;
    }

    /**
     * A subclass that adds fields should override this to accept only its own type.
     */
    protected boolean canEqual(final Object other) {
        return other instanceof HrmsAttendanceGetapprovaldetailQjListQuery;
    }

    /**
     * Mixes the nine fields in equals order as result * 59 + hash, starting from 1, with 43 for
     * null. If spStatus is null the first step gives 102, and if applyTime is also null the next
     * gives 6061. Pagination state is left out, consistent with equals.
     */
    @Override
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        final Object $spStatus = this.getSpStatus();
        result = result * PRIME + ($spStatus == null ? 43 : $spStatus.hashCode());
        final Object $applyTime = this.getApplyTime();
        result = result * PRIME + ($applyTime == null ? 43 : $applyTime.hashCode());
        final Object $adSmartSelect = this.getAdSmartSelect();
        result = result * PRIME + ($adSmartSelect == null ? 43 : $adSmartSelect.hashCode());
        final Object $adBeginTime = this.getAdBeginTime();
        result = result * PRIME + ($adBeginTime == null ? 43 : $adBeginTime.hashCode());
        final Object $adEndTime = this.getAdEndTime();
        result = result * PRIME + ($adEndTime == null ? 43 : $adEndTime.hashCode());
        final Object $adDuration = this.getAdDuration();
        result = result * PRIME + ($adDuration == null ? 43 : $adDuration.hashCode());
        final Object $adQjsy = this.getAdQjsy();
        result = result * PRIME + ($adQjsy == null ? 43 : $adQjsy.hashCode());
        final Object $adSmfj = this.getAdSmfj();
        result = result * PRIME + ($adSmfj == null ? 43 : $adSmfj.hashCode());
        final Object $menuId = this.getMenuId();
        result = result * PRIME + ($menuId == null ? 43 : $menuId.hashCode());
        return result;
    }

    /**
     * Prints only the nine fields declared here, in order; inherited paging values do not appear,
     * and nulls print as null.
     */
    public String toString() {
        return "HrmsAttendanceGetapprovaldetailQjListQuery(spStatus=" + this.getSpStatus() + ", applyTime=" + this.getApplyTime() + ", adSmartSelect=" + this.getAdSmartSelect() + ", adBeginTime=" + this.getAdBeginTime() + ", adEndTime=" + this.getAdEndTime() + ", adDuration=" + this.getAdDuration() + ", adQjsy=" + this.getAdQjsy() + ", adSmfj=" + this.getAdSmfj() + ", menuId=" + this.getMenuId() + ")";
    }
}
