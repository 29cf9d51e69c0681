/*
 * Carries one quarterly target-responsibility record outward as JSON: its id, the same header
 * values as HrmsPerformanceQuarterCrForm, the creation time and the detail rows. Unlike the form,
 * creatorTime is a java.util.Date. Jackson renders and parses it with the pattern yyyy-MM-dd
 * HH:mm:ss in the GMT+8 zone rather than the server's default zone. equals, hashCode and toString
 * read through the getters and cover all seven fields.
 */
package com.zenrelix.hrms.model.hrmsperformancequarter;

import com.fasterxml.jackson.annotation.JsonFormat;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.Date;
import java.util.List;

/**
 * 考核季度目标责任制表
 *
 */
public class HrmsPerformanceQuarterInfoVO {

    /**主键id**/
    @JsonProperty("id")
    private String id;
    /**申请年度**/
    @JsonProperty("applyYear")
    private String applyYear;
    /**申请部门id**/
    @JsonProperty("deptId")
    private String deptId;
    /**申请季度**/
    @JsonProperty("applyQuarter")
    private String applyQuarter;
    /**创建人员**/
    @JsonProperty("creatorUserId")
    private String creatorUserId;
    /**创建时间**/
    @JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss",timezone = "GMT+8")
    @JsonProperty("creatorTime")
    private Date creatorTime;
    /**明细子表**/
    @JsonProperty("oahrperformancequarterList")
    private List<HrmsPerformanceQuarterDetailModel> oahrperformancequarterList;

    public String getId() {
        return id;
    }

    public String getApplyYear() {
        return applyYear;
    }

    public String getDeptId() {
        return deptId;
    }

    public String getApplyQuarter() {
        return applyQuarter;
    }

    public String getCreatorUserId() {
        return creatorUserId;
    }

    public Date getCreatorTime() {
        return creatorTime;
    }

    public List<HrmsPerformanceQuarterDetailModel> getOahrperformancequarterList() {
        return oahrperformancequarterList;
    }

    @JsonProperty("id")
    public void setId(String id) {
        this.id = id;
    }

    @JsonProperty("applyYear")
    public void setApplyYear(String applyYear) {
        this.applyYear = applyYear;
    }

    @JsonProperty("deptId")
    public void setDeptId(String deptId) {
        this.deptId = deptId;
    }

    @JsonProperty("applyQuarter")
    public void setApplyQuarter(String applyQuarter) {
        this.applyQuarter = applyQuarter;
    }

    @JsonProperty("creatorUserId")
    public void setCreatorUserId(String creatorUserId) {
        this.creatorUserId = creatorUserId;
    }

    /**
     * When reading JSON, the text must match yyyy-MM-dd HH:mm:ss and is taken as GMT+8 time. A
     * value ending in 12:00:00 becomes the instant 04:00:00 UTC. Text in another shape makes
     * Jackson fail to bind the value.
     */
    @JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss",timezone = "GMT+8")
    @JsonProperty("creatorTime")
    public void setCreatorTime(Date creatorTime) {
        this.creatorTime = creatorTime;
    }

    @JsonProperty("oahrperformancequarterList")
    public void setOahrperformancequarterList(List<HrmsPerformanceQuarterDetailModel> oahrperformancequarterList) {
        this.oahrperformancequarterList = oahrperformancequarterList;
    }

    /**
     * Compares the seven fields in order, with null equal only to null. Dates compare as instants,
     * so two Date objects for the same millisecond are equal. Detail lists compare element by
     * element and in order.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof HrmsPerformanceQuarterInfoVO)) return false;
        final HrmsPerformanceQuarterInfoVO other = (HrmsPerformanceQuarterInfoVO) o;
        // The canEqual call on the other object lets a subclass decline equality with this class.
        // This keeps a.equals(b) and b.equals(a) in agreement.
        if (!other.canEqual(this)) return false;
        final Object this$id = this.getId();
        final Object other$id = other.getId();
        if (this$id == null ? other$id != null : !this$id.equals(other$id)) return false;
        final Object this$applyYear = this.getApplyYear();
        final Object other$applyYear = other.getApplyYear();
        if (this$applyYear == null ? other$applyYear != null : !this$applyYear.equals(other$applyYear)) return false;
        final Object this$deptId = this.getDeptId();
        final Object other$deptId = other.getDeptId();
        if (this$deptId == null ? other$deptId != null : !this$deptId.equals(other$deptId)) return false;
        final Object this$applyQuarter = this.getApplyQuarter();
        final Object other$applyQuarter = other.getApplyQuarter();
        if (this$applyQuarter == null ? other$applyQuarter != null : !this$applyQuarter.equals(other$applyQuarter))
            return false;
        final Object this$creatorUserId = this.getCreatorUserId();
        final Object other$creatorUserId = other.getCreatorUserId();
        if (this$creatorUserId == null ? other$creatorUserId != null : !this$creatorUserId.equals(other$creatorUserId))
            return false;
        final Object this$creatorTime = this.getCreatorTime();
        final Object other$creatorTime = other.getCreatorTime();
        if (this$creatorTime == null ? other$creatorTime != null : !this$creatorTime.equals(other$creatorTime))
            return false;
        final Object this$oahrperformancequarterList = this.getOahrperformancequarterList();
        final Object other$oahrperformancequarterList = other.getOahrperformancequarterList();
        if (this$oahrperformancequarterList == null ? other$oahrperformancequarterList != null : !this$oahrperformancequarterList.equals(other$oahrperformancequarterList))
            return false;
        return true;
    }

    protected boolean canEqual(Object other) {
        return other instanceof HrmsPerformanceQuarterInfoVO;
    }

    @Override
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        final Object $id = this.getId();
        result = result * PRIME + ($id == null ? 43 : $id.hashCode());
        final Object $applyYear = this.getApplyYear();
        result = result * PRIME + ($applyYear == null ? 43 : $applyYear.hashCode());
        final Object $deptId = this.getDeptId();
        result = result * PRIME + ($deptId == null ? 43 : $deptId.hashCode());
        final Object $applyQuarter = this.getApplyQuarter();
        result = result * PRIME + ($applyQuarter == null ? 43 : $applyQuarter.hashCode());
        final Object $creatorUserId = this.getCreatorUserId();
        result = result * PRIME + ($creatorUserId == null ? 43 : $creatorUserId.hashCode());
        // Date.hashCode is derived from the millisecond value, so equal instants contribute the
        // same number. A null creatorTime contributes 43.
        final Object $creatorTime = this.getCreatorTime();
        result = result * PRIME + ($creatorTime == null ? 43 : $creatorTime.hashCode());
        final Object $oahrperformancequarterList = this.getOahrperformancequarterList();
        result = result * PRIME + ($oahrperformancequarterList == null ? 43 : $oahrperformancequarterList.hashCode());
        return result;
    }

    @Override
    public String toString() {
        // The date here is printed with Date.toString in the JVM's default zone, not with the JSON
        // pattern. The text can therefore differ from what the JSON output shows for the same
        // value.
        return "HrmsPerformanceQuarterInfoVO(id=" + this.getId() + ", applyYear=" + this.getApplyYear() + ", deptId=" + this.getDeptId() + ", applyQuarter=" + this.getApplyQuarter() + ", creatorUserId=" + this.getCreatorUserId() + ", creatorTime=" + this.getCreatorTime() + ", oahrperformancequarterList=" + this.getOahrperformancequarterList() + ")";
    }
}
