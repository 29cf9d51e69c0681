/*
 * Carries a quarterly target-responsibility submission into the workflow layer. It extends
 * FlowTaskRequest and adds several pieces: the header values for year, quarter, department and
 * creator, a map of approval candidates, and the detail rows as a list of
 * HrmsPerformanceQuarterDetailModel. Jackson binds each JSON key to the setter of the same name,
 * and creatorTime arrives as plain text, unlike the Date in HrmsPerformanceQuarterInfoVO. No value
 * is parsed or checked here. equals, hashCode and toString all read through the getters and cover
 * only the fields declared in this class.
 */
package com.zenrelix.hrms.model.hrmsperformancequarter;

import com.zenrelix.workflow.engine.model.flowtask.FlowTaskRequest;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;
import java.util.Map;

/**
 * 考核季度目标责任制表
 *
 */
public class HrmsPerformanceQuarterCrForm extends FlowTaskRequest {

    /**审批流程候选人**/
    private Map<String, List<String>> candidateList;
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
    @JsonProperty("creatorTime")
    private String creatorTime;
    /**明细子表**/
    @JsonProperty("oahrperformancequarterList")
    private List<HrmsPerformanceQuarterDetailModel> oahrperformancequarterList;

    public Map<String, List<String>> getCandidateList() {
        return candidateList;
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

    public String getCreatorTime() {
        return creatorTime;
    }

    /**
     * Returns the stored list itself, not a copy. Changes a caller makes to the rows show up in
     * this form and also change its hashCode. A form kept in a hash-based collection should not
     * have its rows edited while it is stored there.
     */
    public List<HrmsPerformanceQuarterDetailModel> getOahrperformancequarterList() {
        return oahrperformancequarterList;
    }

    public void setCandidateList(Map<String, List<String>> candidateList) {
        this.candidateList = candidateList;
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

    @JsonProperty("creatorTime")
    public void setCreatorTime(String creatorTime) {
        this.creatorTime = creatorTime;
    }

    @JsonProperty("oahrperformancequarterList")
    public void setOahrperformancequarterList(List<HrmsPerformanceQuarterDetailModel> oahrperformancequarterList) {
        this.oahrperformancequarterList = oahrperformancequarterList;
    }

    /**
     * Compares the seven declared fields in order and stops at the first difference. Two null
     * values count as equal, and null against non-null does not. Nothing inherited from
     * FlowTaskRequest is compared. Two forms with identical header and rows are therefore equal
     * even if their workflow data differs.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof HrmsPerformanceQuarterCrForm)) return false;
        final HrmsPerformanceQuarterCrForm other = (HrmsPerformanceQuarterCrForm) o;
        // Asking the other object's canEqual keeps equality symmetric. A subclass that overrides
        // canEqual can refuse to equal a plain HrmsPerformanceQuarterCrForm, and this check then
        // fails in both directions.
        if (!other.canEqual(this)) return false;
        final Object this$candidateList = this.getCandidateList();
        final Object other$candidateList = other.getCandidateList();
        // Map.equals compares by entries, so the same candidate keys mapped to equal lists match
        // regardless of the map's iteration order.
        if (this$candidateList == null ? other$candidateList != null : !this$candidateList.equals(other$candidateList))
            return false;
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
        // List.equals is order-sensitive and compares rows with
        // HrmsPerformanceQuarterDetailModel.equals. The same rows in a different order make two
        // forms unequal.
        if (this$oahrperformancequarterList == null ? other$oahrperformancequarterList != null : !this$oahrperformancequarterList.equals(other$oahrperformancequarterList))
            return false;
        return true;
    }

    protected boolean canEqual(Object other) {
        return other instanceof HrmsPerformanceQuarterCrForm;
    }

    /**
     * Folds each field's hash into an int as result*59 plus the field hash, using 43 for null.
     * This mirrors equals, so equal forms give equal hashes. With seven fields the product exceeds
     * the int range and wraps without error.
     */
    @Override
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        final Object $candidateList = this.getCandidateList();
        result = result * PRIME + ($candidateList == null ? 43 : $candidateList.hashCode());
        final Object $applyYear = this.getApplyYear();
        result = result * PRIME + ($applyYear == null ? 43 : $applyYear.hashCode());
        final Object $deptId = this.getDeptId();
        result = result * PRIME + ($deptId == null ? 43 : $deptId.hashCode());
        final Object $applyQuarter = this.getApplyQuarter();
        result = result * PRIME + ($applyQuarter == null ? 43 : $applyQuarter.hashCode());
        final Object $creatorUserId = this.getCreatorUserId();
        result = result * PRIME + ($creatorUserId == null ? 43 : $creatorUserId.hashCode());
        final Object $creatorTime = this.getCreatorTime();
        result = result * PRIME + ($creatorTime == null ? 43 : $creatorTime.hashCode());
        final Object $oahrperformancequarterList = this.getOahrperformancequarterList();
        result = result * PRIME + ($oahrperformancequarterList == null ? 43 : $oahrperformancequarterList.hashCode());
        return result;
    }

    @Override
    public String toString() {
        // Concatenation prints null fields as "null" and expands the row list through each detail
        // row's own toString. The output can grow long and includes every row's free text.
        return "HrmsPerformanceQuarterCrForm(candidateList=" + this.getCandidateList() + ", applyYear=" + this.getApplyYear() + ", deptId=" + this.getDeptId() + ", applyQuarter=" + this.getApplyQuarter() + ", creatorUserId=" + this.getCreatorUserId() + ", creatorTime=" + this.getCreatorTime() + ", oahrperformancequarterList=" + this.getOahrperformancequarterList() + ")";
    }
}
