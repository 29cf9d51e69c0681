/*
 * Holds one row of the HRMS_ATTENDANCE_GETAPPROVALDETAIL_QJ table as a plain mutable object that
 * MyBatis-Plus maps to and from columns through the names in its annotations. Every field is a
 * wrapper or reference type, so a missing column value can stay null rather than become zero.
 * equals, canEqual and hashCode compare and hash the same fourteen fields, so two rows are equal
 * only when every column matches, the key included. toString prints all of them. No method checks
 * ranges or how the values relate, such as a begin time against an end time.
 */
package com.zenrelix.hrms.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;

import java.util.Date;

/**
 * 请假审批明细
 */
@TableName("HRMS_ATTENDANCE_GETAPPROVALDETAIL_QJ")
public class HrmsAttendanceGetapprovaldetailQjEntity {
    /**
     * SP_NO is the primary key column and is held as a Double. Double.equals compares bit
     * patterns, so equals treats 0.0 and -0.0 as different keys and NaN as equal to itself.
     */
    @TableId("SP_NO")
    private Double spNo;
    /**
     * 申请单状态
     */
    @TableField("SP_STATUS")
    private  Integer spStatus;
    /**
     * APPLY_TIME, like AD_BEGIN_TIME, AD_END_TIME and AD_DURATION below, is an Integer. The shown
     * code gives these numbers no unit and never converts them, unlike dt, which is a Date.
     */
    @TableField("APPLY_TIME")
    private Integer applyTime;

    /**
     * USERID is held as text, so equals compares it case-sensitively through String.equals.
     */
    @TableField("USERID")
    private String userid;

    /**
     * 智能选择
     */
    @TableField("AD_SMART_SELECT")
    private String adSmartSelect;


    /**
     * 开始时间
     */
    @TableField("AD_BEGIN_TIME")
    private Integer adBeginTime;
    /**
     * 结束时间
     */
    @TableField("AD_END_TIME")
    private Integer adEndTime;
    /**
     * 时长
     */
    @TableField("AD_DURATION")
    private Integer adDuration;
    /**
     * 事由
     */
    @TableField("AD_QJSY")
    private String adQjsy;
    /**
     * 上传附件
     */
    @TableField("AD_SMFJ")
    private String adSmfj;
    /**
     * 开始时间详情
     */
    @TableField("AD_BEGIN_TIME_DATE_HOUR")
    private String adBeginTimeDateHour;
    /**
     * 结束时间详情
     */
    @TableField("AD_END_TIME_DATE_HOUR")
    private String adEndTimeDateHour;
    /**
     * 日期
     */
    @TableField("DT")
    private Date dt;

    /**
     * SP_NAME is declared last, and so it is checked last in equals and folded in last in
     * hashCode.
     */
    @TableField("SP_NAME")
    private String spName;

    /**
     * Getters return the stored references directly. equals, hashCode and toString read the fields
     * through these getters, so a subclass that overrides a getter also changes their results.
     */
    public Double getSpNo() {
        return spNo;
    }

    public Integer getSpStatus() {
        return spStatus;
    }

    public Integer getApplyTime() {
        return applyTime;
    }

    public String getUserid() {
        return userid;
    }

    public String getAdSmartSelect() {
        return adSmartSelect;
    }

    public Integer getAdBeginTime() {
        return adBeginTime;
    }

    public Integer getAdEndTime() {
        return adEndTime;
    }

    public Integer getAdDuration() {
        return adDuration;
    }

    public String getAdQjsy() {
        return adQjsy;
    }

    public String getAdSmfj() {
        return adSmfj;
    }

    public String getAdBeginTimeDateHour() {
        return adBeginTimeDateHour;
    }

    public String getAdEndTimeDateHour() {
        return adEndTimeDateHour;
    }

    /**
     * This returns the same mutable Date the entity holds. Changing it through the returned
     * reference also changes this entity's equals and hashCode results.
     */
    public Date getDt() {
        return dt;
    }

    public String getSpName() {
        return spName;
    }

    /**
     * Setters store the value as given with no null, range or consistency check. For example, an
     * adEndTime smaller than adBeginTime is accepted.
     */
    public void setSpNo(Double spNo) {
        this.spNo = spNo;
    }

    public void setSpStatus(Integer spStatus) {
        this.spStatus = spStatus;
    }

    public void setApplyTime(Integer applyTime) {
        this.applyTime = applyTime;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public void setAdSmartSelect(String adSmartSelect) {
        this.adSmartSelect = adSmartSelect;
    }

    public void setAdBeginTime(Integer adBeginTime) {
        this.adBeginTime = adBeginTime;
    }

    public void setAdEndTime(Integer adEndTime) {
        this.adEndTime = adEndTime;
    }

    public void setAdDuration(Integer adDuration) {
        this.adDuration = adDuration;
    }

    public void setAdQjsy(String adQjsy) {
        this.adQjsy = adQjsy;
    }

    public void setAdSmfj(String adSmfj) {
        this.adSmfj = adSmfj;
    }

    public void setAdBeginTimeDateHour(String adBeginTimeDateHour) {
        this.adBeginTimeDateHour = adBeginTimeDateHour;
    }

    public void setAdEndTimeDateHour(String adEndTimeDateHour) {
        this.adEndTimeDateHour = adEndTimeDateHour;
    }

    /**
     * This keeps the caller's Date reference rather than a copy, so later changes to that Date
     * show up in this entity.
     */
    public void setDt(Date dt) {
        this.dt = dt;
    }

    public void setSpName(String spName) {
        this.spName = spName;
    }

    /**
     * Compares field by field with nulls matched: two nulls count as equal, while one null and one
     * non-null do not. The numeric fields are compared before the string fields and dt.
     */
    @Override
    public boolean equals(final Object o) {
        if (o == this) return true;
        // The instanceof test also rejects null, so equals(null) returns false before any field is
        // read.
        if (!(o instanceof HrmsAttendanceGetapprovaldetailQjEntity)) return false;
        final HrmsAttendanceGetapprovaldetailQjEntity other = (HrmsAttendanceGetapprovaldetailQjEntity) o;
        // Asking the other object's canEqual lets a subclass that overrides canEqual refuse
        // equality with this class. This keeps a.equals(b) and b.equals(a) in agreement.
        if (!other.canEqual(this)) return false;
        final Object this$spNo = this.getSpNo();
        final Object other$spNo = other.getSpNo();
        // Every field uses this pattern: if this side is null the other must be null too,
        // otherwise the field's own equals decides.
        if (this$spNo == null ? other$spNo != null : !this$spNo.equals(other$spNo))
            return false;
        final Object this$spStatus = this.getSpStatus();
        final Object other$spStatus = other.getSpStatus();
        if (this$spStatus == null ? other$spStatus != null : !this$spStatus.equals(other$spStatus))
            return false;
        final Object this$applyTime = this.getApplyTime();
        final Object other$applyTime = other.getApplyTime();
        if (this$applyTime == null ? other$applyTime != null : !this$applyTime.equals(other$applyTime))
            return false;
        final Object this$adBeginTime = this.getAdBeginTime();
        final Object other$adBeginTime = other.getAdBeginTime();
        if (this$adBeginTime == null ? other$adBeginTime != null : !this$adBeginTime.equals(other$adBeginTime))
            return false;
        final Object this$adEndTime = this.getAdEndTime();
        final Object other$adEndTime = other.getAdEndTime();
        if (this$adEndTime == null ? other$adEndTime != null : !this$adEndTime.equals(other$adEndTime))
            return false;
        final Object this$adDuration = this.getAdDuration();
        final Object other$adDuration = other.getAdDuration();
        if (this$adDuration == null ? other$adDuration != null : !this$adDuration.equals(other$adDuration))
            return false;
        final Object this$userid = this.getUserid();
        final Object other$userid = other.getUserid();
        if (this$userid == null ? other$userid != null : !this$userid.equals(other$userid))
            return false;
        final Object this$adSmartSelect = this.getAdSmartSelect();
        final Object other$adSmartSelect = other.getAdSmartSelect();
        if (this$adSmartSelect == null ? other$adSmartSelect != null : !this$adSmartSelect.equals(other$adSmartSelect))
            return false;
        final Object this$adQjsy = this.getAdQjsy();
        final Object other$adQjsy = other.getAdQjsy();
        if (this$adQjsy == null ? other$adQjsy != null : !this$adQjsy.equals(other$adQjsy))
            return false;
        final Object this$adSmfj = this.getAdSmfj();
        final Object other$adSmfj = other.getAdSmfj();
        if (this$adSmfj == null ? other$adSmfj != null : !this$adSmfj.equals(other$adSmfj))
            return false;
        final Object this$adBeginTimeDateHour = this.getAdBeginTimeDateHour();
        final Object other$adBeginTimeDateHour = other.getAdBeginTimeDateHour();
        if (this$adBeginTimeDateHour == null ? other$adBeginTimeDateHour != null : !this$adBeginTimeDateHour.equals(other$adBeginTimeDateHour))
            return false;
        final Object this$adEndTimeDateHour = this.getAdEndTimeDateHour();
        final Object other$adEndTimeDateHour = other.getAdEndTimeDateHour();
        if (this$adEndTimeDateHour == null ? other$adEndTimeDateHour != null : !this$adEndTimeDateHour.equals(other$adEndTimeDateHour))
            return false;
        // Date.equals compares millisecond values, so two separately created Dates for the same
        // instant count as equal.
        final Object this$dt = this.getDt();
        final Object other$dt = other.getDt();
        if (this$dt == null ? other$dt != null : !this$dt.equals(other$dt))
            return false;
        final Object this$spName = this.getSpName();
        final Object other$spName = other.getSpName();
        if (this$spName == null ? other$spName != null : !this$spName.equals(other$spName))
            return false;
        // Reached only when all fourteen fields matched.
        return true;
    }

    /**
     * Returns true for this class and any subclass. A subclass that overrides it narrows what this
     * class's equals accepts.
     */
    protected boolean canEqual(final Object other) {
        return other instanceof HrmsAttendanceGetapprovaldetailQjEntity;
    }

    /**
     * Combines exactly the fields equals compares, so objects that are equal always get equal
     * hashes.
     */
    @Override
    public int hashCode() {
        final int PRIME = 59;
        // Worked start: with spNo and spStatus both null, result goes from 1 to 1*59+43 = 102,
        // then to 102*59+43 = 6061, and so on through all fourteen fields. int overflow wraps
        // silently, which only scrambles the hash further.
        int result = 1;
        final Object $spNo = this.getSpNo();
        // A null field adds the constant 43, so it still changes the hash, while a present field
        // adds its own hashCode.
        result = result * PRIME + ($spNo == null ? 43 : $spNo.hashCode());
        final Object $spStatus = this.getSpStatus();
        result = result * PRIME + ($spStatus == null ? 43 : $spStatus.hashCode());
        final Object $applyTime = this.getApplyTime();
        result = result * PRIME + ($applyTime == null ? 43 : $applyTime.hashCode());
        final Object $adBeginTime = this.getAdBeginTime();
        result = result * PRIME + ($adBeginTime == null ? 43 : $adBeginTime.hashCode());
        final Object $adEndTime = this.getAdEndTime();
        result = result * PRIME + ($adEndTime == null ? 43 : $adEndTime.hashCode());
        final Object $adDuration = this.getAdDuration();
        result = result * PRIME + ($adDuration == null ? 43 : $adDuration.hashCode());
        final Object $userid = this.getUserid();
        result = result * PRIME + ($userid == null ? 43 : $userid.hashCode());
        final Object $adSmartSelect = this.getAdSmartSelect();
        result = result * PRIME + ($adSmartSelect == null ? 43 : $adSmartSelect.hashCode());
        final Object $adQjsy = this.getAdQjsy();
        result = result * PRIME + ($adQjsy == null ? 43 : $adQjsy.hashCode());
        final Object $adSmfj = this.getAdSmfj();
        result = result * PRIME + ($adSmfj == null ? 43 : $adSmfj.hashCode());
        final Object $adBeginTimeDateHour = this.getAdBeginTimeDateHour();
        result = result * PRIME + ($adBeginTimeDateHour == null ? 43 : $adBeginTimeDateHour.hashCode());
        final Object $adEndTimeDateHour = this.getAdEndTimeDateHour();
        result = result * PRIME + ($adEndTimeDateHour == null ? 43 : $adEndTimeDateHour.hashCode());
        final Object $dt = this.getDt();
        result = result * PRIME + ($dt == null ? 43 : $dt.hashCode());
        final Object $spName = this.getSpName();
        result = result * PRIME + ($spName == null ? 43 : $spName.hashCode());
        return result;
    }

    /**
     * Concatenates every field in declaration order, printing null fields as "null".
     */
    @Override
    public String toString() {
        // dt is rendered by Date.toString, which uses the JVM's default time zone, so the same row
        // can print differently on different machines.
        return "HrmsAttendanceGetapprovaldetailQjEntity(spNo=" + this.getSpNo() + ", spStatus=" + this.getSpStatus() + ", applyTime=" + this.getApplyTime() + ", userid=" + this.getUserid() + ", adSmartSelect=" + this.getAdSmartSelect() + ", adBeginTime=" + this.getAdBeginTime() + ", adEndTime=" + this.getAdEndTime() + ", adDuration=" + this.getAdDuration() + ", adQjsy=" + this.getAdQjsy() + ", adSmfj=" + this.getAdSmfj() + ", adBeginTimeDateHour=" + this.getAdBeginTimeDateHour() + ", adEndTimeDateHour=" + this.getAdEndTimeDateHour() + ", dt=" + this.getDt() + ", spName=" + this.getSpName() + ")";
    }
}
