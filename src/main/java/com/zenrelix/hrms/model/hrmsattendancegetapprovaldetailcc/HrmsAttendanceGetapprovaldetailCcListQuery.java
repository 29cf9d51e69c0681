/*
 * Carries the filters for listing approval records: an approval number, a begin and end time, an
 * employee id and a menu id, added to whatever Pagination supplies. There are no Jackson
 * annotations, so binding goes by the plain getter and setter names. equals, hashCode and toString
 * use only the five fields declared here and never call the superclass, so anything inherited from
 * Pagination has no effect on them.
 */
package com.zenrelix.hrms.model.hrmsattendancegetapprovaldetailcc;

import com.zenrelix.common.base.Pagination;

public class HrmsAttendanceGetapprovaldetailCcListQuery extends Pagination {
    /**
     * 审批编号
     */
    private String spNo;

    /**
     * 开始时间
     */
    private String adBeginTime;

    /**
     * 截止时间
     */
    private String adEndTime;

    /**
     * 员工ID
     */
    private String userid;

    /**
     * 菜单ID
     */
    private String menuId;

    public String getSpNo() {
        return spNo;
    }

    public String getAdBeginTime() {
        return adBeginTime;
    }

    public String getAdEndTime() {
        return adEndTime;
    }

    public String getUserid() {
        return userid;
    }

    public String getMenuId() {
        return menuId;
    }

    public void setSpNo(String spNo) {
        this.spNo = spNo;
    }

    public void setAdBeginTime(String adBeginTime) {
        this.adBeginTime = adBeginTime;
    }

    public void setAdEndTime(String adEndTime) {
        this.adEndTime = adEndTime;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public void setMenuId(String menuId) {
        this.menuId = menuId;
    }

    /**
     * Equal when all five filter fields match, null matching only null, with canEqual on the other
     * side keeping the result symmetric for subclasses.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof HrmsAttendanceGetapprovaldetailCcListQuery)) return false;
        final HrmsAttendanceGetapprovaldetailCcListQuery other = (HrmsAttendanceGetapprovaldetailCcListQuery) o;
        if (!other.canEqual(this)) return false;
        final Object this$spNo = this.getSpNo();
        final Object other$spNo = other.getSpNo();
        if (this$spNo == null ? other$spNo != null : !this$spNo.equals(other$spNo)) return false;
        final Object this$adBeginTime = this.getAdBeginTime();
        final Object other$adBeginTime = other.getAdBeginTime();
        if (this$adBeginTime == null ? other$adBeginTime != null : !this$adBeginTime.equals(other$adBeginTime))
            return false;
        final Object this$adEndTime = this.getAdEndTime();
        final Object other$adEndTime = other.getAdEndTime();
        if (this$adEndTime == null ? other$adEndTime != null : !this$adEndTime.equals(other$adEndTime)) return false;
        final Object this$userid = this.getUserid();
        final Object other$userid = other.getUserid();
        if (this$userid == null ? other$userid != null : !this$userid.equals(other$userid)) return false;
        final Object this$menuId = this.getMenuId();
        final Object other$menuId = other.getMenuId();
        if (this$menuId == null ? other$menuId != null : !this$menuId.equals(other$menuId)) return false;
        return true;
    }

    protected boolean canEqual(Object other) {
        return other instanceof HrmsAttendanceGetapprovaldetailCcListQuery;
    }

    @Override
    public int hashCode() {
        // Same 59 and 43 scheme as the view objects; a query with all five filters null hashes to
        // 102, 6061, 357642, 21100921 and finally 1244954382, which still fits in an int.
        final int PRIME = 59;
        int result = 1;
        final Object $spNo = this.getSpNo();
        result = result * PRIME + ($spNo == null ? 43 : $spNo.hashCode());
        final Object $adBeginTime = this.getAdBeginTime();
        result = result * PRIME + ($adBeginTime == null ? 43 : $adBeginTime.hashCode());
        final Object $adEndTime = this.getAdEndTime();
        result = result * PRIME + ($adEndTime == null ? 43 : $adEndTime.hashCode());
        final Object $userid = this.getUserid();
        result = result * PRIME + ($userid == null ? 43 : $userid.hashCode());
        final Object $menuId = this.getMenuId();
        result = result * PRIME + ($menuId == null ? 43 : $menuId.hashCode());
        return result;
    }

    /**
     * Prints only the five filters, so inherited values never appear in this text.
     */
    public String toString() {
        return "HrmsAttendanceGetapprovaldetailCcListQuery(spNo=" + this.getSpNo() + ", adBeginTime=" + this.getAdBeginTime() + ", adEndTime=" + this.getAdEndTime() + ", userid=" + this.getUserid() + ", menuId=" + this.getMenuId() + ")";
    }
}
