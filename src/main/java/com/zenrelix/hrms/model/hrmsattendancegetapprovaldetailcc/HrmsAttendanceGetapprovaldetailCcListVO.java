/*
 * Holds one row of the approval list as twelve String fields, the same set as
 * HrmsAttendanceGetapprovaldetailCcInfoVO minus adCcdd. All fields except id carry @JsonProperty
 * on both field and setter; id has none and is still bound as id through getId and setId by
 * Jackson's default naming. Values are stored as given, without parsing, and any may be null.
 * equals, hashCode and toString read the same twelve fields through the getters, so they must be
 * changed together whenever a field is added or removed.
 */
package com.zenrelix.hrms.model.hrmsattendancegetapprovaldetailcc;

import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * Shares no type with HrmsAttendanceGetapprovaldetailCcInfoVO, so a list row is never equal to a
 * detail object even when every shared field matches, and copying between them has to be done
 * field by field.
 */
public class HrmsAttendanceGetapprovaldetailCcListVO {

    /**
     * Unlike the other fields, id has no annotation; it still serialises under the key id because
     * the getter and setter names match the field.
     */
    private String id;

    @JsonProperty("spNo")
    private String spNo;

    @JsonProperty("spStatus")
    private String spStatus;

    @JsonProperty("applyTime")
    private String applyTime;

    @JsonProperty("userid")
    private String userid;

    /**
     * adCcsy is kept here, while adCcdd from the detail object has no field in this class.
     */
    @JsonProperty("adCcsy")
    private String adCcsy;

    /**
     * The begin time and its DateHour form are separate values; neither setter touches the other,
     * and no check links them to the end pair.
     */
    @JsonProperty("adBeginTime")
    private String adBeginTime;

    @JsonProperty("adBeginTimeDateHour")
    private String adBeginTimeDateHour;

    @JsonProperty("adEndTime")
    private String adEndTime;

    @JsonProperty("adEndTimeDateHour")
    private String adEndTimeDateHour;

    @JsonProperty("dt")
    private String dt;

    @JsonProperty("spName")
    private String spName;

    public String getId() {
        return id;
    }

    public String getSpNo() {
        return spNo;
    }

    public String getSpStatus() {
        return spStatus;
    }

    public String getApplyTime() {
        return applyTime;
    }

    public String getUserid() {
        return userid;
    }

    public String getAdCcsy() {
        return adCcsy;
    }

    public String getAdBeginTime() {
        return adBeginTime;
    }

    public String getAdBeginTimeDateHour() {
        return adBeginTimeDateHour;
    }

    public String getAdEndTime() {
        return adEndTime;
    }

    public String getAdEndTimeDateHour() {
        return adEndTimeDateHour;
    }

    public String getDt() {
        return dt;
    }

    public String getSpName() {
        return spName;
    }

    public void setId(String id) {
        this.id = id;
    }
    @JsonProperty("spNo")
    public void setSpNo(String spNo) {
        this.spNo = spNo;
    }
    @JsonProperty("spStatus")
    public void setSpStatus(String spStatus) {
        this.spStatus = spStatus;
    }
    @JsonProperty("applyTime")
    public void setApplyTime(String applyTime) {
        this.applyTime = applyTime;
    }
    @JsonProperty("userid")
    public void setUserid(String userid) {
        this.userid = userid;
    }
    @JsonProperty("adCcsy")
    public void setAdCcsy(String adCcsy) {
        this.adCcsy = adCcsy;
    }
    @JsonProperty("adBeginTime")
    public void setAdBeginTime(String adBeginTime) {
        this.adBeginTime = adBeginTime;
    }
    @JsonProperty("adBeginTimeDateHour")
    public void setAdBeginTimeDateHour(String adBeginTimeDateHour) {
        this.adBeginTimeDateHour = adBeginTimeDateHour;
    }
    @JsonProperty("adEndTime")
    public void setAdEndTime(String adEndTime) {
        this.adEndTime = adEndTime;
    }
    @JsonProperty("adEndTimeDateHour")
    public void setAdEndTimeDateHour(String adEndTimeDateHour) {
        this.adEndTimeDateHour = adEndTimeDateHour;
    }
    @JsonProperty("dt")
    public void setDt(String dt) {
        this.dt = dt;
    }
    @JsonProperty("spName")
    public void setSpName(String spName) {
        this.spName = spName;
    }

    /**
     * Equal only when all twelve fields match, in declaration order, stopping at the first field
     * that differs.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof HrmsAttendanceGetapprovaldetailCcListVO)) return false;
        final HrmsAttendanceGetapprovaldetailCcListVO other = (HrmsAttendanceGetapprovaldetailCcListVO) o;
        // The reverse check through canEqual lets a subclass refuse equality with a base instance
        // from both sides, keeping equals symmetric.
        if (!other.canEqual(this)) return false;
        final Object this$id = this.getId();
        final Object other$id = other.getId();
        // Null matches only null; otherwise String.equals compares the text.
        if (this$id == null ? other$id != null : !this$id.equals(other$id)) return false;
        final Object this$spNo = this.getSpNo();
        final Object other$spNo = other.getSpNo();
        if (this$spNo == null ? other$spNo != null : !this$spNo.equals(other$spNo)) return false;
        final Object this$spStatus = this.getSpStatus();
        final Object other$spStatus = other.getSpStatus();
        if (this$spStatus == null ? other$spStatus != null : !this$spStatus.equals(other$spStatus)) return false;
        final Object this$applyTime = this.getApplyTime();
        final Object other$applyTime = other.getApplyTime();
        if (this$applyTime == null ? other$applyTime != null : !this$applyTime.equals(other$applyTime)) return false;
        final Object this$userid = this.getUserid();
        final Object other$userid = other.getUserid();
        if (this$userid == null ? other$userid != null : !this$userid.equals(other$userid)) return false;
        final Object this$adCcsy = this.getAdCcsy();
        final Object other$adCcsy = other.getAdCcsy();
        if (this$adCcsy == null ? other$adCcsy != null : !this$adCcsy.equals(other$adCcsy)) return false;
        final Object this$adBeginTime = this.getAdBeginTime();
        final Object other$adBeginTime = other.getAdBeginTime();
        if (this$adBeginTime == null ? other$adBeginTime != null : !this$adBeginTime.equals(other$adBeginTime))
            return false;
        final Object this$adBeginTimeDateHour = this.getAdBeginTimeDateHour();
        final Object other$adBeginTimeDateHour = other.getAdBeginTimeDateHour();
        if (this$adBeginTimeDateHour == null ? other$adBeginTimeDateHour != null : !this$adBeginTimeDateHour.equals(other$adBeginTimeDateHour))
            return false;
        final Object this$adEndTime = this.getAdEndTime();
        final Object other$adEndTime = other.getAdEndTime();
        if (this$adEndTime == null ? other$adEndTime != null : !this$adEndTime.equals(other$adEndTime)) return false;
        final Object this$adEndTimeDateHour = this.getAdEndTimeDateHour();
        final Object other$adEndTimeDateHour = other.getAdEndTimeDateHour();
        if (this$adEndTimeDateHour == null ? other$adEndTimeDateHour != null : !this$adEndTimeDateHour.equals(other$adEndTimeDateHour))
            return false;
        final Object this$dt = this.getDt();
        final Object other$dt = other.getDt();
        if (this$dt == null ? other$dt != null : !this$dt.equals(other$dt)) return false;
        final Object this$spName = this.getSpName();
        final Object other$spName = other.getSpName();
        if (this$spName == null ? other$spName != null : !this$spName.equals(other$spName)) return false;
        return true;
    }

    protected boolean canEqual(Object other) {
        return other instanceof HrmsAttendanceGetapprovaldetailCcListVO;
    }

    @Override
    public int hashCode() {
        // Each field multiplies the running value by 59 and adds its hash, or 43 for null; for
        // example id "a" (hash 97) gives 1*59+97 = 156, and a null spNo then gives 156*59+43 =
        // 9247.
        final int PRIME = 59;
        int result = 1;
        final Object $id = this.getId();
        result = result * PRIME + ($id == null ? 43 : $id.hashCode());
        final Object $spNo = this.getSpNo();
        result = result * PRIME + ($spNo == null ? 43 : $spNo.hashCode());
        final Object $spStatus = this.getSpStatus();
        result = result * PRIME + ($spStatus == null ? 43 : $spStatus.hashCode());
        final Object $applyTime = this.getApplyTime();
        result = result * PRIME + ($applyTime == null ? 43 : $applyTime.hashCode());
        final Object $userid = this.getUserid();
        result = result * PRIME + ($userid == null ? 43 : $userid.hashCode());
        final Object $adCcsy = this.getAdCcsy();
        result = result * PRIME + ($adCcsy == null ? 43 : $adCcsy.hashCode());
        final Object $adBeginTime = this.getAdBeginTime();
        result = result * PRIME + ($adBeginTime == null ? 43 : $adBeginTime.hashCode());
        final Object $adBeginTimeDateHour = this.getAdBeginTimeDateHour();
        result = result * PRIME + ($adBeginTimeDateHour == null ? 43 : $adBeginTimeDateHour.hashCode());
        final Object $adEndTime = this.getAdEndTime();
        result = result * PRIME + ($adEndTime == null ? 43 : $adEndTime.hashCode());
        final Object $adEndTimeDateHour = this.getAdEndTimeDateHour();
        result = result * PRIME + ($adEndTimeDateHour == null ? 43 : $adEndTimeDateHour.hashCode());
        final Object $dt = this.getDt();
        result = result * PRIME + ($dt == null ? 43 : $dt.hashCode());
        final Object $spName = this.getSpName();
        result = result * PRIME + ($spName == null ? 43 : $spName.hashCode());
        // Overflow wraps silently in int arithmetic; that is fine because only equality needs to
        // imply equal hashes.
        return result;
    }

    /**
     * Shows all twelve fields by name, with unset ones printed as null, and includes id even
     * though it carries no JSON annotation.
     */
    public String toString() {
        return "HrmsAttendanceGetapprovaldetailCcListVO(id=" + this.getId() + ", spNo=" + this.getSpNo() + ", spStatus=" + this.getSpStatus() + ", applyTime=" + this.getApplyTime() + ", userid=" + this.getUserid() + ", adCcsy=" + this.getAdCcsy() + ", adBeginTime=" + this.getAdBeginTime() + ", adBeginTimeDateHour=" + this.getAdBeginTimeDateHour() + ", adEndTime=" + this.getAdEndTime() + ", adEndTimeDateHour=" + this.getAdEndTimeDateHour() + ", dt=" + this.getDt() + ", spName=" + this.getSpName() + ")";
    }
}
