/*
 * Holds an id and an option type bound from JSON for an update request; equality, hashing and the
 * text form use exactly these two fields.
 */
package com.zenrelix.oa.model.oafeestatementtype;

import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * 对账方更新
 */
public class OaFeeStatementTypeUpForm {
    /**
     * id
     */
    private String id;
    /**
     * 选项类型
     */
    @JsonProperty("choseType")
    private String choseType;

    public String getId() {
        return id;
    }

    public String getChoseType() {
        return choseType;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * Annotating both the field and the setter pins the JSON key to choseType; id has no
     * annotation and binds through its default property name.
     */
    @JsonProperty("choseType")
    public void setChoseType(String choseType) {
        this.choseType = choseType;
    }

    /**
     * Equal when both id and choseType match, with null matching only null; canEqual is checked on
     * the other side so that a subclass can opt out.
     */
    @Override
    public boolean equals(final Object o) {
        if (o == this) return true;
        if (!(o instanceof OaFeeStatementTypeUpForm)) return false;
        final OaFeeStatementTypeUpForm other = (OaFeeStatementTypeUpForm) o;
        if (!other.canEqual(this)) return false;
        final Object this$id = this.getId();
        final Object other$id = other.getId();
        if (this$id == null ? other$id != null : !this$id.equals(other$id)) return false;
        final Object this$choseType = this.getChoseType();
        final Object other$choseType = other.getChoseType();
        if (this$choseType == null ? other$choseType != null : !this$choseType.equals(other$choseType)) return false;
        return true;
    }

    protected boolean canEqual(final Object other) {
        return other instanceof OaFeeStatementTypeUpForm;
    }

    @Override
    public int hashCode() {
        // With both fields null the hash is (1*59+43)*59+43 = 6061; changing either field after
        // the form is placed in a hash-based collection leaves it in the wrong bucket.
        final int PRIME = 59;
        int result = 1;
        final Object $id = this.getId();
        result = result * PRIME + ($id == null ? 43 : $id.hashCode());
        final Object $choseType = this.getChoseType();
        result = result * PRIME + ($choseType == null ? 43 : $choseType.hashCode());
        return result;
    }

    @Override
    public String toString() {
        return "OaFeeStatementTypeUpForm(id=" + this.getId() + ", choseType=" + this.getChoseType() + ")";
    }
}
