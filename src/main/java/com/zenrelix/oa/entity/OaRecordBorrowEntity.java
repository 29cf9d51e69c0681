/*
 * Maps one row of the OA_RECORD_BORROW table to a mutable Java object that MyBatis-Plus reads and
 * writes through its annotations. @TableName picks the table, @TableId marks ID as the key, and
 * each @TableField ties a field to a column. Four audit fields are left to MyBatis-Plus auto-fill:
 * two are filled on insert and two on update. Callers set the rest through plain setters. equals,
 * hashCode and toString all work over the same 21 fields, so setting any field changes both
 * equality and the hash.
 */
package com.zenrelix.oa.entity;

import com.baomidou.mybatisplus.annotation.FieldFill;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;

import java.util.Date;

/**
 * MyBatis-Plus uses this table name as written in the SQL it builds for this entity's mapper.
 */
@TableName("OA_RECORD_BORROW")
public class OaRecordBorrowEntity {

    /**
     * ID is the key column behind MyBatis-Plus's by-id operations. No IdType is given, so how a
     * null id is filled on insert follows the global id strategy configuration.
     */
    @TableId("ID")
    private String id;

    /**
     * Column names here mix lower and upper case exactly as written; MyBatis-Plus puts them into
     * SQL verbatim, so whether case matters is decided by the database.
     */
    @TableField("primary_id")
    private String primaryId;

    @TableField("record_name")
    private String recordName;

    /**
     * 所属案件，所属项目
     */
    @TableField("chose_type")
    private String choseType;

    /**
     * 子项所属方式，案件、项目
     */
    @TableField("subitem_type")
    private String subitemType;

    /**
     * 子项id
     */
    @TableField("subitem_id")
    private String subitemId;

    @TableField("file_name")
    private String fileName;

    @TableField("file_code")
    private String fileCode;

    @TableField("procure_code")
    private String procureCode;

    @TableField("RECORD_ID")
    private String recordId;

    @TableField("borrow_type")
    private String borrowType;

    /**
     * The getter and setter pass this Date reference through without copying, so changing the
     * returned object changes this entity and its hash.
     */
    @TableField("BORROW_DATE")
    private Date borrowDate;

    @TableField("BORROW_USE")
    private String borrowUse;

    /**
     * Integer rather than int lets a null column stay null. Under MyBatis-Plus's default NOT_NULL
     * field strategy, a null here is left out of updateById, so the column keeps its old value.
     */
    @TableField("IS_STATES")
    private Integer isStates;

    @TableField("is_returned")
    private Integer isReturned;

    /**
     * FieldFill.UPDATE asks MyBatis-Plus's MetaObjectHandler to fill this field on update only; on
     * insert it keeps whatever the caller set, which may be null.
     */
    @TableField(value = "LAST_MODIFY_USER_ID",fill= FieldFill.UPDATE)
    private String lastModifyUserId;

    @TableField(value = "LAST_MODIFY_TIME",fill= FieldFill.UPDATE)
    private Date lastModifyTime;

    /**
     * FieldFill.INSERT means the MetaObjectHandler fills this field when the row is inserted, and
     * update fills leave it alone, so it keeps the creator and creation time.
     */
    @TableField(value = "CREATOR_USER_ID",fill= FieldFill.INSERT)
    private String creatorUserId;

    @TableField(value = "CREATOR_TIME",fill= FieldFill.INSERT)
    private Date creatorTime;

    @TableField("number")
    private Integer number;

    @TableField("record_position")
    private String recordPosition;

    /**
     * Getters return fields exactly as stored, without checks, so any of them can be null,
     * including id before one is set.
     */
    public String getId() {
        return this.id;
    }

    public String getPrimaryId() {
        return this.primaryId;
    }

    public String getRecordName() {
        return this.recordName;
    }

    public String getChoseType() {
        return this.choseType;
    }

    public String getSubitemType() {
        return this.subitemType;
    }

    public String getSubitemId() {
        return this.subitemId;
    }

    public String getFileName() {
        return this.fileName;
    }

    public String getFileCode() {
        return this.fileCode;
    }

    public String getProcureCode() {
        return this.procureCode;
    }

    public String getRecordId() {
        return this.recordId;
    }

    public String getBorrowType() {
        return this.borrowType;
    }

    /**
     * Returns the same Date instance this entity holds, not a copy.
     */
    public Date getBorrowDate() {
        return this.borrowDate;
    }

    public String getBorrowUse() {
        return this.borrowUse;
    }

    public Integer getIsStates() {
        return this.isStates;
    }

    public Integer getIsReturned() {
        return this.isReturned;
    }

    public String getLastModifyUserId() {
        return this.lastModifyUserId;
    }

    public Date getLastModifyTime() {
        return this.lastModifyTime;
    }

    public String getCreatorUserId() {
        return this.creatorUserId;
    }

    public Date getCreatorTime() {
        return this.creatorTime;
    }

    public Integer getNumber() {
        return this.number;
    }

    public String getRecordPosition() {
        return this.recordPosition;
    }

    /**
     * Setters assign without validation or copying. Because equals and hashCode read every field,
     * changing a field of an instance already used as a HashMap key or HashSet element leaves it
     * filed under its old hash.
     */
    public void setId(String id) {
        this.id = id;
    }

    public void setPrimaryId(String primaryId) {
        this.primaryId = primaryId;
    }

    public void setRecordName(String recordName) {
        this.recordName = recordName;
    }

    public void setChoseType(String choseType) {
        this.choseType = choseType;
    }

    public void setSubitemType(String subitemType) {
        this.subitemType = subitemType;
    }

    public void setSubitemId(String subitemId) {
        this.subitemId = subitemId;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public void setFileCode(String fileCode) {
        this.fileCode = fileCode;
    }

    public void setProcureCode(String procureCode) {
        this.procureCode = procureCode;
    }

    public void setRecordId(String recordId) {
        this.recordId = recordId;
    }

    public void setBorrowType(String borrowType) {
        this.borrowType = borrowType;
    }

    public void setBorrowDate(Date borrowDate) {
        this.borrowDate = borrowDate;
    }

    public void setBorrowUse(String borrowUse) {
        this.borrowUse = borrowUse;
    }

    public void setIsStates(Integer isStates) {
        this.isStates = isStates;
    }

    public void setIsReturned(Integer isReturned) {
        this.isReturned = isReturned;
    }

    public void setLastModifyUserId(String lastModifyUserId) {
        this.lastModifyUserId = lastModifyUserId;
    }

    public void setLastModifyTime(Date lastModifyTime) {
        this.lastModifyTime = lastModifyTime;
    }

    public void setCreatorUserId(String creatorUserId) {
        this.creatorUserId = creatorUserId;
    }

    public void setCreatorTime(Date creatorTime) {
        this.creatorTime = creatorTime;
    }

    public void setNumber(Integer number) {
        this.number = number;
    }

    public void setRecordPosition(String recordPosition) {
        this.recordPosition = recordPosition;
    }

    /**
     * Two entities are equal only when all 21 fields match, with null equal only to null. The id
     * alone does not decide it, so copies of the same row read before and after an update that
     * changed LAST_MODIFY_TIME compare unequal.
     */
    public boolean equals(final Object o) {
        if (o == this) return true;
        // instanceof is false for null, so equals(null) returns false without a
        // NullPointerException.
        if (!(o instanceof OaRecordBorrowEntity)) return false;
        final OaRecordBorrowEntity other = (OaRecordBorrowEntity) o;
        // Asking the other object's canEqual lets a subclass that overrides canEqual refuse to
        // equal a plain instance, which keeps a.equals(b) and b.equals(a) in agreement.
        if (!other.canEqual(this)) return false;
        // The three Integer fields are checked first and the rest follow. The order affects only
        // how soon a mismatch returns, not the outcome.
        final Object this$isStates = this.getIsStates();
        final Object other$isStates = other.getIsStates();
        if (this$isStates == null ? other$isStates != null : !this$isStates.equals(other$isStates))
            return false;
        final Object this$isReturned = this.getIsReturned();
        final Object other$isReturned = other.getIsReturned();
        if (this$isReturned == null ? other$isReturned != null : !this$isReturned.equals(other$isReturned))
            return false;
        final Object this$number = this.getNumber();
        final Object other$number = other.getNumber();
        if (this$number == null ? other$number != null : !this$number.equals(other$number)) return false;
        final Object this$id = this.getId();
        final Object other$id = other.getId();
        if (this$id == null ? other$id != null : !this$id.equals(other$id)) return false;
        final Object this$primaryId = this.getPrimaryId();
        final Object other$primaryId = other.getPrimaryId();
        if (this$primaryId == null ? other$primaryId != null : !this$primaryId.equals(other$primaryId))
            return false;
        final Object this$recordName = this.getRecordName();
        final Object other$recordName = other.getRecordName();
        if (this$recordName == null ? other$recordName != null : !this$recordName.equals(other$recordName))
            return false;
        final Object this$choseType = this.getChoseType();
        final Object other$choseType = other.getChoseType();
        if (this$choseType == null ? other$choseType != null : !this$choseType.equals(other$choseType))
            return false;
        final Object this$subitemType = this.getSubitemType();
        final Object other$subitemType = other.getSubitemType();
        if (this$subitemType == null ? other$subitemType != null : !this$subitemType.equals(other$subitemType))
            return false;
        final Object this$subitemId = this.getSubitemId();
        final Object other$subitemId = other.getSubitemId();
        if (this$subitemId == null ? other$subitemId != null : !this$subitemId.equals(other$subitemId))
            return false;
        final Object this$fileName = this.getFileName();
        final Object other$fileName = other.getFileName();
        if (this$fileName == null ? other$fileName != null : !this$fileName.equals(other$fileName)) return false;
        final Object this$fileCode = this.getFileCode();
        final Object other$fileCode = other.getFileCode();
        if (this$fileCode == null ? other$fileCode != null : !this$fileCode.equals(other$fileCode)) return false;
        final Object this$procureCode = this.getProcureCode();
        final Object other$procureCode = other.getProcureCode();
        if (this$procureCode == null ? other$procureCode != null : !this$procureCode.equals(other$procureCode))
            return false;
        final Object this$recordId = this.getRecordId();
        final Object other$recordId = other.getRecordId();
        if (this$recordId == null ? other$recordId != null : !this$recordId.equals(other$recordId)) return false;
        final Object this$borrowType = this.getBorrowType();
        final Object other$borrowType = other.getBorrowType();
        if (this$borrowType == null ? other$borrowType != null : !this$borrowType.equals(other$borrowType))
            return false;
        // Date.equals compares millisecond values, so two distinct Date objects for the same
        // instant count as equal here.
        final Object this$borrowDate = this.getBorrowDate();
        final Object other$borrowDate = other.getBorrowDate();
        if (this$borrowDate == null ? other$borrowDate != null : !this$borrowDate.equals(other$borrowDate))
            return false;
        final Object this$borrowUse = this.getBorrowUse();
        final Object other$borrowUse = other.getBorrowUse();
        if (this$borrowUse == null ? other$borrowUse != null : !this$borrowUse.equals(other$borrowUse))
            return false;
        final Object this$lastModifyUserId = this.getLastModifyUserId();
        final Object other$lastModifyUserId = other.getLastModifyUserId();
        if (this$lastModifyUserId == null ? other$lastModifyUserId != null : !this$lastModifyUserId.equals(other$lastModifyUserId))
            return false;
        final Object this$lastModifyTime = this.getLastModifyTime();
        final Object other$lastModifyTime = other.getLastModifyTime();
        if (this$lastModifyTime == null ? other$lastModifyTime != null : !this$lastModifyTime.equals(other$lastModifyTime))
            return false;
        final Object this$creatorUserId = this.getCreatorUserId();
        final Object other$creatorUserId = other.getCreatorUserId();
        if (this$creatorUserId == null ? other$creatorUserId != null : !this$creatorUserId.equals(other$creatorUserId))
            return false;
        final Object this$creatorTime = this.getCreatorTime();
        final Object other$creatorTime = other.getCreatorTime();
        if (this$creatorTime == null ? other$creatorTime != null : !this$creatorTime.equals(other$creatorTime))
            return false;
        final Object this$recordPosition = this.getRecordPosition();
        final Object other$recordPosition = other.getRecordPosition();
        // This is the last check; reaching return true means none of the 21 fields differed.
        if (this$recordPosition == null ? other$recordPosition != null : !this$recordPosition.equals(other$recordPosition))
            return false;
        return true;
    }

    /**
     * Returns true for this class and any subclass; a subclass that adds fields needs its own
     * override that demands its own type.
     */
    protected boolean canEqual(final Object other) {
        return other instanceof OaRecordBorrowEntity;
    }

    /**
     * Starts from 1, and for each field, in the same order as equals, multiplies by 59 and adds
     * the field's hash, or 43 when the field is null. Objects that are equal under equals
     * therefore get equal results, as HashMap requires.
     */
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        final Object $isStates = this.getIsStates();
        // Example: with isStates = 1 the first step gives 1 * 59 + 1 = 60, because
        // Integer.hashCode is the value itself. With isStates null it gives 1 * 59 + 43 = 102.
        result = result * PRIME + ($isStates == null ? 43 : $isStates.hashCode());
        final Object $isReturned = this.getIsReturned();
        result = result * PRIME + ($isReturned == null ? 43 : $isReturned.hashCode());
        final Object $number = this.getNumber();
        result = result * PRIME + ($number == null ? 43 : $number.hashCode());
        final Object $id = this.getId();
        // The arithmetic is plain int and wraps silently on overflow. The wrapped result is still
        // deterministic for the same field values, so wrapping does not break hashing.
        result = result * PRIME + ($id == null ? 43 : $id.hashCode());
        final Object $primaryId = this.getPrimaryId();
        result = result * PRIME + ($primaryId == null ? 43 : $primaryId.hashCode());
        final Object $recordName = this.getRecordName();
        result = result * PRIME + ($recordName == null ? 43 : $recordName.hashCode());
        final Object $choseType = this.getChoseType();
        result = result * PRIME + ($choseType == null ? 43 : $choseType.hashCode());
        final Object $subitemType = this.getSubitemType();
        result = result * PRIME + ($subitemType == null ? 43 : $subitemType.hashCode());
        final Object $subitemId = this.getSubitemId();
        result = result * PRIME + ($subitemId == null ? 43 : $subitemId.hashCode());
        final Object $fileName = this.getFileName();
        result = result * PRIME + ($fileName == null ? 43 : $fileName.hashCode());
        final Object $fileCode = this.getFileCode();
        result = result * PRIME + ($fileCode == null ? 43 : $fileCode.hashCode());
        final Object $procureCode = this.getProcureCode();
        result = result * PRIME + ($procureCode == null ? 43 : $procureCode.hashCode());
        final Object $recordId = this.getRecordId();
        result = result * PRIME + ($recordId == null ? 43 : $recordId.hashCode());
        final Object $borrowType = this.getBorrowType();
        result = result * PRIME + ($borrowType == null ? 43 : $borrowType.hashCode());
        final Object $borrowDate = this.getBorrowDate();
        result = result * PRIME + ($borrowDate == null ? 43 : $borrowDate.hashCode());
        final Object $borrowUse = this.getBorrowUse();
        result = result * PRIME + ($borrowUse == null ? 43 : $borrowUse.hashCode());
        final Object $lastModifyUserId = this.getLastModifyUserId();
        result = result * PRIME + ($lastModifyUserId == null ? 43 : $lastModifyUserId.hashCode());
        final Object $lastModifyTime = this.getLastModifyTime();
        result = result * PRIME + ($lastModifyTime == null ? 43 : $lastModifyTime.hashCode());
        final Object $creatorUserId = this.getCreatorUserId();
        result = result * PRIME + ($creatorUserId == null ? 43 : $creatorUserId.hashCode());
        final Object $creatorTime = this.getCreatorTime();
        result = result * PRIME + ($creatorTime == null ? 43 : $creatorTime.hashCode());
        final Object $recordPosition = this.getRecordPosition();
        result = result * PRIME + ($recordPosition == null ? 43 : $recordPosition.hashCode());
        return result;
    }

    /**
     * Lists all 21 fields in declaration order, which is not the order equals uses. Null fields
     * print as null, and dates print through Date.toString, which uses the JVM's default time
     * zone.
     */
    public String toString() {
        return "OaRecordBorrowEntity(id=" + this.getId() + ", primaryId=" + this.getPrimaryId() + ", recordName=" + this.getRecordName() + ", choseType=" + this.getChoseType() + ", subitemType=" + this.getSubitemType() + ", subitemId=" + this.getSubitemId() + ", fileName=" + this.getFileName() + ", fileCode=" + this.getFileCode() + ", procureCode=" + this.getProcureCode() + ", recordId=" + this.getRecordId() + ", borrowType=" + this.getBorrowType() + ", borrowDate=" + this.getBorrowDate() + ", borrowUse=" + this.getBorrowUse() + ", isStates=" + this.getIsStates() + ", isReturned=" + this.getIsReturned() + ", lastModifyUserId=" + this.getLastModifyUserId() + ", lastModifyTime=" + this.getLastModifyTime() + ", creatorUserId=" + this.getCreatorUserId() + ", creatorTime=" + this.getCreatorTime() + ", number=" + this.getNumber() + ", recordPosition=" + this.getRecordPosition() + ")";
    }
}
