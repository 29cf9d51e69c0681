/*
 * Carries one borrow-and-return record between JSON and Java code. Jackson reads and writes each
 * of the sixteen properties under the same name as its field, writing borrowDate as yyyy-MM-dd
 * text and creatorTime as yyyy-MM-dd HH:mm:ss text in GMT+8. Getters and setters only read and
 * assign fields, with no checks, so any property may be null. equals, hashCode and toString all go
 * through the getters over the same sixteen properties, so equal objects always hash alike.
 */
package com.zenrelix.oa.model.oarecordborrow;

import com.fasterxml.jackson.annotation.JsonFormat;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.time.LocalDate;
import java.util.Date;

public class RecordBorrowAlsoVo {

    /**
     * Each property's JSON name is given explicitly, so renaming a Java field leaves the JSON key
     * unchanged; renaming the key itself means changing both the field annotation and the matching
     * setter annotation.
     */
    @JsonProperty("id")
    private String id;
    @JsonProperty("recordId")
    private String recordId;
    @JsonProperty("subitemId")
    private String subitemId;
    @JsonProperty("fileCode")
    private String fileCode;
    @JsonProperty("recordSubitemName")
    private String recordSubitemName;
    @JsonProperty("subitemCode")
    private String subitemCode;
    @JsonProperty("number")
    private Integer number;
    @JsonProperty("borrowType")
    private String borrowType;//借阅类型
    @JsonProperty("subitemType")
    private String subitemType;//借阅档案类型
    /**
     * borrowDate has no time part, so the pattern holds only year, month and day joined by
     * hyphens; incoming text must follow that same shape.
     */
    @JsonFormat(pattern = "yyyy-MM-dd",timezone = "GMT+8")
    @JsonProperty("borrowDate")
    private LocalDate borrowDate;
    @JsonProperty("overdue")
    private Integer overdue;//是否过期
    @JsonProperty("creatorUserId")
    private String creatorUserId;
    /**
     * Date is an instant, so the GMT+8 setting shifts it when formatted: an instant at 16:30:00
     * UTC is written as 00:30:00 on the following day, and incoming text is read as GMT+8 wall
     * time.
     */
    @JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss",timezone = "GMT+8")
    @JsonProperty("creatorTime")
    private Date creatorTime;
    @JsonProperty("isStates")
    private Integer isStates;
    @JsonProperty("isReturned")
    private Integer isReturned;
    @JsonProperty("procureCode")
    private String procureCode;

    public String getId() {
        return id;
    }

    public String getRecordId() {
        return recordId;
    }

    public String getSubitemId() {
        return subitemId;
    }

    public String getFileCode() {
        return fileCode;
    }

    public String getRecordSubitemName() {
        return recordSubitemName;
    }

    public String getSubitemCode() {
        return subitemCode;
    }

    public Integer getNumber() {
        return number;
    }

    public String getBorrowType() {
        return borrowType;
    }

    public String getSubitemType() {
        return subitemType;
    }

    public LocalDate getBorrowDate() {
        return borrowDate;
    }

    public Integer getOverdue() {
        return overdue;
    }

    public String getCreatorUserId() {
        return creatorUserId;
    }

    public Date getCreatorTime() {
        return creatorTime;
    }

    public Integer getIsStates() {
        return isStates;
    }

    public Integer getIsReturned() {
        return isReturned;
    }

    public String getProcureCode() {
        return procureCode;
    }

    @JsonProperty("id")
    public void setId(String id) {
        this.id = id;
    }

    @JsonProperty("recordId")
    public void setRecordId(String recordId) {
        this.recordId = recordId;
    }

    @JsonProperty("subitemId")
    public void setSubitemId(String subitemId) {
        this.subitemId = subitemId;
    }

    @JsonProperty("fileCode")
    public void setFileCode(String fileCode) {
        this.fileCode = fileCode;
    }

    @JsonProperty("recordSubitemName")
    public void setRecordSubitemName(String recordSubitemName) {
        this.recordSubitemName = recordSubitemName;
    }

    @JsonProperty("subitemCode")
    public void setSubitemCode(String subitemCode) {
        this.subitemCode = subitemCode;
    }

    @JsonProperty("number")
    public void setNumber(Integer number) {
        this.number = number;
    }

    @JsonProperty("borrowType")
    public void setBorrowType(String borrowType) {
        this.borrowType = borrowType;
    }

    @JsonProperty("subitemType")
    public void setSubitemType(String subitemType) {
        this.subitemType = subitemType;
    }

    /**
     * The setter repeats the field's pattern, so reading and writing use the same date format; if
     * only one of the two is edited, the format read can stop matching the format written.
     */
    @JsonProperty("borrowDate")
    @JsonFormat(pattern = "yyyy-MM-dd",timezone = "GMT+8")
    public void setBorrowDate(LocalDate borrowDate) {
        this.borrowDate = borrowDate;
    }

    @JsonProperty("overdue")
    public void setOverdue(Integer overdue) {
        this.overdue = overdue;
    }

    @JsonProperty("creatorUserId")
    public void setCreatorUserId(String creatorUserId) {
        this.creatorUserId = creatorUserId;
    }

    /**
     * Incoming creatorTime text has to match the full pattern including hours, minutes and
     * seconds, and is read as GMT+8 time, as the field annotation does when writing.
     */
    @JsonProperty("creatorTime")
    @JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss",timezone = "GMT+8")
    public void setCreatorTime(Date creatorTime) {
        this.creatorTime = creatorTime;
    }

    @JsonProperty("isStates")
    public void setIsStates(Integer isStates) {
        this.isStates = isStates;
    }

    @JsonProperty("isReturned")
    public void setIsReturned(Integer isReturned) {
        this.isReturned = isReturned;
    }

    @JsonProperty("procureCode")
    public void setProcureCode(String procureCode) {
        this.procureCode = procureCode;
    }

    /**
     * Compares every property without throwing on null: two nulls count as equal, and a null
     * against a non-null does not. The four Integer properties are checked first, then the strings
     * and dates, and the first mismatch returns false.
     */
    @Override
    public boolean equals(final Object o) {
        if (o == this) return true;
        if (!(o instanceof RecordBorrowAlsoVo)) return false;
        final RecordBorrowAlsoVo other = (RecordBorrowAlsoVo) o;
        // Asking the other object's canEqual lets a subclass that overrides canEqual refuse
        // equality with this class, so a.equals(b) and b.equals(a) give the same answer.
        if (!other.canEqual(this)) return false;
        final Object this$number = this.getNumber();
        final Object other$number = other.getNumber();
        if (this$number == null ? other$number != null : !this$number.equals(other$number)) return false;
        final Object this$overdue = this.getOverdue();
        final Object other$overdue = other.getOverdue();
        if (this$overdue == null ? other$overdue != null : !this$overdue.equals(other$overdue)) return false;
        final Object this$isStates = this.getIsStates();
        final Object other$isStates = other.getIsStates();
        if (this$isStates == null ? other$isStates != null : !this$isStates.equals(other$isStates)) return false;
        final Object this$isReturned = this.getIsReturned();
        final Object other$isReturned = other.getIsReturned();
        if (this$isReturned == null ? other$isReturned != null : !this$isReturned.equals(other$isReturned))
            return false;
        final Object this$id = this.getId();
        final Object other$id = other.getId();
        if (this$id == null ? other$id != null : !this$id.equals(other$id)) return false;
        final Object this$recordId = this.getRecordId();
        final Object other$recordId = other.getRecordId();
        if (this$recordId == null ? other$recordId != null : !this$recordId.equals(other$recordId)) return false;
        final Object this$subitemId = this.getSubitemId();
        final Object other$subitemId = other.getSubitemId();
        if (this$subitemId == null ? other$subitemId != null : !this$subitemId.equals(other$subitemId)) return false;
        final Object this$fileCode = this.getFileCode();
        final Object other$fileCode = other.getFileCode();
        if (this$fileCode == null ? other$fileCode != null : !this$fileCode.equals(other$fileCode)) return false;
        final Object this$recordSubitemName = this.getRecordSubitemName();
        final Object other$recordSubitemName = other.getRecordSubitemName();
        if (this$recordSubitemName == null ? other$recordSubitemName != null : !this$recordSubitemName.equals(other$recordSubitemName))
            return false;
        final Object this$subitemCode = this.getSubitemCode();
        final Object other$subitemCode = other.getSubitemCode();
        if (this$subitemCode == null ? other$subitemCode != null : !this$subitemCode.equals(other$subitemCode))
            return false;
        final Object this$borrowType = this.getBorrowType();
        final Object other$borrowType = other.getBorrowType();
        if (this$borrowType == null ? other$borrowType != null : !this$borrowType.equals(other$borrowType))
            return false;
        final Object this$subitemType = this.getSubitemType();
        final Object other$subitemType = other.getSubitemType();
        if (this$subitemType == null ? other$subitemType != null : !this$subitemType.equals(other$subitemType))
            return false;
        final Object this$borrowDate = this.getBorrowDate();
        final Object other$borrowDate = other.getBorrowDate();
        if (this$borrowDate == null ? other$borrowDate != null : !this$borrowDate.equals(other$borrowDate))
            return false;
        final Object this$creatorUserId = this.getCreatorUserId();
        final Object other$creatorUserId = other.getCreatorUserId();
        if (this$creatorUserId == null ? other$creatorUserId != null : !this$creatorUserId.equals(other$creatorUserId))
            return false;
        final Object this$creatorTime = this.getCreatorTime();
        final Object other$creatorTime = other.getCreatorTime();
        // Date.equals compares millisecond values, so two creator times that print the same at
        // second precision can still be unequal.
        if (this$creatorTime == null ? other$creatorTime != null : !this$creatorTime.equals(other$creatorTime))
            return false;
        final Object this$procureCode = this.getProcureCode();
        final Object other$procureCode = other.getProcureCode();
        if (this$procureCode == null ? other$procureCode != null : !this$procureCode.equals(other$procureCode))
            return false;
        return true;
    }

    /**
     * A subclass that adds its own compared fields should override this to accept only its own
     * type; otherwise it would compare equal to a plain instance with the same sixteen values.
     */
    protected boolean canEqual(final Object other) {
        return other instanceof RecordBorrowAlsoVo;
    }

    /**
     * Starts at 1 and, for each property in the same order as equals, multiplies by 59 and adds
     * that property's hash, or 43 when it is null. Int overflow just wraps, which does not matter
     * for hashing. Since equals and hashCode use the same properties, a field added to one must be
     * added to the other.
     */
    @Override
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        final Object $number = this.getNumber();
        result = result * PRIME + ($number == null ? 43 : $number.hashCode());
        final Object $overdue = this.getOverdue();
        result = result * PRIME + ($overdue == null ? 43 : $overdue.hashCode());
        final Object $isStates = this.getIsStates();
        result = result * PRIME + ($isStates == null ? 43 : $isStates.hashCode());
        final Object $isReturned = this.getIsReturned();
        result = result * PRIME + ($isReturned == null ? 43 : $isReturned.hashCode());
        final Object $id = this.getId();
        result = result * PRIME + ($id == null ? 43 : $id.hashCode());
        final Object $recordId = this.getRecordId();
        result = result * PRIME + ($recordId == null ? 43 : $recordId.hashCode());
        final Object $subitemId = this.getSubitemId();
        result = result * PRIME + ($subitemId == null ? 43 : $subitemId.hashCode());
        final Object $fileCode = this.getFileCode();
        result = result * PRIME + ($fileCode == null ? 43 : $fileCode.hashCode());
        final Object $recordSubitemName = this.getRecordSubitemName();
        result = result * PRIME + ($recordSubitemName == null ? 43 : $recordSubitemName.hashCode());
        final Object $subitemCode = this.getSubitemCode();
        result = result * PRIME + ($subitemCode == null ? 43 : $subitemCode.hashCode());
        final Object $borrowType = this.getBorrowType();
        result = result * PRIME + ($borrowType == null ? 43 : $borrowType.hashCode());
        final Object $subitemType = this.getSubitemType();
        result = result * PRIME + ($subitemType == null ? 43 : $subitemType.hashCode());
        final Object $borrowDate = this.getBorrowDate();
        result = result * PRIME + ($borrowDate == null ? 43 : $borrowDate.hashCode());
        final Object $creatorUserId = this.getCreatorUserId();
        result = result * PRIME + ($creatorUserId == null ? 43 : $creatorUserId.hashCode());
        final Object $creatorTime = this.getCreatorTime();
        result = result * PRIME + ($creatorTime == null ? 43 : $creatorTime.hashCode());
        final Object $procureCode = this.getProcureCode();
        result = result * PRIME + ($procureCode == null ? 43 : $procureCode.hashCode());
        return result;
    }

    /**
     * Prints every property through its getter in declaration order, with null shown as the word
     * null. borrowDate and creatorTime appear through their own toString, not the JSON patterns.
     */
    public String toString() {
        return "RecordBorrowAlsoVo(id=" + this.getId() +
                ", recordId=" + this.getRecordId() +
                ", subitemId=" + this.getSubitemId() +
                ", fileCode=" + this.getFileCode() +
                ", recordSubitemName=" + this.getRecordSubitemName() +
                ", subitemCode=" + this.getSubitemCode() +
                ", number=" + this.getNumber() +
                ", borrowType=" + this.getBorrowType() +
                ", subitemType=" + this.getSubitemType() +
                ", borrowDate=" + this.getBorrowDate() +
                ", overdue=" + this.getOverdue() +
                ", creatorUserId=" + this.getCreatorUserId() +
                ", creatorTime=" + this.getCreatorTime() +
                ", isStates=" + this.getIsStates() +
                ", isReturned=" + this.getIsReturned() +
                ", procureCode=" + this.getProcureCode() +
                ")";
    }

}
