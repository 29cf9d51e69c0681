/*
 * Maps one row of oa_record_borrow_primary to a mutable object for MyBatis-Plus. It holds an id, a
 * borrow-use text, a description and two creation audit values that auto-fill sets on insert. No
 * column is marked for update fill, so nothing here is filled automatically once the row exists.
 * equals, hashCode and toString cover all five fields.
 */
package com.zenrelix.oa.entity;

import com.baomidou.mybatisplus.annotation.FieldFill;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;

import java.util.Date;

@TableName("oa_record_borrow_primary")
public class OaRecordBorrowPrimaryEntity {

    /**
     * ID is the key column. No IdType is given, so a null id on insert is filled according to the
     * global id strategy.
     */
    @TableId("ID")
    private String id;

    @TableField("BORROW_USE")
    private String borrowUse;

    @TableField("DESCRIPTION")
    private String description;

    /**
     * Filled by MyBatis-Plus's insert fill only; unlike the borrow entity, this class has no
     * LAST_MODIFY pair to record later edits.
     */
    @TableField(value = "CREATOR_USER_ID",fill= FieldFill.INSERT)
    private String creatorUserId;

    @TableField(value = "CREATOR_TIME",fill= FieldFill.INSERT)
    private Date creatorTime;

    public String getId() {
        return this.id;
    }

    public String getBorrowUse() {
        return this.borrowUse;
    }

    public String getDescription() {
        return this.description;
    }

    public String getCreatorUserId() {
        return this.creatorUserId;
    }

    public Date getCreatorTime() {
        return this.creatorTime;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setBorrowUse(String borrowUse) {
        this.borrowUse = borrowUse;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setCreatorUserId(String creatorUserId) {
        this.creatorUserId = creatorUserId;
    }

    public void setCreatorTime(Date creatorTime) {
        this.creatorTime = creatorTime;
    }

    /**
     * Equal only when all five fields match, with null matching only null, so two objects with the
     * same id but different descriptions are unequal. The other side's canEqual keeps this
     * symmetric with subclasses.
     */
    public boolean equals(final Object o) {
        if (o == this) return true;
        if (!(o instanceof OaRecordBorrowPrimaryEntity)) return false;
        final OaRecordBorrowPrimaryEntity other = (OaRecordBorrowPrimaryEntity) o;
        if (!other.canEqual(this)) return false;
        final Object this$id = this.getId();
        final Object other$id = other.getId();
        if (this$id == null ? other$id != null : !this$id.equals(other$id)) return false;
        final Object this$borrowUse = this.getBorrowUse();
        final Object other$borrowUse = other.getBorrowUse();
        if (this$borrowUse == null ? other$borrowUse != null : !this$borrowUse.equals(other$borrowUse))
            return false;
        final Object this$description = this.getDescription();
        final Object other$description = other.getDescription();
        if (this$description == null ? other$description != null : !this$description.equals(other$description))
            return false;
        final Object this$creatorUserId = this.getCreatorUserId();
        final Object other$creatorUserId = other.getCreatorUserId();
        if (this$creatorUserId == null ? other$creatorUserId != null : !this$creatorUserId.equals(other$creatorUserId))
            return false;
        final Object this$creatorTime = this.getCreatorTime();
        final Object other$creatorTime = other.getCreatorTime();
        if (this$creatorTime == null ? other$creatorTime != null : !this$creatorTime.equals(other$creatorTime))
            return false;
        return true;
    }

    protected boolean canEqual(final Object other) {
        return other instanceof OaRecordBorrowPrimaryEntity;
    }

    /**
     * Uses the same 59/43 scheme as the borrow entity. With every field null the result is
     * ((((1*59+43)*59+43)*59+43)*59+43)*59+43 = 1244954382, which still fits in an int. Larger
     * string hashes make it wrap silently, which does not affect correctness.
     */
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        final Object $id = this.getId();
        result = result * PRIME + ($id == null ? 43 : $id.hashCode());
        final Object $borrowUse = this.getBorrowUse();
        result = result * PRIME + ($borrowUse == null ? 43 : $borrowUse.hashCode());
        final Object $description = this.getDescription();
        result = result * PRIME + ($description == null ? 43 : $description.hashCode());
        final Object $creatorUserId = this.getCreatorUserId();
        result = result * PRIME + ($creatorUserId == null ? 43 : $creatorUserId.hashCode());
        final Object $creatorTime = this.getCreatorTime();
        result = result * PRIME + ($creatorTime == null ? 43 : $creatorTime.hashCode());
        return result;
    }

    /**
     * Prints all five fields in declaration order; nulls appear as null and the date uses
     * Date.toString.
     */
    public String toString() {
        return "OaRecordBorrowPrimaryEntity(id=" + this.getId() + ", borrowUse=" + this.getBorrowUse() + ", description=" + this.getDescription() + ", creatorUserId=" + this.getCreatorUserId() + ", creatorTime=" + this.getCreatorTime() + ")";
    }
}
