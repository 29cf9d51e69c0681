/*
 * Holds one approval record for the detail view as thirteen String fields that Jackson reads and
 * writes by name. Each field and its setter carry @JsonProperty with the same text as the Java
 * name, so the JSON keys equal the field names. Nothing is parsed or checked: times, status and
 * ids stay exactly as set, and any of them may be null. equals, hashCode and toString all go
 * through the getters over the same thirteen fields in the same order, so adding or removing a
 * field means changing all three together, or equal objects could hash differently.
 */
package com.zenrelix.hrms.model.hrmsattendancegetapprovaldetailcc;

import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * Every field can be changed through its setter, and hashCode reads all of them, so an instance
 * held as a HashMap key or in a HashSet must not be modified while stored, or lookups will miss
 * it.
 */
public class HrmsAttendanceGetapprovaldetailCcInfoVO {

    /**
     * The field annotation and the setter annotation name the same key, and both must change
     * together on a rename so Jackson sees one property rather than two conflicting ones.
     */
    @JsonProperty("id")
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
     * adCcsy and adCcdd are both kept; HrmsAttendanceGetapprovaldetailCcListVO has only adCcsy, so
     * adCcdd is available only on this detail object.
     */
    @JsonProperty("adCcsy")
    private String adCcsy;

    @JsonProperty("adCcdd")
    private String adCcdd;

    /**
     * adBeginTime and adBeginTimeDateHour are independent strings; no setter updates one from the
     * other, so a caller that sets one has to set the other itself if both are needed.
     */
    @JsonProperty("adBeginTime")
    private String adBeginTime;

    @JsonProperty("adBeginTimeDateHour")
    private String adBeginTimeDateHour;

    /**
     * As with the begin pair, adEndTime and adEndTimeDateHour are stored separately, and nothing
     * checks that the end comes after the begin.
     */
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

    public String getAdCcdd() {
        return adCcdd;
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
    /**
     * Setters repeat the field annotations, so Jackson binds each incoming key through the setter
     * while the getters, unannotated, still map to the same names by default bean naming.
     */
    @JsonProperty("id")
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
    @JsonProperty("adCcdd")
    public void setAdCcdd(String adCcdd) {
        this.adCcdd = adCcdd;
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
     * Equal only when all thirteen fields match; the checks run in declaration order and return
     * false at the first difference.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof HrmsAttendanceGetapprovaldetailCcInfoVO)) return false;
        final HrmsAttendanceGetapprovaldetailCcInfoVO other = (HrmsAttendanceGetapprovaldetailCcInfoVO) o;
        // Asking the other object whether it accepts this one keeps equality symmetric when a
        // subclass overrides canEqual to refuse base instances.
        if (!other.canEqual(this)) return false;
        final Object this$id = this.getId();
        final Object other$id = other.getId();
        // Null matches only null; otherwise String.equals decides, so the comparison is by text,
        // not by reference.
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
        final Object this$adCcdd = this.getAdCcdd();
        final Object other$adCcdd = other.getAdCcdd();
        if (this$adCcdd == null ? other$adCcdd != null : !this$adCcdd.equals(other$adCcdd)) return false;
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

    /**
     * Subclasses that add fields to equals should override this to accept only their own type,
     * which then makes a base instance and a subclass instance unequal from both sides.
     */
    protected boolean canEqual(Object other) {
        return other instanceof HrmsAttendanceGetapprovaldetailCcInfoVO;
    }

    @Override
    public int hashCode() {
        // Starts at 1 and, for each field, multiplies by 59 and adds the field's hash, or 43 for
        // null; with id and spNo both null the first two steps give 1*59+43 = 102 and 102*59+43 =
        // 6061.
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
        final Object $adCcdd = this.getAdCcdd();
        result = result * PRIME + ($adCcdd == null ? 43 : $adCcdd.hashCode());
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
        // int arithmetic wraps silently on overflow, which does no harm here because only equal
        // objects need to produce equal values.
        return result;
    }

    public String toString() {
        return "HrmsAttendanceGetapprovaldetailCcInfoVO(id=" + this.getId() + ", spNo=" + this.getSpNo() + ", spStatus=" + this.getSpStatus() + ", applyTime=" + this.getApplyTime() + ", userid=" + this.getUserid() + ", adCcsy=" + this.getAdCcsy() + ", adCcdd=" + this.getAdCcdd() + ", adBeginTime=" + this.getAdBeginTime() + ", adBeginTimeDateHour=" + this.getAdBeginTimeDateHour() + ", adEndTime=" + this.getAdEndTime() + ", adEndTimeDateHour=" + this.getAdEndTimeDateHour() + ", dt=" + this.getDt() + ", spName=" + this.getSpName() + ")";
    }
}
