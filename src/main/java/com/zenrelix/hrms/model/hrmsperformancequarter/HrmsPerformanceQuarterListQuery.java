/*
 * Collects the filter values for listing quarterly target-responsibility records, on top of the
 * paging settings inherited from Pagination. Every filter field is optional, and null means no
 * value was given. equals, hashCode and toString cover only the four fields declared here, not the
 * inherited paging state.
 */
package com.zenrelix.hrms.model.hrmsperformancequarter;

import com.zenrelix.common.base.Pagination;

import java.util.List;

/**
 * 季度目标责任制
 *
 */
public class HrmsPerformanceQuarterListQuery extends Pagination {
    private String applyYear;
    private String applyQuarter;
    /**
     * Holds a list of strings rather than one value. How many entries are expected, and in what
     * format, is decided by the code that reads the query.
     */
    private List<String> creatorTime;
    private String menuId;

    public String getApplyYear() {
        return this.applyYear;
    }

    public String getApplyQuarter() {
        return this.applyQuarter;
    }

    public List<String> getCreatorTime() {
        return this.creatorTime;
    }

    public String getMenuId() {
        return this.menuId;
    }

    public void setApplyYear(String applyYear) {
        this.applyYear = applyYear;
    }

    public void setApplyQuarter(String applyQuarter) {
        this.applyQuarter = applyQuarter;
    }

    public void setCreatorTime(List<String> creatorTime) {
        this.creatorTime = creatorTime;
    }

    public void setMenuId(String menuId) {
        this.menuId = menuId;
    }

    /**
     * Paging values from Pagination are not compared. Two queries with the same filters but
     * different pages are therefore equal.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof HrmsPerformanceQuarterListQuery)) return false;
        final HrmsPerformanceQuarterListQuery other = (HrmsPerformanceQuarterListQuery) o;
        if (!other.canEqual(this)) return false;
        final Object this$applyYear = this.getApplyYear();
        final Object other$applyYear = other.getApplyYear();
        if (this$applyYear == null ? other$applyYear != null : !this$applyYear.equals(other$applyYear)) return false;
        final Object this$applyQuarter = this.getApplyQuarter();
        final Object other$applyQuarter = other.getApplyQuarter();
        if (this$applyQuarter == null ? other$applyQuarter != null : !this$applyQuarter.equals(other$applyQuarter))
            return false;
        final Object this$creatorTime = this.getCreatorTime();
        final Object other$creatorTime = other.getCreatorTime();
        if (this$creatorTime == null ? other$creatorTime != null : !this$creatorTime.equals(other$creatorTime))
            return false;
        final Object this$menuId = this.getMenuId();
        final Object other$menuId = other.getMenuId();
        if (this$menuId == null ? other$menuId != null : !this$menuId.equals(other$menuId)) return false;
        return true;
    }

    protected boolean canEqual(Object other) {
        return other instanceof HrmsPerformanceQuarterListQuery;
    }

    /**
     * Each field adds result*59 plus its hash, or 43 when null. With all four filters null the
     * result is ((((1*59+43)*59+43)*59+43)*59+43) = 21100921. Every empty query hashes the same,
     * whatever its page.
     */
    @Override
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        final Object $applyYear = this.getApplyYear();
        result = result * PRIME + ($applyYear == null ? 43 : $applyYear.hashCode());
        final Object $applyQuarter = this.getApplyQuarter();
        result = result * PRIME + ($applyQuarter == null ? 43 : $applyQuarter.hashCode());
        final Object $creatorTime = this.getCreatorTime();
        result = result * PRIME + ($creatorTime == null ? 43 : $creatorTime.hashCode());
        final Object $menuId = this.getMenuId();
        result = result * PRIME + ($menuId == null ? 43 : $menuId.hashCode());
        return result;
    }

    @Override
    public String toString() {
        return "HrmsPerformanceQuarterListQuery(applyYear=" + this.getApplyYear() + ", applyQuarter=" + this.getApplyQuarter() + ", creatorTime=" + this.getCreatorTime() + ", menuId=" + this.getMenuId() + ")";
    }
}
