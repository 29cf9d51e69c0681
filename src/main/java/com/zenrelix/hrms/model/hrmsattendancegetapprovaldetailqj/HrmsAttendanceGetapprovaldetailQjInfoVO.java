/*
 * Carries the same eight JSON-bound string values as the form in this package, plus userid and dt,
 * each bound to the JSON key named on both field and setter. Value equality covers all ten fields.
 * equals checks them in the same order hashCode mixes them, and toString prints them in that order
 * too. Nothing is validated, so null or empty strings pass through unchanged.
 */
package com.zenrelix.hrms.model.hrmsattendancegetapprovaldetailqj;

import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * 考勤审批明细-请假
 */
public class HrmsAttendanceGetapprovaldetailQjInfoVO {
    /**
     * userid
     */
    @JsonProperty("userid")
    private String userid;

    /**
     * Held as plain text with no fixed set of allowed values in this class.
     */
    @JsonProperty("spStatus")
    private String spStatus;

    /**
     * 申请时间
     */
    @JsonProperty("applyTime")
    private String applyTime;

    /**
     * An opaque string here; the class neither reads nor checks its content.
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
     * dt
     */
    @JsonProperty("dt")
    private String dt;

    /**
     * Returns the stored reference as is, possibly null. equals, hashCode and toString all go
     * through these getters, so overriding one in a subclass changes those three.
     */
    public String getUserid(){
        return this.userid;
    }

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

    public String getDt(){
        return this.dt;
    }

    /**
     * Each setter repeats its field's JSON key so that Jackson maps both to one property; keep the
     * two annotations identical when renaming.
     */
    @JsonProperty("userid")
    public void setUserid(String userid){
        this.userid = userid;
    }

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
     * dt is the last of the ten fields, and equals, hashCode and toString all treat it last.
     */
    @JsonProperty("dt")
    public void setDt(String dt){
        this.dt = dt;
    }

    /**
     * Equal only if every one of the ten fields matches. The checks run from userid to dt and stop
     * at the first difference, so the order affects speed but not the result.
     */
    @Override
    public boolean equals(final Object o) {
        if (o == this) return true;
        if (!(o instanceof HrmsAttendanceGetapprovaldetailQjInfoVO)) return false;
        final HrmsAttendanceGetapprovaldetailQjInfoVO other = (HrmsAttendanceGetapprovaldetailQjInfoVO) o;
        // Asking the other object through canEqual means a subclass that narrows canEqual is never
        // reported equal to a plain instance, in either direction.
        if (!other.canEqual(this)) return false;
        final Object this_userid = this.getUserid();
        final Object other_userid = other.getUserid();
        // Null equals only null; otherwise String.equals compares the text. The same test is
        // applied to each later field.
        if (this_userid == null ? other_userid != null : !this_userid.equals(other_userid)) return false;
        final Object this_spStatus = this.getSpStatus();
        final Object other_spStatus = other.getSpStatus();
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
        final Object this_dt = this.getDt();
        final Object other_dt = other.getDt();
        // This is the field not present on the form, along with userid, so a form and an info
        // object are never compared directly; the instanceof test above rejects them.
        if (this_dt == null ? other_dt != null : !this_dt.equals(other_dt)) return false;
        return true;
    }

    /**
     * Override in any subclass that adds state so that equality stays symmetric with equals above.
     */
    protected boolean canEqual(final Object other) {
        return other instanceof HrmsAttendanceGetapprovaldetailQjInfoVO;
    }

    /**
     * Starts at 1 and, for each field from userid to dt, computes result * 59 + hash, using 43 for
     * null. With userid and spStatus both null, the first two steps give 102 and then 102 * 59 +
     * 43 = 6061. Int overflow wraps silently, which is harmless here.
     */
    @Override
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        final Object $userid = this.getUserid();
        result = result * PRIME + ($userid == null ? 43 : $userid.hashCode());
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
        final Object $dt = this.getDt();
        result = result * PRIME + ($dt == null ? 43 : $dt.hashCode());
        return result;
    }

    /**
     * Lists all ten fields by concatenation in declaration order; nulls print as null and values
     * are not quoted.
     */
    public String toString() {
        return "HrmsAttendanceGetapprovaldetailQjInfoVO(userid=" + this.getUserid() + ", spStatus=" + this.getSpStatus() + ", applyTime=" + this.getApplyTime() + ", adSmartSelect=" + this.getAdSmartSelect() + ", adBeginTime=" + this.getAdBeginTime() + ", adEndTime=" + this.getAdEndTime() + ", adDuration=" + this.getAdDuration() + ", adQjsy=" + this.getAdQjsy() + ", adSmfj=" + this.getAdSmfj() + ", dt=" + this.getDt() + ")";
    }
}
