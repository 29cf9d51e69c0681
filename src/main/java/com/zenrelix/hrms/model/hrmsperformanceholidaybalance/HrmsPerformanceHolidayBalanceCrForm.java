/*
 * A mutable holder of eighteen String values that Jackson binds to and from JSON objects, each
 * under a key spelled exactly like its field. Input is filled through the annotated setters and
 * read back through the plain getters. equals, hashCode and toString each read all eighteen values
 * through those getters, so two forms with the same text in every slot count as equal and hash
 * alike. Nothing here parses, trims, checks or requires any value. Any value may stay null, and
 * JSON keys that are left out leave their fields null.
 */
package com.zenrelix.hrms.model.hrmsperformanceholidaybalance;

import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * Declared order of the fields is the order used by equals, hashCode and toString, so moving a
 * field changes both the hash value and the toString layout. A new field has to be added to all
 * three methods to keep equal forms hashing alike.
 */
public class HrmsPerformanceHolidayBalanceCrForm {

    /**
     * Kept as text like every other field, so an identifier that arrives as a JSON number depends
     * on Jackson's coercion settings rather than on anything in this class.
     */
    @JsonProperty("userid")
    private String userid;

    @JsonProperty("name")
    private String name;

    /**
     * Stored exactly as received; no date format is parsed or enforced here, so any string,
     * including an empty one, is accepted.
     */
    @JsonProperty("cdate")
    private String cdate;

    @JsonProperty("attrsValue")
    private String attrsValue;

    /**
     * First of four values that share the nj prefix (Begin, Add, Reduce, End). No code here
     * computes one from the others or checks that they agree, so callers must not assume they do.
     */
    @JsonProperty("njPeriodBegin")
    private String njPeriodBegin;

    @JsonProperty("njPeriodAdd")
    private String njPeriodAdd;

    @JsonProperty("njPeriodReduce")
    private String njPeriodReduce;

    @JsonProperty("njPeriodEnd")
    private String njPeriodEnd;

    /**
     * The txj group repeats the nj layout with the same four suffixes, and it has the same lack of
     * checks between them.
     */
    @JsonProperty("txjPeriodBegin")
    private String txjPeriodBegin;

    @JsonProperty("txjPeriodAdd")
    private String txjPeriodAdd;

    @JsonProperty("txjPeriodReduce")
    private String txjPeriodReduce;

    @JsonProperty("txjPeriodEnd")
    private String txjPeriodEnd;

    /**
     * Paired with txjTz and tqjTz as the Tz value of each prefix group; all three are separate
     * strings with no link to the period values.
     */
    @JsonProperty("njTz")
    private String njTz;

    @JsonProperty("txjTz")
    private String txjTz;

    /**
     * The tqj group has only Begin, Reduce and Add, with no End field, and is declared with Reduce
     * before Add. That order is kept in equals, hashCode and toString.
     */
    @JsonProperty("tqjPeriodBegin")
    private String tqjPeriodBegin;

    @JsonProperty("tqjPeriodReduce")
    private String tqjPeriodReduce;

    @JsonProperty("tqjPeriodAdd")
    private String tqjPeriodAdd;

    @JsonProperty("tqjTz")
    private String tqjTz;

    /**
     * Getters return the stored reference unchanged. Because equals, hashCode and toString call
     * these getters rather than reading the fields, a subclass that overrides a getter also
     * changes those three results.
     */
    public String getUserid() {
        return userid;
    }

    public String getName() {
        return name;
    }

    public String getCdate() {
        return cdate;
    }

    public String getAttrsValue() {
        return attrsValue;
    }

    public String getNjPeriodBegin() {
        return njPeriodBegin;
    }

    public String getNjPeriodAdd() {
        return njPeriodAdd;
    }

    public String getNjPeriodReduce() {
        return njPeriodReduce;
    }

    public String getNjPeriodEnd() {
        return njPeriodEnd;
    }

    public String getTxjPeriodBegin() {
        return txjPeriodBegin;
    }

    public String getTxjPeriodAdd() {
        return txjPeriodAdd;
    }

    public String getTxjPeriodReduce() {
        return txjPeriodReduce;
    }

    public String getTxjPeriodEnd() {
        return txjPeriodEnd;
    }

    public String getNjTz() {
        return njTz;
    }

    public String getTxjTz() {
        return txjTz;
    }

    public String getTqjPeriodBegin() {
        return tqjPeriodBegin;
    }

    public String getTqjPeriodReduce() {
        return tqjPeriodReduce;
    }

    public String getTqjPeriodAdd() {
        return tqjPeriodAdd;
    }

    public String getTqjTz() {
        return tqjTz;
    }

    /**
     * Setters carry the same key as their field, so Jackson writes incoming values through them.
     * Each one simply assigns, and null or empty input is stored as given.
     */
    @JsonProperty("userid")
    public void setUserid(String userid) {
        this.userid = userid;
    }

    @JsonProperty("name")
    public void setName(String name) {
        this.name = name;
    }

    @JsonProperty("cdate")
    public void setCdate(String cdate) {
        this.cdate = cdate;
    }

    @JsonProperty("attrsValue")
    public void setAttrsValue(String attrsValue) {
        this.attrsValue = attrsValue;
    }

    @JsonProperty("njPeriodBegin")
    public void setNjPeriodBegin(String njPeriodBegin) {
        this.njPeriodBegin = njPeriodBegin;
    }

    @JsonProperty("njPeriodAdd")
    public void setNjPeriodAdd(String njPeriodAdd) {
        this.njPeriodAdd = njPeriodAdd;
    }

    @JsonProperty("njPeriodReduce")
    public void setNjPeriodReduce(String njPeriodReduce) {
        this.njPeriodReduce = njPeriodReduce;
    }

    @JsonProperty("njPeriodEnd")
    public void setNjPeriodEnd(String njPeriodEnd) {
        this.njPeriodEnd = njPeriodEnd;
    }

    @JsonProperty("txjPeriodBegin")
    public void setTxjPeriodBegin(String txjPeriodBegin) {
        this.txjPeriodBegin = txjPeriodBegin;
    }

    @JsonProperty("txjPeriodAdd")
    public void setTxjPeriodAdd(String txjPeriodAdd) {
        this.txjPeriodAdd = txjPeriodAdd;
    }

    @JsonProperty("txjPeriodReduce")
    public void setTxjPeriodReduce(String txjPeriodReduce) {
        this.txjPeriodReduce = txjPeriodReduce;
    }

    @JsonProperty("txjPeriodEnd")
    public void setTxjPeriodEnd(String txjPeriodEnd) {
        this.txjPeriodEnd = txjPeriodEnd;
    }

    @JsonProperty("njTz")
    public void setNjTz(String njTz) {
        this.njTz = njTz;
    }

    @JsonProperty("txjTz")
    public void setTxjTz(String txjTz) {
        this.txjTz = txjTz;
    }

    @JsonProperty("tqjPeriodBegin")
    public void setTqjPeriodBegin(String tqjPeriodBegin) {
        this.tqjPeriodBegin = tqjPeriodBegin;
    }

    @JsonProperty("tqjPeriodReduce")
    public void setTqjPeriodReduce(String tqjPeriodReduce) {
        this.tqjPeriodReduce = tqjPeriodReduce;
    }

    @JsonProperty("tqjPeriodAdd")
    public void setTqjPeriodAdd(String tqjPeriodAdd) {
        this.tqjPeriodAdd = tqjPeriodAdd;
    }

    @JsonProperty("tqjTz")
    public void setTqjTz(String tqjTz) {
        this.tqjTz = tqjTz;
    }

    @Override
    public boolean equals(final Object o) {
        if (o == this) return true;
        if (!(o instanceof HrmsPerformanceHolidayBalanceCrForm)) return false;
        final HrmsPerformanceHolidayBalanceCrForm other = (HrmsPerformanceHolidayBalanceCrForm) o;
        // Asking the other object's canEqual keeps equality symmetric. A subclass that overrides
        // canEqual to accept only its own type will reject a plain form, whichever side the call
        // starts from.
        if (!other.canEqual(this)) return false;
        final Object this$userid = this.getUserid();
        final Object other$userid = other.getUserid();
        if (this$userid == null ? other$userid != null : !this$userid.equals(other$userid)) return false;
        final Object this$name = this.getName();
        final Object other$name = other.getName();
        if (this$name == null ? other$name != null : !this$name.equals(other$name)) return false;
        final Object this$cdate = this.getCdate();
        final Object other$cdate = other.getCdate();
        if (this$cdate == null ? other$cdate != null : !this$cdate.equals(other$cdate)) return false;
        final Object this$attrsValue = this.getAttrsValue();
        final Object other$attrsValue = other.getAttrsValue();
        if (this$attrsValue == null ? other$attrsValue != null : !this$attrsValue.equals(other$attrsValue)) return false;
        final Object this$njPeriodBegin = this.getNjPeriodBegin();
        final Object other$njPeriodBegin = other.getNjPeriodBegin();
        if (this$njPeriodBegin == null ? other$njPeriodBegin != null : !this$njPeriodBegin.equals(other$njPeriodBegin)) return false;
        final Object this$njPeriodAdd = this.getNjPeriodAdd();
        final Object other$njPeriodAdd = other.getNjPeriodAdd();
        if (this$njPeriodAdd == null ? other$njPeriodAdd != null : !this$njPeriodAdd.equals(other$njPeriodAdd)) return false;
        final Object this$njPeriodReduce = this.getNjPeriodReduce();
        final Object other$njPeriodReduce = other.getNjPeriodReduce();
        if (this$njPeriodReduce == null ? other$njPeriodReduce != null : !this$njPeriodReduce.equals(other$njPeriodReduce)) return false;
        final Object this$njPeriodEnd = this.getNjPeriodEnd();
        final Object other$njPeriodEnd = other.getNjPeriodEnd();
        if (this$njPeriodEnd == null ? other$njPeriodEnd != null : !this$njPeriodEnd.equals(other$njPeriodEnd)) return false;
        final Object this$txjPeriodBegin = this.getTxjPeriodBegin();
        final Object other$txjPeriodBegin = other.getTxjPeriodBegin();
        if (this$txjPeriodBegin == null ? other$txjPeriodBegin != null : !this$txjPeriodBegin.equals(other$txjPeriodBegin)) return false;
        final Object this$txjPeriodAdd = this.getTxjPeriodAdd();
        final Object other$txjPeriodAdd = other.getTxjPeriodAdd();
        if (this$txjPeriodAdd == null ? other$txjPeriodAdd != null : !this$txjPeriodAdd.equals(other$txjPeriodAdd)) return false;
        final Object this$txjPeriodReduce = this.getTxjPeriodReduce();
        final Object other$txjPeriodReduce = other.getTxjPeriodReduce();
        if (this$txjPeriodReduce == null ? other$txjPeriodReduce != null : !this$txjPeriodReduce.equals(other$txjPeriodReduce)) return false;
        final Object this$txjPeriodEnd = this.getTxjPeriodEnd();
        final Object other$txjPeriodEnd = other.getTxjPeriodEnd();
        if (this$txjPeriodEnd == null ? other$txjPeriodEnd != null : !this$txjPeriodEnd.equals(other$txjPeriodEnd)) return false;
        final Object this$njTz = this.getNjTz();
        final Object other$njTz = other.getNjTz();
        if (this$njTz == null ? other$njTz != null : !this$njTz.equals(other$njTz)) return false;
        final Object this$txjTz = this.getTxjTz();
        final Object other$txjTz = other.getTxjTz();
        if (this$txjTz == null ? other$txjTz != null : !this$txjTz.equals(other$txjTz)) return false;
        final Object this$tqjPeriodBegin = this.getTqjPeriodBegin();
        final Object other$tqjPeriodBegin = other.getTqjPeriodBegin();
        if (this$tqjPeriodBegin == null ? other$tqjPeriodBegin != null : !this$tqjPeriodBegin.equals(other$tqjPeriodBegin)) return false;
        final Object this$tqjPeriodReduce = this.getTqjPeriodReduce();
        final Object other$tqjPeriodReduce = other.getTqjPeriodReduce();
        if (this$tqjPeriodReduce == null ? other$tqjPeriodReduce != null : !this$tqjPeriodReduce.equals(other$tqjPeriodReduce)) return false;
        final Object this$tqjPeriodAdd = this.getTqjPeriodAdd();
        final Object other$tqjPeriodAdd = other.getTqjPeriodAdd();
        if (this$tqjPeriodAdd == null ? other$tqjPeriodAdd != null : !this$tqjPeriodAdd.equals(other$tqjPeriodAdd)) return false;
        final Object this$tqjTz = this.getTqjTz();
        final Object other$tqjTz = other.getTqjTz();
        if (this$tqjTz == null ? other$tqjTz != null : !this$tqjTz.equals(other$tqjTz)) return false;
        return true;
    }

    /**
     * Returns true for this class and any subclass that does not override it. Only equals calls
     * it, from the other object's side.
     */
    protected boolean canEqual(final Object other) {
        return other instanceof HrmsPerformanceHolidayBalanceCrForm;
    }

    @Override
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        final Object $userid = this.getUserid();
        result = result * PRIME + ($userid == null ? 43 : $userid.hashCode());
        final Object $name = this.getName();
        result = result * PRIME + ($name == null ? 43 : $name.hashCode());
        final Object $cdate = this.getCdate();
        result = result * PRIME + ($cdate == null ? 43 : $cdate.hashCode());
        final Object $attrsValue = this.getAttrsValue();
        result = result * PRIME + ($attrsValue == null ? 43 : $attrsValue.hashCode());
        final Object $njPeriodBegin = this.getNjPeriodBegin();
        result = result * PRIME + ($njPeriodBegin == null ? 43 : $njPeriodBegin.hashCode());
        final Object $njPeriodAdd = this.getNjPeriodAdd();
        result = result * PRIME + ($njPeriodAdd == null ? 43 : $njPeriodAdd.hashCode());
        final Object $njPeriodReduce = this.getNjPeriodReduce();
        result = result * PRIME + ($njPeriodReduce == null ? 43 : $njPeriodReduce.hashCode());
        final Object $njPeriodEnd = this.getNjPeriodEnd();
        result = result * PRIME + ($njPeriodEnd == null ? 43 : $njPeriodEnd.hashCode());
        final Object $txjPeriodBegin = this.getTxjPeriodBegin();
        result = result * PRIME + ($txjPeriodBegin == null ? 43 : $txjPeriodBegin.hashCode());
        final Object $txjPeriodAdd = this.getTxjPeriodAdd();
        result = result * PRIME + ($txjPeriodAdd == null ? 43 : $txjPeriodAdd.hashCode());
        final Object $txjPeriodReduce = this.getTxjPeriodReduce();
        result = result * PRIME + ($txjPeriodReduce == null ? 43 : $txjPeriodReduce.hashCode());
        final Object $txjPeriodEnd = this.getTxjPeriodEnd();
        result = result * PRIME + ($txjPeriodEnd == null ? 43 : $txjPeriodEnd.hashCode());
        final Object $njTz = this.getNjTz();
        result = result * PRIME + ($njTz == null ? 43 : $njTz.hashCode());
        final Object $txjTz = this.getTxjTz();
        result = result * PRIME + ($txjTz == null ? 43 : $txjTz.hashCode());
        final Object $tqjPeriodBegin = this.getTqjPeriodBegin();
        result = result * PRIME + ($tqjPeriodBegin == null ? 43 : $tqjPeriodBegin.hashCode());
        final Object $tqjPeriodReduce = this.getTqjPeriodReduce();
        result = result * PRIME + ($tqjPeriodReduce == null ? 43 : $tqjPeriodReduce.hashCode());
        final Object $tqjPeriodAdd = this.getTqjPeriodAdd();
        result = result * PRIME + ($tqjPeriodAdd == null ? 43 : $tqjPeriodAdd.hashCode());
        final Object $tqjTz = this.getTqjTz();
        result = result * PRIME + ($tqjTz == null ? 43 : $tqjTz.hashCode());
        return result;
    }

    @Override
    public String toString() {
        // Lists every field in declared order as name=value. String concatenation renders a null
        // value as the word null, so a null field and a field holding the text "null" print the
        // same way.
        return "HrmsPerformanceHolidayBalanceCrForm(userid=" + this.getUserid() + ", name=" + this.getName() + ", cdate=" + this.getCdate() + ", attrsValue=" + this.getAttrsValue() + ", njPeriodBegin=" + this.getNjPeriodBegin() + ", njPeriodAdd=" + this.getNjPeriodAdd() + ", njPeriodReduce=" + this.getNjPeriodReduce() + ", njPeriodEnd=" + this.getNjPeriodEnd() + ", txjPeriodBegin=" + this.getTxjPeriodBegin() + ", txjPeriodAdd=" + this.getTxjPeriodAdd() + ", txjPeriodReduce=" + this.getTxjPeriodReduce() + ", txjPeriodEnd=" + this.getTxjPeriodEnd() + ", njTz=" + this.getNjTz() + ", txjTz=" + this.getTxjTz() + ", tqjPeriodBegin=" + this.getTqjPeriodBegin() + ", tqjPeriodReduce=" + this.getTqjPeriodReduce() + ", tqjPeriodAdd=" + this.getTqjPeriodAdd() + ", tqjTz=" + this.getTqjTz() + ")";
    }
}
