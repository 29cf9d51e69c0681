/*
 * Holds one detail row of the quarterly target-responsibility table: the year target with its
 * share, weight and key-work text, the quarter target and score, supporting-material fields,
 * yearId, and the row's own id. Jackson reads and writes each field under the key of the same
 * name. Every field is a String, so numeric-looking values such as scores and percentages are
 * stored exactly as received, with no parsing, range or format check. Instances are nested in the
 * oahrperformancequarterList of both HrmsPerformanceQuarterCrForm and
 * HrmsPerformanceQuarterInfoVO. Row equality therefore decides how those lists compare and hash.
 */
package com.zenrelix.hrms.model.hrmsperformancequarter;

import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * 考核季度目标责任制表
 *
 */
public class HrmsPerformanceQuarterDetailModel {
    /**年度目标**/
    @JsonProperty("yearTarget")
    private String yearTarget;
    /**年度占比**/
    @JsonProperty("yearPercent")
    private String yearPercent;
    /**季度目标**/
    @JsonProperty("quarterTarget")
    private String quarterTarget;
    /**季度分值**/
    @JsonProperty("quarterScore")
    private String quarterScore;
    /**资料**/
    @JsonProperty("dataProvision")
    private String dataProvision;
    /**资料描述**/
    @JsonProperty("dataDescription")
    private String dataDescription;
    /**关联年度主键**/
    @JsonProperty("yearId")
    private String yearId;
    /**重点工作描述**/
    @JsonProperty("yearKeyDescription")
    private String yearKeyDescription;
    /**年度专项目标占比**/
    @JsonProperty("yearTargetWeight")
    private String yearTargetWeight;
    /**年度专项目标资料描述**/
    @JsonProperty("yearDataProvision")
    private String yearDataProvision;
    /**主键id**/
    @JsonProperty("id")
    private String id;

    public String getYearTarget() {
        return yearTarget;
    }

    /**
     * Returned exactly as stored. A value such as "30" or "30%" is kept as given, and any sum or
     * limit across rows has to be enforced by the caller.
     */
    public String getYearPercent() {
        return yearPercent;
    }

    public String getQuarterTarget() {
        return quarterTarget;
    }

    /**
     * quarterScore is text, not a number. A blank or non-numeric score is accepted here, and any
     * arithmetic on it needs an explicit parse by the caller.
     */
    public String getQuarterScore() {
        return quarterScore;
    }

    public String getDataProvision() {
        return dataProvision;
    }

    public String getDataDescription() {
        return dataDescription;
    }

    /**
     * yearId is passed through unchanged. Nothing in this class checks that it refers to an
     * existing record or matches the other year fields in the row.
     */
    public String getYearId() {
        return yearId;
    }

    public String getYearKeyDescription() {
        return yearKeyDescription;
    }

    public String getYearTargetWeight() {
        return yearTargetWeight;
    }

    public String getYearDataProvision() {
        return yearDataProvision;
    }

    /**
     * id is the row's own key. It is null for a row that has not been assigned one yet, and it
     * takes part in equals and hashCode like every other field.
     */
    public String getId() {
        return id;
    }

    @JsonProperty("yearTarget")
    public void setYearTarget(String yearTarget) {
        this.yearTarget = yearTarget;
    }

    @JsonProperty("yearPercent")
    public void setYearPercent(String yearPercent) {
        this.yearPercent = yearPercent;
    }

    @JsonProperty("quarterTarget")
    public void setQuarterTarget(String quarterTarget) {
        this.quarterTarget = quarterTarget;
    }

    @JsonProperty("quarterScore")
    public void setQuarterScore(String quarterScore) {
        this.quarterScore = quarterScore;
    }

    @JsonProperty("dataProvision")
    public void setDataProvision(String dataProvision) {
        this.dataProvision = dataProvision;
    }

    @JsonProperty("dataDescription")
    public void setDataDescription(String dataDescription) {
        this.dataDescription = dataDescription;
    }

    @JsonProperty("yearId")
    public void setYearId(String yearId) {
        this.yearId = yearId;
    }

    @JsonProperty("yearKeyDescription")
    public void setYearKeyDescription(String yearKeyDescription) {
        this.yearKeyDescription = yearKeyDescription;
    }

    @JsonProperty("yearTargetWeight")
    public void setYearTargetWeight(String yearTargetWeight) {
        this.yearTargetWeight = yearTargetWeight;
    }

    @JsonProperty("yearDataProvision")
    public void setYearDataProvision(String yearDataProvision) {
        this.yearDataProvision = yearDataProvision;
    }

    @JsonProperty("id")
    public void setId(String id) {
        this.id = id;
    }

    /**
     * Compares all eleven fields one by one and stops at the first mismatch. Null equals only
     * null. Rows whose content and id are all the same are equal. Two new rows with identical
     * content and both ids null are also equal.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof HrmsPerformanceQuarterDetailModel)) return false;
        final HrmsPerformanceQuarterDetailModel other = (HrmsPerformanceQuarterDetailModel) o;
        // Checking the other side's canEqual keeps the comparison symmetric. A subclass can
        // override canEqual to stop matching plain detail rows.
        if (!other.canEqual(this)) return false;
        final Object this$yearTarget = this.getYearTarget();
        final Object other$yearTarget = other.getYearTarget();
        if (this$yearTarget == null ? other$yearTarget != null : !this$yearTarget.equals(other$yearTarget))
            return false;
        final Object this$yearPercent = this.getYearPercent();
        final Object other$yearPercent = other.getYearPercent();
        if (this$yearPercent == null ? other$yearPercent != null : !this$yearPercent.equals(other$yearPercent))
            return false;
        final Object this$quarterTarget = this.getQuarterTarget();
        final Object other$quarterTarget = other.getQuarterTarget();
        if (this$quarterTarget == null ? other$quarterTarget != null : !this$quarterTarget.equals(other$quarterTarget))
            return false;
        final Object this$quarterScore = this.getQuarterScore();
        final Object other$quarterScore = other.getQuarterScore();
        if (this$quarterScore == null ? other$quarterScore != null : !this$quarterScore.equals(other$quarterScore))
            return false;
        final Object this$dataProvision = this.getDataProvision();
        final Object other$dataProvision = other.getDataProvision();
        if (this$dataProvision == null ? other$dataProvision != null : !this$dataProvision.equals(other$dataProvision))
            return false;
        final Object this$dataDescription = this.getDataDescription();
        final Object other$dataDescription = other.getDataDescription();
        if (this$dataDescription == null ? other$dataDescription != null : !this$dataDescription.equals(other$dataDescription))
            return false;
        final Object this$yearId = this.getYearId();
        final Object other$yearId = other.getYearId();
        if (this$yearId == null ? other$yearId != null : !this$yearId.equals(other$yearId)) return false;
        final Object this$yearKeyDescription = this.getYearKeyDescription();
        final Object other$yearKeyDescription = other.getYearKeyDescription();
        if (this$yearKeyDescription == null ? other$yearKeyDescription != null : !this$yearKeyDescription.equals(other$yearKeyDescription))
            return false;
        final Object this$yearTargetWeight = this.getYearTargetWeight();
        final Object other$yearTargetWeight = other.getYearTargetWeight();
        if (this$yearTargetWeight == null ? other$yearTargetWeight != null : !this$yearTargetWeight.equals(other$yearTargetWeight))
            return false;
        final Object this$yearDataProvision = this.getYearDataProvision();
        final Object other$yearDataProvision = other.getYearDataProvision();
        if (this$yearDataProvision == null ? other$yearDataProvision != null : !this$yearDataProvision.equals(other$yearDataProvision))
            return false;
        final Object this$id = this.getId();
        final Object other$id = other.getId();
        // Because id is compared last, two rows whose text matches still differ when their ids
        // differ. For example, id "a" against id "b" returns false.
        if (this$id == null ? other$id != null : !this$id.equals(other$id)) return false;
        return true;
    }

    /**
     * Accepts any HrmsPerformanceQuarterDetailModel or subclass. equals relies on this when it
     * checks from the other object's side.
     */
    protected boolean canEqual(Object other) {
        return other instanceof HrmsPerformanceQuarterDetailModel;
    }

    /**
     * Starts at 1 and for each of the eleven fields computes result = result*59 + hash, where a
     * null field contributes 43. For a single null field the first step gives 1*59+43 = 102. Later
     * steps overflow int and wrap. Equal rows always produce equal hashes because the same fields
     * feed both methods.
     */
    @Override
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        final Object $yearTarget = this.getYearTarget();
        result = result * PRIME + ($yearTarget == null ? 43 : $yearTarget.hashCode());
        final Object $yearPercent = this.getYearPercent();
        result = result * PRIME + ($yearPercent == null ? 43 : $yearPercent.hashCode());
        final Object $quarterTarget = this.getQuarterTarget();
        result = result * PRIME + ($quarterTarget == null ? 43 : $quarterTarget.hashCode());
        final Object $quarterScore = this.getQuarterScore();
        result = result * PRIME + ($quarterScore == null ? 43 : $quarterScore.hashCode());
        final Object $dataProvision = this.getDataProvision();
        result = result * PRIME + ($dataProvision == null ? 43 : $dataProvision.hashCode());
        final Object $dataDescription = this.getDataDescription();
        result = result * PRIME + ($dataDescription == null ? 43 : $dataDescription.hashCode());
        final Object $yearId = this.getYearId();
        result = result * PRIME + ($yearId == null ? 43 : $yearId.hashCode());
        final Object $yearKeyDescription = this.getYearKeyDescription();
        result = result * PRIME + ($yearKeyDescription == null ? 43 : $yearKeyDescription.hashCode());
        final Object $yearTargetWeight = this.getYearTargetWeight();
        result = result * PRIME + ($yearTargetWeight == null ? 43 : $yearTargetWeight.hashCode());
        final Object $yearDataProvision = this.getYearDataProvision();
        result = result * PRIME + ($yearDataProvision == null ? 43 : $yearDataProvision.hashCode());
        final Object $id = this.getId();
        result = result * PRIME + ($id == null ? 43 : $id.hashCode());
        return result;
    }

    @Override
    public String toString() {
        // Lists every field, with null printed as "null". The parent forms' toString embeds this
        // text for each row.
        return "HrmsPerformanceQuarterDetailModel(yearTarget=" + this.getYearTarget() + ", yearPercent=" + this.getYearPercent() + ", quarterTarget=" + this.getQuarterTarget() + ", quarterScore=" + this.getQuarterScore() + ", dataProvision=" + this.getDataProvision() + ", dataDescription=" + this.getDataDescription() + ", yearId=" + this.getYearId() + ", yearKeyDescription=" + this.getYearKeyDescription() + ", yearTargetWeight=" + this.getYearTargetWeight() + ", yearDataProvision=" + this.getYearDataProvision() + ", id=" + this.getId() + ")";
    }
}
