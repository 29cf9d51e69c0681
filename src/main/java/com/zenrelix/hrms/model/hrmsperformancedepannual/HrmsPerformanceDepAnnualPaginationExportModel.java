/*
 * Holds the parameters for an export of department annual performance data. It extends Pagination
 * with three string fields, selectKey, json and dataType, plus five of the record filters that the
 * query object also has. It has no quarter, menuId, type or enabledMark field. Setters store
 * values as given and getters return them unchanged. equals, canEqual and hashCode use the same
 * eight fields in the same order, so equal objects hash alike, and none of them reads the
 * inherited Pagination state.
 */
package com.zenrelix.hrms.model.hrmsperformancedepannual;

import com.zenrelix.common.base.Pagination;

/**
 * 部门年度绩效
 *
 */
public class HrmsPerformanceDepAnnualPaginationExportModel extends Pagination {
    public String getSelectKey() {
        return selectKey;
    }

    public String getJson() {
        return json;
    }

    public String getDataType() {
        return dataType;
    }

    public String getDepartment() {
        return department;
    }

    public String getYearWorkTarget() {
        return yearWorkTarget;
    }

    public String getWeight() {
        return weight;
    }

    public String getPerformanceDataOutput() {
        return performanceDataOutput;
    }

    public String getPerformanceYear() {
        return performanceYear;
    }

    public void setSelectKey(String selectKey) {
        this.selectKey = selectKey;
    }

    /**
     * The json value is held as a raw string and never parsed in this class, so malformed text is
     * stored, compared and hashed as it is.
     */
    public void setJson(String json) {
        this.json = json;
    }

    public void setDataType(String dataType) {
        this.dataType = dataType;
    }

    public void setDepartment(String department) {
        this.department = department;
    }

    public void setYearWorkTarget(String yearWorkTarget) {
        this.yearWorkTarget = yearWorkTarget;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }

    public void setPerformanceDataOutput(String performanceDataOutput) {
        this.performanceDataOutput = performanceDataOutput;
    }

    public void setPerformanceYear(String performanceYear) {
        this.performanceYear = performanceYear;
    }

    private String selectKey;

    private String json;

    private String dataType;
    /**
     * 部门
     */
    private String department;
    /**
     * 年度工作目标
     */
    private String yearWorkTarget;
    /**
     * 权重
     */
    private String weight;
    /**
     * 绩效数据输出
     */
    private String performanceDataOutput;
    /**
     * 绩效年份
     */
    private String performanceYear;

    /**
     * Equality needs both objects to pass the type and canEqual checks and all eight fields to
     * match. A field matches when it is null on both sides or equal by String.equals. Paging
     * values from Pagination play no part.
     */
    @Override
    public boolean equals(final Object o) {
        if (o == this) return true;
        if (!(o instanceof HrmsPerformanceDepAnnualPaginationExportModel)) return false;
        final HrmsPerformanceDepAnnualPaginationExportModel other = (HrmsPerformanceDepAnnualPaginationExportModel) o;
        // Deferring to the other object's canEqual keeps equality symmetric when a subclass
        // overrides canEqual to accept only its own type.
        if (!other.canEqual(this)) return false;
        final Object this$selectKey = this.getSelectKey();
        final Object other$selectKey = other.getSelectKey();
        // The null-safe pattern used for every field: null equals only null, and a non-null value
        // is compared with case-sensitive String.equals.
        if (this$selectKey == null ? other$selectKey != null : !this$selectKey.equals(other$selectKey))
            return false;
        final Object this$json = this.getJson();
        final Object other$json = other.getJson();
        if (this$json == null ? other$json != null : !this$json.equals(other$json)) return false;
        final Object this$dataType = this.getDataType();
        final Object other$dataType = other.getDataType();
        if (this$dataType == null ? other$dataType != null : !this$dataType.equals(other$dataType)) return false;
        final Object this$department = this.getDepartment();
        final Object other$department = other.getDepartment();
        if (this$department == null ? other$department != null : !this$department.equals(other$department))
            return false;
        final Object this$yearWorkTarget = this.getYearWorkTarget();
        final Object other$yearWorkTarget = other.getYearWorkTarget();
        if (this$yearWorkTarget == null ? other$yearWorkTarget != null : !this$yearWorkTarget.equals(other$yearWorkTarget))
            return false;
        final Object this$weight = this.getWeight();
        final Object other$weight = other.getWeight();
        if (this$weight == null ? other$weight != null : !this$weight.equals(other$weight)) return false;
        final Object this$performanceDataOutput = this.getPerformanceDataOutput();
        final Object other$performanceDataOutput = other.getPerformanceDataOutput();
        if (this$performanceDataOutput == null ? other$performanceDataOutput != null : !this$performanceDataOutput.equals(other$performanceDataOutput))
            return false;
        final Object this$performanceYear = this.getPerformanceYear();
        final Object other$performanceYear = other.getPerformanceYear();
        if (this$performanceYear == null ? other$performanceYear != null : !this$performanceYear.equals(other$performanceYear))
            return false;
        return true;
    }

    protected boolean canEqual(final Object other) {
        return other instanceof HrmsPerformanceDepAnnualPaginationExportModel;
    }

    /**
     * Each of the eight fields is folded in equals order as result = result * 59 + field hash,
     * with 1 as the seed and 43 standing in for null. If selectKey and json are null, the first
     * two steps give 102 and then 6061. Overflow wraps silently, and the result still matches
     * equals.
     */
    @Override
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        final Object $selectKey = this.getSelectKey();
        result = result * PRIME + ($selectKey == null ? 43 : $selectKey.hashCode());
        final Object $json = this.getJson();
        result = result * PRIME + ($json == null ? 43 : $json.hashCode());
        final Object $dataType = this.getDataType();
        result = result * PRIME + ($dataType == null ? 43 : $dataType.hashCode());
        final Object $department = this.getDepartment();
        result = result * PRIME + ($department == null ? 43 : $department.hashCode());
        final Object $yearWorkTarget = this.getYearWorkTarget();
        result = result * PRIME + ($yearWorkTarget == null ? 43 : $yearWorkTarget.hashCode());
        final Object $weight = this.getWeight();
        result = result * PRIME + ($weight == null ? 43 : $weight.hashCode());
        final Object $performanceDataOutput = this.getPerformanceDataOutput();
        result = result * PRIME + ($performanceDataOutput == null ? 43 : $performanceDataOutput.hashCode());
        final Object $performanceYear = this.getPerformanceYear();
        result = result * PRIME + ($performanceYear == null ? 43 : $performanceYear.hashCode());
        return result;
    }

    /**
     * Prints all eight fields, and a null one appears as the text "null". Because json is included
     * in full, a large payload makes the string just as long.
     */
    @Override
    public String toString() {
        return "HrmsPerformanceDepAnnualPaginationExportModel(selectKey=" + this.getSelectKey() + ", json=" + this.getJson() + ", dataType=" + this.getDataType() + ", department=" + this.getDepartment() + ", yearWorkTarget=" + this.getYearWorkTarget() + ", weight=" + this.getWeight() + ", performanceDataOutput=" + this.getPerformanceDataOutput() + ", performanceYear=" + this.getPerformanceYear() + ")";
    }
}
