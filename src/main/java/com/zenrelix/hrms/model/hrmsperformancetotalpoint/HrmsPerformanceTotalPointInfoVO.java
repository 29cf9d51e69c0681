/*
 * Carries one performance total-point record as a JSON-bound value object: the year, quarter and
 * type of an application, who applied and from which department, free-text work descriptions and
 * improvement plans, score totals held as strings, and five nested lists of department-annual,
 * staff-quarter and points records. Jackson writes and reads it through the getters, fields and
 * annotated setters, and three of the lists use JSON names that differ from their Java field
 * names. equals, hashCode and toString each read every one of the 26 fields through its getter, so
 * two instances are equal only when every scalar and every list matches element by element.
 * Nothing is validated, converted or derived; each value comes back exactly as it was set.
 */
package com.zenrelix.hrms.model.hrmsperformancetotalpoint;

import com.zenrelix.hrms.entity.HrmsPerformanceDepAnnualEvaluateEntity;
import com.zenrelix.hrms.entity.HrmsPerformancePointsEntity;
import com.zenrelix.hrms.entity.HrmsPerformanceStaffQuarterEntity;
import com.zenrelix.hrms.model.hrmsperformancedepannual.HrmsPerformanceDepAnnualInfoVO;
import com.zenrelix.hrms.model.hrmsperformancestaffquarterevaluate.HrmsPerformanceStaffQuarterEvaluateInfoVO;
import com.fasterxml.jackson.annotation.JsonProperty;
import lombok.Data;

import java.util.List;

/**
 * Lombok only generates accessors, equals, hashCode and toString that the class does not already
 * declare, so the hand-written methods below are the ones in effect; a new field gets a Lombok
 * accessor but is left out of equals, hashCode and toString until it is added to them by hand.
 */
@Data
public class HrmsPerformanceTotalPointInfoVO {
    @JsonProperty("id")
    private String id;
    /**
     * Year and quarter are free strings; no format or range is checked here, so an empty or
     * malformed value passes through unchanged.
     */
    @JsonProperty("performanceYear")
    private String performanceYear;

    /**
     * Every getter returns the stored reference as is, with no copy and no default, so an unset
     * field reads back as null and JSON output carries it as null.
     */
    public String getId() {
        return this.id;
    }

    public String getPerformanceYear() {
        return this.performanceYear;
    }

    public String getPerformanceQuarter() {
        return this.performanceQuarter;
    }

    public String getType() {
        return this.type;
    }

    public String getApplyId() {
        return this.applyId;
    }

    public String getApplyPerson() {
        return this.applyPerson;
    }

    public String getApplyPersonName() {
        return this.applyPersonName;
    }

    public String getEnabledMark() {
        return this.enabledMark;
    }

    public String getDocumentationMark() {
        return this.documentationMark;
    }

    public String getApplyDepartmentName() {
        return this.applyDepartmentName;
    }

    public String getApplyDepartment() {
        return this.applyDepartment;
    }

    public String getFormHeaderName() {
        return this.formHeaderName;
    }

    /**
     * childrenNumbers is the only numeric field and is a boxed Integer, so it can be null, and
     * callers that unbox it into an int must check for null first.
     */
    public Integer getChildrenNumbers() {
        return this.childrenNumbers;
    }

    public String getStaffWorkDescription() {
        return this.staffWorkDescription;
    }

    public String getStaffImprovePlan() {
        return this.staffImprovePlan;
    }

    public String getLeaderWorkDescription() {
        return this.leaderWorkDescription;
    }

    public String getLeaderImprovePlan() {
        return this.leaderImprovePlan;
    }

    /**
     * Scores are kept as strings, so nothing in this class sums or compares them numerically; for
     * example "90" and "90.0" are different values to equals and hashCode.
     */
    public String getSelfEvaluateTotalScore() {
        return this.selfEvaluateTotalScore;
    }

    public String getLeaderEvaluateTotalScore() {
        return this.leaderEvaluateTotalScore;
    }

    public String getPlusMinusPointTotal() {
        return this.plusMinusPointTotal;
    }

    /**
     * totalPoint is stored separately from the three score strings above it, and no method here
     * computes it from them, so keeping it consistent with them is up to whoever fills the object.
     */
    public String getTotalPoint() {
        return this.totalPoint;
    }

    /**
     * The list getters hand out the live list the setter stored, so adding to or removing from the
     * returned list changes this object and also changes its equals and hashCode results.
     */
    public List<HrmsPerformanceDepAnnualInfoVO> getOaHrPerformanceTotalPointList() {
        return this.oaHrPerformanceTotalPointList;
    }

    /**
     * This list holds entity objects rather than view objects, so its JSON shape follows that
     * entity's own fields and annotations.
     */
    public List<HrmsPerformanceDepAnnualEvaluateEntity> getOaHrDepAnnualPerformanceEvaluateEntities() {
        return this.oaHrDepAnnualPerformanceEvaluateEntities;
    }

    public List<HrmsPerformanceStaffQuarterEntity> getOaHrStaffQuarterPerformanceEntities() {
        return this.oaHrStaffQuarterPerformanceEntities;
    }

    /**
     * The getter name follows the Java field, while the JSON key is the one on the field further
     * down; the field annotation is what joins the two into one property.
     */
    public List<HrmsPerformanceStaffQuarterEvaluateInfoVO> getHrmsPerformanceStaffQuarterEvaluateInfoVOList() {
        return this.hrmsPerformanceStaffQuarterEvaluateInfoVOList;
    }

    public List<HrmsPerformancePointsEntity> getOaHrPerformancePointsList() {
        return this.oaHrPerformancePointsList;
    }

    /**
     * These fields are declared after the getters that read them, which Java allows; the position
     * only matters where a tool follows declaration order, and the hand-written toString fixes its
     * own order regardless.
     */
    @JsonProperty("performanceQuarter")
    private String performanceQuarter;
    @JsonProperty("type")
    private String type;
    @JsonProperty("applyId")
    private String applyId;
    @JsonProperty("applyPerson")
    private String applyPerson;
    @JsonProperty("applyPersonName")
    private String applyPersonName;
    @JsonProperty("enabledMark")
    private String enabledMark;
    @JsonProperty("documentationMark")
    private String documentationMark;
    @JsonProperty("applyDepartmentName")
    private String applyDepartmentName;
    @JsonProperty("applyDepartment")
    private String applyDepartment;
    @JsonProperty("formHeaderName")
    private String formHeaderName;
    /**
     * Declared here in the middle of the fields, but equals and hashCode check it before all the
     * others, while toString prints it in this declared position.
     */
    @JsonProperty("childrenNumbers")
    private Integer childrenNumbers;
    @JsonProperty("staffWorkDescription")
    private String staffWorkDescription;
    @JsonProperty("staffImprovePlan")
    private String staffImprovePlan;
    @JsonProperty("leaderWorkDescription")
    private String leaderWorkDescription;
    @JsonProperty("leaderImprovePlan")
    private String leaderImprovePlan;
    /**
     * The self-evaluation and leader-evaluation totals are independent strings with no link
     * enforced between them or to the scores inside the nested lists.
     */
    @JsonProperty("selfEvaluateTotalScore")
    private String selfEvaluateTotalScore;
    @JsonProperty("leaderEvaluateTotalScore")
    private String leaderEvaluateTotalScore;
    @JsonProperty("plusMinusPointTotal")
    private String plusMinusPointTotal;
    @JsonProperty("totalPoint")
    private String totalPoint;

    /**
     * The JSON key "oahrperformancetotalpointList" is all lower case apart from the final "List"
     * and differs from the field name, so clients must send and expect exactly this spelling; the
     * element type is the department-annual view object, not a total-point type.
     */
    @JsonProperty("oahrperformancetotalpointList")
    private List<HrmsPerformanceDepAnnualInfoVO> oaHrPerformanceTotalPointList;
    /**
     * The JSON key ends in lower-case "list" and differs from the field name, so a payload using
     * "oaHrDepAnnualPerformanceEvaluateEntities" would not bind to this field.
     */
    @JsonProperty("oaHrDepAnnualPerformanceEvaluatelist")
    private List<HrmsPerformanceDepAnnualEvaluateEntity> oaHrDepAnnualPerformanceEvaluateEntities;
    @JsonProperty("oaHrStaffQuarterPerformanceEntities")
    private List<HrmsPerformanceStaffQuarterEntity> oaHrStaffQuarterPerformanceEntities;
    /**
     * The JSON key begins "oaHr" while the field begins "hrms", so the setter must carry the same
     * key for input and output to agree on one name.
     */
    @JsonProperty("oaHrStaffQuarterPerformanceEvaluateInfoVOList")
    private List<HrmsPerformanceStaffQuarterEvaluateInfoVO> hrmsPerformanceStaffQuarterEvaluateInfoVOList;
    @JsonProperty("oaHrPerformancePointsList")
    private List<HrmsPerformancePointsEntity> oaHrPerformancePointsList;

    /**
     * Each setter repeats its field's JSON key, so that deserialization binds the incoming key to
     * the setter and the field and setter resolve to the same property; if only one of the two
     * keys is renamed, reading and writing can end up under different names.
     */
    @JsonProperty("id")
    public void setId(String id) {
        this.id = id;
    }

    @JsonProperty("performanceYear")
    public void setPerformanceYear(String performanceYear) {
        this.performanceYear = performanceYear;
    }

    @JsonProperty("performanceQuarter")
    public void setPerformanceQuarter(String performanceQuarter) {
        this.performanceQuarter = performanceQuarter;
    }

    @JsonProperty("type")
    public void setType(String type) {
        this.type = type;
    }

    @JsonProperty("applyId")
    public void setApplyId(String applyId) {
        this.applyId = applyId;
    }

    @JsonProperty("applyPerson")
    public void setApplyPerson(String applyPerson) {
        this.applyPerson = applyPerson;
    }

    @JsonProperty("applyPersonName")
    public void setApplyPersonName(String applyPersonName) {
        this.applyPersonName = applyPersonName;
    }

    @JsonProperty("enabledMark")
    public void setEnabledMark(String enabledMark) {
        this.enabledMark = enabledMark;
    }

    @JsonProperty("documentationMark")
    public void setDocumentationMark(String documentationMark) {
        this.documentationMark = documentationMark;
    }

    @JsonProperty("applyDepartmentName")
    public void setApplyDepartmentName(String applyDepartmentName) {
        this.applyDepartmentName = applyDepartmentName;
    }

    @JsonProperty("applyDepartment")
    public void setApplyDepartment(String applyDepartment) {
        this.applyDepartment = applyDepartment;
    }

    @JsonProperty("formHeaderName")
    public void setFormHeaderName(String formHeaderName) {
        this.formHeaderName = formHeaderName;
    }

    /**
     * Jackson turns a JSON null into a null Integer here and a numeric JSON value into its boxed
     * form; a quoted numeral may also be coerced under Jackson's default settings.
     */
    @JsonProperty("childrenNumbers")
    public void setChildrenNumbers(Integer childrenNumbers) {
        this.childrenNumbers = childrenNumbers;
    }

    @JsonProperty("staffWorkDescription")
    public void setStaffWorkDescription(String staffWorkDescription) {
        this.staffWorkDescription = staffWorkDescription;
    }

    @JsonProperty("staffImprovePlan")
    public void setStaffImprovePlan(String staffImprovePlan) {
        this.staffImprovePlan = staffImprovePlan;
    }

    @JsonProperty("leaderWorkDescription")
    public void setLeaderWorkDescription(String leaderWorkDescription) {
        this.leaderWorkDescription = leaderWorkDescription;
    }

    @JsonProperty("leaderImprovePlan")
    public void setLeaderImprovePlan(String leaderImprovePlan) {
        this.leaderImprovePlan = leaderImprovePlan;
    }

    @JsonProperty("selfEvaluateTotalScore")
    public void setSelfEvaluateTotalScore(String selfEvaluateTotalScore) {
        this.selfEvaluateTotalScore = selfEvaluateTotalScore;
    }

    @JsonProperty("leaderEvaluateTotalScore")
    public void setLeaderEvaluateTotalScore(String leaderEvaluateTotalScore) {
        this.leaderEvaluateTotalScore = leaderEvaluateTotalScore;
    }

    @JsonProperty("plusMinusPointTotal")
    public void setPlusMinusPointTotal(String plusMinusPointTotal) {
        this.plusMinusPointTotal = plusMinusPointTotal;
    }

    @JsonProperty("totalPoint")
    public void setTotalPoint(String totalPoint) {
        this.totalPoint = totalPoint;
    }

    /**
     * The key must stay identical to the one on the field; changing it in only one place would
     * make the property read from one JSON name and write to another.
     */
    @JsonProperty("oahrperformancetotalpointList")
    public void setOaHrPerformanceTotalPointList(List<HrmsPerformanceDepAnnualInfoVO> oaHrPerformanceTotalPointList) {
        this.oaHrPerformanceTotalPointList = oaHrPerformanceTotalPointList;
    }

    /**
     * The list is stored by reference, so later changes the caller makes to it show up inside this
     * object.
     */
    @JsonProperty("oaHrDepAnnualPerformanceEvaluatelist")
    public void setOaHrDepAnnualPerformanceEvaluateEntities(List<HrmsPerformanceDepAnnualEvaluateEntity> oaHrDepAnnualPerformanceEvaluateEntities) {
        this.oaHrDepAnnualPerformanceEvaluateEntities = oaHrDepAnnualPerformanceEvaluateEntities;
    }

    @JsonProperty("oaHrStaffQuarterPerformanceEntities")
    public void setOaHrStaffQuarterPerformanceEntities(List<HrmsPerformanceStaffQuarterEntity> oaHrStaffQuarterPerformanceEntities) {
        this.oaHrStaffQuarterPerformanceEntities = oaHrStaffQuarterPerformanceEntities;
    }

    /**
     * The setter name follows the Java field rather than the JSON key, and it is the annotation
     * that makes incoming JSON under "oaHrStaffQuarterPerformanceEvaluateInfoVOList" land here.
     */
    @JsonProperty("oaHrStaffQuarterPerformanceEvaluateInfoVOList")
    public void setHrmsPerformanceStaffQuarterEvaluateInfoVOList(List<HrmsPerformanceStaffQuarterEvaluateInfoVO> hrmsPerformanceStaffQuarterEvaluateInfoVOList) {
        this.hrmsPerformanceStaffQuarterEvaluateInfoVOList = hrmsPerformanceStaffQuarterEvaluateInfoVOList;
    }

    @JsonProperty("oaHrPerformancePointsList")
    public void setOaHrPerformancePointsList(List<HrmsPerformancePointsEntity> oaHrPerformancePointsList) {
        this.oaHrPerformancePointsList = oaHrPerformancePointsList;
    }

    /**
     * Compares field by field through the getters and returns false at the first difference, so
     * the order only affects how soon a mismatch is found and never the result.
     */
    @SuppressWarnings("all")
    public boolean equals(final Object o) {
        // Same reference short-circuits to true without reading any field.
        if (o == this) return true;
        // instanceof also rejects null, so equals(null) returns false without throwing.
        if (!(o instanceof HrmsPerformanceTotalPointInfoVO)) return false;
        final HrmsPerformanceTotalPointInfoVO other = (HrmsPerformanceTotalPointInfoVO) o;
        // Asking the other object whether it accepts this one keeps equals symmetric when a
        // subclass overrides canEqual: if the subclass rejects a plain instance, the comparison
        // fails from both sides.
        if (!other.canEqual(this)) return false;
        // Values are read as Object so each comparison uses the value's own equals, here Integer
        // value equality rather than reference identity.
        final Object this$childrenNumbers = this.getChildrenNumbers();
        final Object other$childrenNumbers = other.getChildrenNumbers();
        // Two nulls count as equal, one null against a value counts as different, and otherwise
        // the value's equals decides; the same three-way rule repeats for every field below.
        if (this$childrenNumbers == null ? other$childrenNumbers != null : !this$childrenNumbers.equals(other$childrenNumbers))
            return false;
        final Object this$id = this.getId();
        final Object other$id = other.getId();
        if (this$id == null ? other$id != null : !this$id.equals(other$id)) return false;
        final Object this$performanceYear = this.getPerformanceYear();
        final Object other$performanceYear = other.getPerformanceYear();
        if (this$performanceYear == null ? other$performanceYear != null : !this$performanceYear.equals(other$performanceYear))
            return false;
        final Object this$performanceQuarter = this.getPerformanceQuarter();
        final Object other$performanceQuarter = other.getPerformanceQuarter();
        if (this$performanceQuarter == null ? other$performanceQuarter != null : !this$performanceQuarter.equals(other$performanceQuarter))
            return false;
        final Object this$type = this.getType();
        final Object other$type = other.getType();
        if (this$type == null ? other$type != null : !this$type.equals(other$type)) return false;
        final Object this$applyId = this.getApplyId();
        final Object other$applyId = other.getApplyId();
        if (this$applyId == null ? other$applyId != null : !this$applyId.equals(other$applyId)) return false;
        final Object this$applyPerson = this.getApplyPerson();
        final Object other$applyPerson = other.getApplyPerson();
        if (this$applyPerson == null ? other$applyPerson != null : !this$applyPerson.equals(other$applyPerson))
            return false;
        final Object this$applyPersonName = this.getApplyPersonName();
        final Object other$applyPersonName = other.getApplyPersonName();
        if (this$applyPersonName == null ? other$applyPersonName != null : !this$applyPersonName.equals(other$applyPersonName))
            return false;
        final Object this$enabledMark = this.getEnabledMark();
        final Object other$enabledMark = other.getEnabledMark();
        if (this$enabledMark == null ? other$enabledMark != null : !this$enabledMark.equals(other$enabledMark))
            return false;
        final Object this$documentationMark = this.getDocumentationMark();
        final Object other$documentationMark = other.getDocumentationMark();
        if (this$documentationMark == null ? other$documentationMark != null : !this$documentationMark.equals(other$documentationMark))
            return false;
        final Object this$applyDepartmentName = this.getApplyDepartmentName();
        final Object other$applyDepartmentName = other.getApplyDepartmentName();
        if (this$applyDepartmentName == null ? other$applyDepartmentName != null : !this$applyDepartmentName.equals(other$applyDepartmentName))
            return false;
        final Object this$applyDepartment = this.getApplyDepartment();
        final Object other$applyDepartment = other.getApplyDepartment();
        if (this$applyDepartment == null ? other$applyDepartment != null : !this$applyDepartment.equals(other$applyDepartment))
            return false;
        final Object this$formHeaderName = this.getFormHeaderName();
        final Object other$formHeaderName = other.getFormHeaderName();
        if (this$formHeaderName == null ? other$formHeaderName != null : !this$formHeaderName.equals(other$formHeaderName))
            return false;
        final Object this$staffWorkDescription = this.getStaffWorkDescription();
        final Object other$staffWorkDescription = other.getStaffWorkDescription();
        if (this$staffWorkDescription == null ? other$staffWorkDescription != null : !this$staffWorkDescription.equals(other$staffWorkDescription))
            return false;
        final Object this$staffImprovePlan = this.getStaffImprovePlan();
        final Object other$staffImprovePlan = other.getStaffImprovePlan();
        if (this$staffImprovePlan == null ? other$staffImprovePlan != null : !this$staffImprovePlan.equals(other$staffImprovePlan))
            return false;
        final Object this$leaderWorkDescription = this.getLeaderWorkDescription();
        final Object other$leaderWorkDescription = other.getLeaderWorkDescription();
        if (this$leaderWorkDescription == null ? other$leaderWorkDescription != null : !this$leaderWorkDescription.equals(other$leaderWorkDescription))
            return false;
        final Object this$leaderImprovePlan = this.getLeaderImprovePlan();
        final Object other$leaderImprovePlan = other.getLeaderImprovePlan();
        if (this$leaderImprovePlan == null ? other$leaderImprovePlan != null : !this$leaderImprovePlan.equals(other$leaderImprovePlan))
            return false;
        final Object this$selfEvaluateTotalScore = this.getSelfEvaluateTotalScore();
        final Object other$selfEvaluateTotalScore = other.getSelfEvaluateTotalScore();
        if (this$selfEvaluateTotalScore == null ? other$selfEvaluateTotalScore != null : !this$selfEvaluateTotalScore.equals(other$selfEvaluateTotalScore))
            return false;
        final Object this$leaderEvaluateTotalScore = this.getLeaderEvaluateTotalScore();
        final Object other$leaderEvaluateTotalScore = other.getLeaderEvaluateTotalScore();
        if (this$leaderEvaluateTotalScore == null ? other$leaderEvaluateTotalScore != null : !this$leaderEvaluateTotalScore.equals(other$leaderEvaluateTotalScore))
            return false;
        final Object this$plusMinusPointTotal = this.getPlusMinusPointTotal();
        final Object other$plusMinusPointTotal = other.getPlusMinusPointTotal();
        if (this$plusMinusPointTotal == null ? other$plusMinusPointTotal != null : !this$plusMinusPointTotal.equals(other$plusMinusPointTotal))
            return false;
        final Object this$totalPoint = this.getTotalPoint();
        final Object other$totalPoint = other.getTotalPoint();
        if (this$totalPoint == null ? other$totalPoint != null : !this$totalPoint.equals(other$totalPoint))
            return false;
        // List equality is element by element in order, so two lists with the same records in a
        // different order make the objects unequal, and the result depends on each element type's
        // own equals.
        final Object this$oaHrPerformanceTotalPointList = this.getOaHrPerformanceTotalPointList();
        final Object other$oaHrPerformanceTotalPointList = other.getOaHrPerformanceTotalPointList();
        if (this$oaHrPerformanceTotalPointList == null ? other$oaHrPerformanceTotalPointList != null : !this$oaHrPerformanceTotalPointList.equals(other$oaHrPerformanceTotalPointList))
            return false;
        final Object this$oaHrDepAnnualPerformanceEvaluateEntities = this.getOaHrDepAnnualPerformanceEvaluateEntities();
        final Object other$oaHrDepAnnualPerformanceEvaluateEntities = other.getOaHrDepAnnualPerformanceEvaluateEntities();
        if (this$oaHrDepAnnualPerformanceEvaluateEntities == null ? other$oaHrDepAnnualPerformanceEvaluateEntities != null : !this$oaHrDepAnnualPerformanceEvaluateEntities.equals(other$oaHrDepAnnualPerformanceEvaluateEntities))
            return false;
        final Object this$oaHrStaffQuarterPerformanceEntities = this.getOaHrStaffQuarterPerformanceEntities();
        final Object other$oaHrStaffQuarterPerformanceEntities = other.getOaHrStaffQuarterPerformanceEntities();
        if (this$oaHrStaffQuarterPerformanceEntities == null ? other$oaHrStaffQuarterPerformanceEntities != null : !this$oaHrStaffQuarterPerformanceEntities.equals(other$oaHrStaffQuarterPerformanceEntities))
            return false;
        final Object this$hrmsPerformanceStaffQuarterEvaluateInfoVOList = this.getHrmsPerformanceStaffQuarterEvaluateInfoVOList();
        final Object other$hrmsPerformanceStaffQuarterEvaluateInfoVOList = other.getHrmsPerformanceStaffQuarterEvaluateInfoVOList();
        if (this$hrmsPerformanceStaffQuarterEvaluateInfoVOList == null ? other$hrmsPerformanceStaffQuarterEvaluateInfoVOList != null : !this$hrmsPerformanceStaffQuarterEvaluateInfoVOList.equals(other$hrmsPerformanceStaffQuarterEvaluateInfoVOList))
            return false;
        final Object this$oaHrPerformancePointsList = this.getOaHrPerformancePointsList();
        final Object other$oaHrPerformancePointsList = other.getOaHrPerformancePointsList();
        if (this$oaHrPerformancePointsList == null ? other$oaHrPerformancePointsList != null : !this$oaHrPerformancePointsList.equals(other$oaHrPerformancePointsList))
            return false;
        // Reached only when all 26 fields matched under the null-aware rule above.
        return true;
    }

    /**
     * Any subclass that adds its own state should override this to accept only its own type,
     * otherwise equals can report a subclass and a base instance as equal.
     */
    @SuppressWarnings("all")
    protected boolean canEqual(final Object other) {
        return other instanceof HrmsPerformanceTotalPointInfoVO;
    }

    /**
     * Combines the same 26 fields that equals compares, so equal objects always get equal hash
     * codes; because the fields are mutable, an instance whose fields change after it is put in a
     * HashMap or HashSet will be looked for in the wrong bucket.
     */
    @SuppressWarnings("all")
    public int hashCode() {
        // 59 is the multiplier for each step and 43 is what a null field contributes, so null and
        // non-null values of a field usually hash differently.
        final int PRIME = 59;
        int result = 1;
        final Object $childrenNumbers = this.getChildrenNumbers();
        // Each step is result = result * 59 + fieldHash; with every field null it goes 1*59+43 =
        // 102, then 102*59+43 = 6061, and so on for the remaining fields.
        result = result * PRIME + ($childrenNumbers == null ? 43 : $childrenNumbers.hashCode());
        final Object $id = this.getId();
        result = result * PRIME + ($id == null ? 43 : $id.hashCode());
        final Object $performanceYear = this.getPerformanceYear();
        result = result * PRIME + ($performanceYear == null ? 43 : $performanceYear.hashCode());
        final Object $performanceQuarter = this.getPerformanceQuarter();
        result = result * PRIME + ($performanceQuarter == null ? 43 : $performanceQuarter.hashCode());
        final Object $type = this.getType();
        result = result * PRIME + ($type == null ? 43 : $type.hashCode());
        final Object $applyId = this.getApplyId();
        result = result * PRIME + ($applyId == null ? 43 : $applyId.hashCode());
        final Object $applyPerson = this.getApplyPerson();
        result = result * PRIME + ($applyPerson == null ? 43 : $applyPerson.hashCode());
        final Object $applyPersonName = this.getApplyPersonName();
        result = result * PRIME + ($applyPersonName == null ? 43 : $applyPersonName.hashCode());
        final Object $enabledMark = this.getEnabledMark();
        result = result * PRIME + ($enabledMark == null ? 43 : $enabledMark.hashCode());
        final Object $documentationMark = this.getDocumentationMark();
        result = result * PRIME + ($documentationMark == null ? 43 : $documentationMark.hashCode());
        final Object $applyDepartmentName = this.getApplyDepartmentName();
        result = result * PRIME + ($applyDepartmentName == null ? 43 : $applyDepartmentName.hashCode());
        final Object $applyDepartment = this.getApplyDepartment();
        result = result * PRIME + ($applyDepartment == null ? 43 : $applyDepartment.hashCode());
        final Object $formHeaderName = this.getFormHeaderName();
        result = result * PRIME + ($formHeaderName == null ? 43 : $formHeaderName.hashCode());
        final Object $staffWorkDescription = this.getStaffWorkDescription();
        result = result * PRIME + ($staffWorkDescription == null ? 43 : $staffWorkDescription.hashCode());
        final Object $staffImprovePlan = this.getStaffImprovePlan();
        result = result * PRIME + ($staffImprovePlan == null ? 43 : $staffImprovePlan.hashCode());
        final Object $leaderWorkDescription = this.getLeaderWorkDescription();
        result = result * PRIME + ($leaderWorkDescription == null ? 43 : $leaderWorkDescription.hashCode());
        final Object $leaderImprovePlan = this.getLeaderImprovePlan();
        result = result * PRIME + ($leaderImprovePlan == null ? 43 : $leaderImprovePlan.hashCode());
        final Object $selfEvaluateTotalScore = this.getSelfEvaluateTotalScore();
        result = result * PRIME + ($selfEvaluateTotalScore == null ? 43 : $selfEvaluateTotalScore.hashCode());
        final Object $leaderEvaluateTotalScore = this.getLeaderEvaluateTotalScore();
        result = result * PRIME + ($leaderEvaluateTotalScore == null ? 43 : $leaderEvaluateTotalScore.hashCode());
        final Object $plusMinusPointTotal = this.getPlusMinusPointTotal();
        result = result * PRIME + ($plusMinusPointTotal == null ? 43 : $plusMinusPointTotal.hashCode());
        final Object $totalPoint = this.getTotalPoint();
        result = result * PRIME + ($totalPoint == null ? 43 : $totalPoint.hashCode());
        final Object $oaHrPerformanceTotalPointList = this.getOaHrPerformanceTotalPointList();
        result = result * PRIME + ($oaHrPerformanceTotalPointList == null ? 43 : $oaHrPerformanceTotalPointList.hashCode());
        final Object $oaHrDepAnnualPerformanceEvaluateEntities = this.getOaHrDepAnnualPerformanceEvaluateEntities();
        result = result * PRIME + ($oaHrDepAnnualPerformanceEvaluateEntities == null ? 43 : $oaHrDepAnnualPerformanceEvaluateEntities.hashCode());
        final Object $oaHrStaffQuarterPerformanceEntities = this.getOaHrStaffQuarterPerformanceEntities();
        result = result * PRIME + ($oaHrStaffQuarterPerformanceEntities == null ? 43 : $oaHrStaffQuarterPerformanceEntities.hashCode());
        final Object $hrmsPerformanceStaffQuarterEvaluateInfoVOList = this.getHrmsPerformanceStaffQuarterEvaluateInfoVOList();
        result = result * PRIME + ($hrmsPerformanceStaffQuarterEvaluateInfoVOList == null ? 43 : $hrmsPerformanceStaffQuarterEvaluateInfoVOList.hashCode());
        final Object $oaHrPerformancePointsList = this.getOaHrPerformancePointsList();
        result = result * PRIME + ($oaHrPerformancePointsList == null ? 43 : $oaHrPerformancePointsList.hashCode());
        // The int arithmetic wraps silently on overflow, which is expected after 26
        // multiplications by 59 and still gives a hash that depends on field order and values.
        return result;
    }

    /**
     * Builds one flat string with every field in declaration order; a null field is printed as the
     * text "null", and each list is printed through its own toString.
     */
    @SuppressWarnings("all")
    public String toString() {
        // Printing the nested lists calls toString on every element they hold, so the output can
        // get very long when the lists are large or their elements print their own nested data.
        return "HrmsPerformanceTotalPointInfoVO(id=" + this.getId() + ", performanceYear=" + this.getPerformanceYear() + ", performanceQuarter=" + this.getPerformanceQuarter() + ", type=" + this.getType() + ", applyId=" + this.getApplyId() + ", applyPerson=" + this.getApplyPerson() + ", applyPersonName=" + this.getApplyPersonName() + ", enabledMark=" + this.getEnabledMark() + ", documentationMark=" + this.getDocumentationMark() + ", applyDepartmentName=" + this.getApplyDepartmentName() + ", applyDepartment=" + this.getApplyDepartment() + ", formHeaderName=" + this.getFormHeaderName() + ", childrenNumbers=" + this.getChildrenNumbers() + ", staffWorkDescription=" + this.getStaffWorkDescription() + ", staffImprovePlan=" + this.getStaffImprovePlan() + ", leaderWorkDescription=" + this.getLeaderWorkDescription() + ", leaderImprovePlan=" + this.getLeaderImprovePlan() + ", selfEvaluateTotalScore=" + this.getSelfEvaluateTotalScore() + ", leaderEvaluateTotalScore=" + this.getLeaderEvaluateTotalScore() + ", plusMinusPointTotal=" + this.getPlusMinusPointTotal() + ", totalPoint=" + this.getTotalPoint() + ", oaHrPerformanceTotalPointList=" + this.getOaHrPerformanceTotalPointList() + ", oaHrDepAnnualPerformanceEvaluateEntities=" + this.getOaHrDepAnnualPerformanceEvaluateEntities() + ", oaHrStaffQuarterPerformanceEntities=" + this.getOaHrStaffQuarterPerformanceEntities() + ", hrmsPerformanceStaffQuarterEvaluateInfoVOList=" + this.getHrmsPerformanceStaffQuarterEvaluateInfoVOList() + ", oaHrPerformancePointsList=" + this.getOaHrPerformancePointsList() + ")";
    }
}
