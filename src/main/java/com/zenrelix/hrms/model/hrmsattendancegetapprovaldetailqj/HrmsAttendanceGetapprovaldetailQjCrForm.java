/*
 * Holds eight string values that Jackson reads from and writes to JSON under the keys given in the
 * @JsonProperty annotations on both the fields and the setters, so the JSON names stay fixed even
 * if a Java member is renamed. Every field is read back through its getter by equals, hashCode and
 * toString. Those three methods must be edited together whenever a field is added or removed, or
 * equal objects could end up with different hash codes. No value is checked or converted: any
 * string, null or empty included, is stored as given.
 */
package com.zenrelix.hrms.model.hrmsattendancegetapprovaldetailqj;

import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * 考勤审批明细-请假
 */
public class HrmsAttendanceGetapprovaldetailQjCrForm {
    /**
     * Kept as raw text; nothing in this class limits which status values it may hold.
     */
    @JsonProperty("spStatus")
    private String spStatus;

    /**
     * 申请时间
     */
    @JsonProperty("applyTime")
    private String applyTime;

    /**
     * Stored and compared as an opaque string; the class gives it no meaning of its own.
     */
    @JsonProperty("adSmartSelect")
    private String adSmartSelect;

    /**
     * 请假开始时间
     */
    @JsonProperty("adBeginTime")
    private String adBeginTime;

    /**
     * 请假结束时间
     */
    @JsonProperty("adEndTime")
    private String adEndTime;

    /**
     * 时长
     */
    @JsonProperty("adDuration")
    private String adDuration;

    /**
     * 请假说由
     */
    @JsonProperty("adQjsy")
    private String adQjsy;

    /**
     * 说明附件
     */
    @JsonProperty("adSmfj")
    private String adSmfj;

    /**
     * Getters return the stored reference unchanged, null included. Because equals, hashCode and
     * toString read fields only through these getters, a subclass that overrides one changes all
     * three.
     */
    public String getSpStatus(){
        return this.spStatus;
    }

    public String getApplyTime(){
        return this.applyTime;
    }

    public String getAdSmartSelect(){
        return this.adSmartSelect;
    }

    public String getAdBeginTime(){
        return this.adBeginTime;
    }

    public String getAdEndTime(){
        return this.adEndTime;
    }

    public String getAdDuration(){
        return this.adDuration;
    }

    public String getAdQjsy(){
        return this.adQjsy;
    }

    public String getAdSmfj(){
        return this.adSmfj;
    }

    /**
     * The key here is the same as on the field, so the field and the setter name one JSON
     * property; a rename must change both annotations together.
     */
    @JsonProperty("spStatus")
    public void setSpStatus(String spStatus){
        this.spStatus = spStatus;
    }

    @JsonProperty("applyTime")
    public void setApplyTime(String applyTime){
        this.applyTime = applyTime;
    }

    @JsonProperty("adSmartSelect")
    public void setAdSmartSelect(String adSmartSelect){
        this.adSmartSelect = adSmartSelect;
    }

    @JsonProperty("adBeginTime")
    public void setAdBeginTime(String adBeginTime){
        this.adBeginTime = adBeginTime;
    }

    @JsonProperty("adEndTime")
    public void setAdEndTime(String adEndTime){
        this.adEndTime = adEndTime;
    }

    @JsonProperty("adDuration")
    public void setAdDuration(String adDuration){
        this.adDuration = adDuration;
    }

    @JsonProperty("adQjsy")
    public void setAdQjsy(String adQjsy){
        this.adQjsy = adQjsy;
    }

    @JsonProperty("adSmfj")
    public void setAdSmfj(String adSmfj){
        this.adSmfj = adSmfj;
    }

    /**
     * Two forms are equal only when all eight fields match in turn, and it returns false at the
     * first field that differs. The canEqual call on the other object lets a subclass that
     * overrides canEqual refuse equality with a plain form, which keeps equals symmetric.
     */
    @Override
    public boolean equals(final Object o) {
        if (o == this) return true;
        if (!(o instanceof HrmsAttendanceGetapprovaldetailQjCrForm)) return false;
        final HrmsAttendanceGetapprovaldetailQjCrForm other = (HrmsAttendanceGetapprovaldetailQjCrForm) o;
        if (!other.canEqual(this)) return false;
        final Object this_spStatus = this.getSpStatus();
        final Object other_spStatus = other.getSpStatus();
        // Null-safe match: two nulls are equal, a null and a non-null differ, otherwise
        // String.equals decides. Each field below repeats this pattern in the same order.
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
        return true;
    }

    /**
     * A subclass that adds fields should override this to accept only its own type, because equals
     * asks the other object, not this one.
     */
    protected boolean canEqual(final Object other) {
        return other instanceof HrmsAttendanceGetapprovaldetailQjCrForm;
    }

    /**
     * Folds the fields in the same order equals checks them, starting at 1 and computing result *
     * 59 + the field hash, with 43 used for a null field. With spStatus null the first step gives
     * 1 * 59 + 43 = 102. Overflow wraps silently, which does not matter for a hash.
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
        return result;
    }

    /**
     * Concatenates every field in declaration order, so a null field appears as the text null, and
     * values are printed without quoting.
     */
    public String toString() {
        return "HrmsAttendanceGetapprovaldetailQjCrForm(spStatus=" + this.getSpStatus() + ", applyTime=" + this.getApplyTime() + ", adSmartSelect=" + this.getAdSmartSelect() + ", adBeginTime=" + this.getAdBeginTime() + ", adEndTime=" + this.getAdEndTime() + ", adDuration=" + this.getAdDuration() + ", adQjsy=" + this.getAdQjsy() + ", adSmfj=" + this.getAdSmfj() + ")";
    }
}
