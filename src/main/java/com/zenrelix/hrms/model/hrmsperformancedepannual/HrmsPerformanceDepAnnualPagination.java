/*
 * Carries the criteria for a paged query over department annual performance records, adding nine
 * string filters to the paging state inherited from Pagination. Callers fill the filters through
 * the setters, and each getter returns the stored value as it is, so nothing here trims, validates
 * or parses input. equals, canEqual and hashCode read the same nine fields through the getters in
 * the same order, so equal objects hash alike. None of them looks at the inherited Pagination
 * state. toString prints the same nine fields.
 */
package com.zenrelix.hrms.model.hrmsperformancedepannual;

import com.zenrelix.common.base.Pagination;

/**
 * 部门年度绩效
 *
 */
public class HrmsPerformanceDepAnnualPagination extends Pagination {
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

    public String getPerformanceQuarter() {
        return performanceQuarter;
    }

    public String getMenuId() {
        return menuId;
    }

    public String getType() {
        return type;
    }

    public String getEnabledMark() {
        return enabledMark;
    }

    public void setDepartment(String department) {
        this.department = department;
    }

    public void setYearWorkTarget(String yearWorkTarget) {
        this.yearWorkTarget = yearWorkTarget;
    }

    /**
     * Weight is kept as a string with no numeric or range check, so a value such as "abc" is
     * stored exactly as given.
     */
    public void setWeight(String weight) {
        this.weight = weight;
    }

    public void setPerformanceDataOutput(String performanceDataOutput) {
        this.performanceDataOutput = performanceDataOutput;
    }

    public void setPerformanceYear(String performanceYear) {
        this.performanceYear = performanceYear;
    }

    /**
     * Year and quarter are independent strings, and nothing here checks that they form a valid
     * pair.
     */
    public void setPerformanceQuarter(String performanceQuarter) {
        this.performanceQuarter = performanceQuarter;
    }

    public void setMenuId(String menuId) {
        this.menuId = menuId;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setEnabledMark(String enabledMark) {
        this.enabledMark = enabledMark;
    }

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
     * 绩效季度
     */
    private String performanceQuarter;
    /**
     * 菜单Id
     */
    private String menuId;

    private String type;
    /**
     * 有效标志
     */
    private String enabledMark;

    /**
     * Two objects are equal only when both pass the type and canEqual checks and each of the nine
     * fields is null on both sides or equal by String.equals. The checks stop at the first field
     * that differs, so two objects that differ only in the paging fields from Pagination still
     * count as equal.
     */
    @Override
    public boolean equals(final Object o) {
        if (o == this) return true;
        if (!(o instanceof HrmsPerformanceDepAnnualPagination)) return false;
        final HrmsPerformanceDepAnnualPagination other = (HrmsPerformanceDepAnnualPagination) o;
        // Asking the other object's canEqual lets a subclass that overrides it refuse equality, so
        // a.equals(b) and b.equals(a) give the same answer when one side is a subclass.
        if (!other.canEqual(this)) return false;
        final Object this$department = this.getDepartment();
        final Object other$department = other.getDepartment();
        // Null matches only null; otherwise String.equals decides, which is case-sensitive, so
        // "Sales" and "sales" are different departments here.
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
        final Object this$performanceQuarter = this.getPerformanceQuarter();
        final Object other$performanceQuarter = other.getPerformanceQuarter();
        if (this$performanceQuarter == null ? other$performanceQuarter != null : !this$performanceQuarter.equals(other$performanceQuarter))
            return false;
        final Object this$menuId = this.getMenuId();
        final Object other$menuId = other.getMenuId();
        if (this$menuId == null ? other$menuId != null : !this$menuId.equals(other$menuId)) return false;
        final Object this$type = this.getType();
        final Object other$type = other.getType();
        if (this$type == null ? other$type != null : !this$type.equals(other$type)) return false;
        final Object this$enabledMark = this.getEnabledMark();
        final Object other$enabledMark = other.getEnabledMark();
        if (this$enabledMark == null ? other$enabledMark != null : !this$enabledMark.equals(other$enabledMark))
            return false;
        return true;
    }

    /**
     * Any subclass that adds its own fields to equals must override this to accept only its own
     * type, or it breaks symmetry with this class.
     */
    protected boolean canEqual(final Object other) {
        return other instanceof HrmsPerformanceDepAnnualPagination;
    }

    /**
     * Folds the nine fields in equals order as result = result * 59 + field hash, starting from 1
     * and using 43 for a null field. With department and yearWorkTarget both null, the first two
     * steps give 1*59+43 = 102, then 102*59+43 = 6061. int arithmetic wraps silently on overflow,
     * which does no harm because only agreement with equals is needed.
     */
    @Override
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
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
        final Object $performanceQuarter = this.getPerformanceQuarter();
        result = result * PRIME + ($performanceQuarter == null ? 43 : $performanceQuarter.hashCode());
        final Object $menuId = this.getMenuId();
        result = result * PRIME + ($menuId == null ? 43 : $menuId.hashCode());
        final Object $type = this.getType();
        result = result * PRIME + ($type == null ? 43 : $type.hashCode());
        final Object $enabledMark = this.getEnabledMark();
        result = result * PRIME + ($enabledMark == null ? 43 : $enabledMark.hashCode());
        return result;
    }

    /**
     * String concatenation turns a null field into the text "null", so an unset field and one
     * holding the string "null" print the same.
     */
    @Override
    public String toString() {
        return "HrmsPerformanceDepAnnualPagination(department=" + this.getDepartment() + ", yearWorkTarget=" + this.getYearWorkTarget() + ", weight=" + this.getWeight() + ", performanceDataOutput=" + this.getPerformanceDataOutput() + ", performanceYear=" + this.getPerformanceYear() + ", performanceQuarter=" + this.getPerformanceQuarter() + ", menuId=" + this.getMenuId() + ", type=" + this.getType() + ", enabledMark=" + this.getEnabledMark() + ")";
    }
}
