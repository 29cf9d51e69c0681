/*
 * Carries one facility repair record as a flat set of properties, filled through setters, read
 * back through getters, and moved to and from JSON by Jackson under the names given in each
 * @JsonProperty. Only creatorTime is typed as a Date and shaped on the wire. Every other value,
 * including amounts, durations and lastModifyTime, stays a String and passes through unchanged.
 * equals, hashCode and toString each walk the same seventeen properties in declaration order
 * through the getters, so a property added to the class has to be added to all three to keep them
 * in agreement.
 */
package com.zenrelix.oa.model.oaofficefacilityrepair;

import com.fasterxml.jackson.annotation.JsonFormat;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.Date;

public class OaOfficeFacilityRepairInfoVO {
    @JsonProperty("id")
    private String id;

    @JsonProperty("applyUserId")
    private String applyUserId;

    @JsonProperty("applyDeptId")
    private String applyDeptId;

    @JsonProperty("repairProject")
    private String repairProject;

    @JsonProperty("repairBrandModel")
    private String repairBrandModel;

    /**
     * Written to JSON as a day-only string in the GMT+8 zone, so the time of day is dropped on
     * output. An instant at 20:00 UTC already falls after midnight in GMT+8, so it appears as the
     * following day.
     */
    @JsonProperty("creatorTime")
    @JsonFormat(
            pattern = "yyyy-MM-dd",
            timezone = "GMT+8"
    )
    private Date creatorTime;

    /**
     * Kept as text, so no numeric parsing, rounding or range check happens here; whatever string
     * arrives is what is stored and compared.
     */
    @JsonProperty("repairAmount")
    private String repairAmount;

    @JsonProperty("description")
    private String description;

    @JsonProperty("creatorUserId")
    private String creatorUserId;

    @JsonProperty("lastModifyUserId")
    private String lastModifyUserId;

    @JsonProperty("lastModifyTime")
    private String lastModifyTime;

    @JsonProperty("applyDeptName")
    private String applyDeptName;

    @JsonProperty("applyUserName")
    private String applyUserName;
    /**
     * 处理时长
     */
    @JsonProperty("handleDuration")
    private String handleDuration;
    /**
     * 维修方
     */
    @JsonProperty("repairParty")
    private String repairParty;
    /**
     * 故障根源
     */
    @JsonProperty("rootCause")
    private String rootCause;

    /**
     * 是否重复发生
     */
    @JsonProperty("isRepeatHappened")
    private String isRepeatHappened;

    public String getId() {
        return id;
    }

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

    /**
     * Returns the stored Date object itself, so a caller that mutates it also changes this
     * record's equality and hash code.
     */
    public Date getCreatorTime() {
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

    public String getLastModifyTime() {
        return lastModifyTime;
    }

    public String getApplyDeptName() {
        return applyDeptName;
    }

    public String getApplyUserName() {
        return applyUserName;
    }

    public String getHandleDuration() {
        return handleDuration;
    }

    public String getRepairParty() {
        return repairParty;
    }

    public String getRootCause() {
        return rootCause;
    }

    public String getIsRepeatHappened() {
        return isRepeatHappened;
    }

    /**
     * Repeating the property name on each setter binds JSON input to the same key as the field, so
     * renaming a Java field or setter leaves the JSON name unchanged.
     */
    @JsonProperty("id")
    public void setId(String id) {
        this.id = id;
    }

    @JsonProperty("applyUserId")
    public void setApplyUserId(String applyUserId) {
        this.applyUserId = applyUserId;
    }

    @JsonProperty("applyDeptId")
    public void setApplyDeptId(String applyDeptId) {
        this.applyDeptId = applyDeptId;
    }

    @JsonProperty("repairProject")
    public void setRepairProject(String repairProject) {
        this.repairProject = repairProject;
    }

    @JsonProperty("repairBrandModel")
    public void setRepairBrandModel(String repairBrandModel) {
        this.repairBrandModel = repairBrandModel;
    }

    /**
     * Carries the same pattern and zone as the field, so incoming JSON text is read as a
     * yyyy-MM-dd day in GMT+8, and the resulting Date is midnight of that day in that zone.
     */
    @JsonProperty("creatorTime")
    @JsonFormat(
            pattern = "yyyy-MM-dd",
            timezone = "GMT+8"
    )
    public void setCreatorTime(Date creatorTime) {
        this.creatorTime = creatorTime;
    }

    @JsonProperty("repairAmount")
    public void setRepairAmount(String repairAmount) {
        this.repairAmount = repairAmount;
    }

    @JsonProperty("description")
    public void setDescription(String description) {
        this.description = description;
    }

    @JsonProperty("creatorUserId")
    public void setCreatorUserId(String creatorUserId) {
        this.creatorUserId = creatorUserId;
    }

    @JsonProperty("lastModifyUserId")
    public void setLastModifyUserId(String lastModifyUserId) {
        this.lastModifyUserId = lastModifyUserId;
    }

    @JsonProperty("lastModifyTime")
    public void setLastModifyTime(String lastModifyTime) {
        this.lastModifyTime = lastModifyTime;
    }

    @JsonProperty("applyDeptName")
    public void setApplyDeptName(String applyDeptName) {
        this.applyDeptName = applyDeptName;
    }

    @JsonProperty("applyUserName")
    public void setApplyUserName(String applyUserName) {
        this.applyUserName = applyUserName;
    }

    @JsonProperty("handleDuration")
    public void setHandleDuration(String handleDuration) {
        this.handleDuration = handleDuration;
    }

    @JsonProperty("repairParty")
    public void setRepairParty(String repairParty) {
        this.repairParty = repairParty;
    }

    @JsonProperty("rootCause")
    public void setRootCause(String rootCause) {
        this.rootCause = rootCause;
    }

    @JsonProperty("isRepeatHappened")
    public void setIsRepeatHappened(String isRepeatHappened) {
        this.isRepeatHappened = isRepeatHappened;
    }

    /**
     * Two records are equal only when all seventeen properties match, each compared null-safely:
     * two nulls count as equal, a null against a non-null does not, and otherwise the values' own
     * equals decides.
     */
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof OaOfficeFacilityRepairInfoVO)) return false;
        OaOfficeFacilityRepairInfoVO other = (OaOfficeFacilityRepairInfoVO) o;
        // Asking the other object's canEqual keeps the test symmetric when a subclass overrides
        // canEqual to refuse plain instances of this class.
        if (!other.canEqual(this)) return false;
        Object this$id = getId(), other$id = other.getId();
        if ((this$id == null) ? (other$id != null) : !this$id.equals(other$id)) return false;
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
        // Date equality is by exact millisecond, so two records that show the same day in JSON
        // still differ here if their times of day differ.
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
        Object this$applyDeptName = getApplyDeptName(), other$applyDeptName = other.getApplyDeptName();
        if ((this$applyDeptName == null) ? (other$applyDeptName != null) : !this$applyDeptName.equals(other$applyDeptName))
            return false;
        Object this$applyUserName = getApplyUserName(), other$applyUserName = other.getApplyUserName();
        if ((this$applyUserName == null) ? (other$applyUserName != null) : !this$applyUserName.equals(other$applyUserName))
            return false;
        Object this$handleDuration = getHandleDuration(), other$handleDuration = other.getHandleDuration();
        if ((this$handleDuration == null) ? (other$handleDuration != null) : !this$handleDuration.equals(other$handleDuration))
            return false;
        Object this$repairParty = getRepairParty(), other$repairParty = other.getRepairParty();
        if ((this$repairParty == null) ? (other$repairParty != null) : !this$repairParty.equals(other$repairParty))
            return false;
        Object this$rootCause = getRootCause(), other$rootCause = other.getRootCause();
        if ((this$rootCause == null) ? (other$rootCause != null) : !this$rootCause.equals(other$rootCause))
            return false;
        Object this$isRepeatHappened = getIsRepeatHappened(), other$isRepeatHappened = other.getIsRepeatHappened();
        // The last property's result is returned directly; reaching this line means all sixteen
        // earlier checks passed.
        return (this$isRepeatHappened == null) ? (other$isRepeatHappened == null) : this$isRepeatHappened.equals(other$isRepeatHappened);
    }

    /**
     * Returning true for any instance of this class, including subclasses, is what lets equals
     * accept them; a subclass that adds state would override this to narrow it.
     */
    protected boolean canEqual(Object other) {
        return other instanceof OaOfficeFacilityRepairInfoVO;
    }

    /**
     * Folds the same seventeen properties as equals, so equal records always get the same hash.
     * Starting at 1, each step multiplies by 59 and adds the property's hash, or 43 for null, and
     * int overflow simply wraps.
     */
    public int hashCode() {
        int PRIME = 59;
        int result = 1;
        Object $id = getId();
        // Worked from a record whose properties are all null: 1 times 59 plus 43 gives 102 here,
        // and the next step gives 102 times 59 plus 43, which is 6061.
        result = result * PRIME + (($id == null) ? 43 : $id.hashCode());
        Object $applyUserId = getApplyUserId();
        result = result * PRIME + (($applyUserId == null) ? 43 : $applyUserId.hashCode());
        Object $applyDeptId = getApplyDeptId();
        result = result * PRIME + (($applyDeptId == null) ? 43 : $applyDeptId.hashCode());
        Object $repairProject = getRepairProject();
        result = result * PRIME + (($repairProject == null) ? 43 : $repairProject.hashCode());
        Object $repairBrandModel = getRepairBrandModel();
        result = result * PRIME + (($repairBrandModel == null) ? 43 : $repairBrandModel.hashCode());
        Object $creatorTime = getCreatorTime();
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
        Object $applyDeptName = getApplyDeptName();
        result = result * PRIME + (($applyDeptName == null) ? 43 : $applyDeptName.hashCode());
        Object $applyUserName = getApplyUserName();
        result = result * PRIME + (($applyUserName == null) ? 43 : $applyUserName.hashCode());
        Object $handleDuration = getHandleDuration();
        result = result * PRIME + (($handleDuration == null) ? 43 : $handleDuration.hashCode());
        Object $repairParty = getRepairParty();
        result = result * PRIME + (($repairParty == null) ? 43 : $repairParty.hashCode());
        Object $rootCause = getRootCause();
        result = result * PRIME + (($rootCause == null) ? 43 : $rootCause.hashCode());
        Object $isRepeatHappened = getIsRepeatHappened();
        return result * PRIME + (($isRepeatHappened == null) ? 43 : $isRepeatHappened.hashCode());
    }

    /**
     * Lists every property by name in declaration order. Nulls print as "null", and creatorTime
     * uses Date's own toString rather than the yyyy-MM-dd pattern applied in JSON.
     */
    public String toString() {
        return "OaOfficeFacilityRepairInfoVO(id=" + getId() + ", applyUserId=" + getApplyUserId() + ", applyDeptId=" + getApplyDeptId() + ", repairProject=" + getRepairProject() + ", repairBrandModel=" + getRepairBrandModel() + ", creatorTime=" + getCreatorTime() + ", repairAmount=" + getRepairAmount() + ", description=" + getDescription() + ", creatorUserId=" + getCreatorUserId() + ", lastModifyUserId=" + getLastModifyUserId() + ", lastModifyTime=" + getLastModifyTime() + ", applyDeptName=" + getApplyDeptName() + ", applyUserName=" + getApplyUserName() + ", handleDuration=" + getHandleDuration() + ", repairParty=" + getRepairParty() + ", rootCause=" + getRootCause() + ", isRepeatHappened=" + getIsRepeatHappened() + ")";
    }
}
