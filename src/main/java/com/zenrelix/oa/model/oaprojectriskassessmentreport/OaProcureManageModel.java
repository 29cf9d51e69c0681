/*
 * Holds one row of contract and procurement figures, with every value kept as a String, so amounts
 * and ratios arrive and leave exactly as written, with no parsing or rounding. Jackson fills the
 * object through the setters and reads it through the getters, using the JSON key named in each
 * @JsonProperty. equals, hashCode and toString all cover the same ten fields, so two instances
 * with matching strings count as the same value in sets and map keys. Nothing checks the values,
 * and any field may be null.
 */
package com.zenrelix.oa.model.oaprojectriskassessmentreport;

import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * Mutable bean with a no-argument constructor and one setter per field, which is the shape Jackson
 * needs to build it from JSON.
 */
public class OaProcureManageModel {
    @JsonProperty("contractCode")
    private String contractCode;
    @JsonProperty("contractName")
    private String contractName;
    /**
     * Amounts and ratios are strings, so "100" and "100.00" count as different values in equals
     * and hashCode.
     */
    @JsonProperty("contractAmount")
    private String contractAmount;
    @JsonProperty("returnAmount")
    private String returnAmount;
    @JsonProperty("projectRatio")
    private String projectRatio;
    @JsonProperty("procureCode")
    private String procureCode;
    @JsonProperty("supplierName")
    private String supplierName;
    @JsonProperty("procureAmount")
    private String procureAmount;
    @JsonProperty("accumulatePaymentAmount")
    private String accumulatePaymentAmount;
    /**
     * A field is only the ratio text as supplied; nothing here works it out from
     * accumulatePaymentAmount and procureAmount.
     */
    @JsonProperty("accumulatePaymentAmountRatio")
    private String accumulatePaymentAmountRatio;

    public String getContractCode() {
        return contractCode;
    }

    public String getContractName() {
        return contractName;
    }

    public String getContractAmount() {
        return contractAmount;
    }

    public String getReturnAmount() {
        return returnAmount;
    }

    public String getProjectRatio() {
        return projectRatio;
    }

    public String getProcureCode() {
        return procureCode;
    }

    public String getSupplierName() {
        return supplierName;
    }

    public String getProcureAmount() {
        return procureAmount;
    }

    public String getAccumulatePaymentAmount() {
        return accumulatePaymentAmount;
    }

    public String getAccumulatePaymentAmountRatio() {
        return accumulatePaymentAmountRatio;
    }

    /**
     * The setter repeats the field's key, so if a JSON key is renamed, change both annotations to
     * keep field and setter on one property.
     */
    @JsonProperty("contractCode")
    public void setContractCode(String contractCode) {
        this.contractCode = contractCode;
    }

    @JsonProperty("contractName")
    public void setContractName(String contractName) {
        this.contractName = contractName;
    }

    @JsonProperty("contractAmount")
    public void setContractAmount(String contractAmount) {
        this.contractAmount = contractAmount;
    }

    @JsonProperty("returnAmount")
    public void setReturnAmount(String returnAmount) {
        this.returnAmount = returnAmount;
    }

    @JsonProperty("projectRatio")
    public void setProjectRatio(String projectRatio) {
        this.projectRatio = projectRatio;
    }

    @JsonProperty("procureCode")
    public void setProcureCode(String procureCode) {
        this.procureCode = procureCode;
    }

    @JsonProperty("supplierName")
    public void setSupplierName(String supplierName) {
        this.supplierName = supplierName;
    }

    @JsonProperty("procureAmount")
    public void setProcureAmount(String procureAmount) {
        this.procureAmount = procureAmount;
    }

    @JsonProperty("accumulatePaymentAmount")
    public void setAccumulatePaymentAmount(String accumulatePaymentAmount) {
        this.accumulatePaymentAmount = accumulatePaymentAmount;
    }

    @JsonProperty("accumulatePaymentAmountRatio")
    public void setAccumulatePaymentAmountRatio(String accumulatePaymentAmountRatio) {
        this.accumulatePaymentAmountRatio = accumulatePaymentAmountRatio;
    }

    /**
     * Compares all ten fields in declaration order and stops at the first mismatch; a field that
     * is null on both sides counts as equal.
     */
    @Override
    public boolean equals(Object o) {
        if(o == this) return true;
        if(!(o instanceof OaProcureManageModel)) return false;
        OaProcureManageModel other = (OaProcureManageModel) o;
        // Asking the other object's canEqual keeps equals symmetric when a subclass overrides
        // canEqual to reject plain instances of this class.
        if(!other.canEqual(this))
            return false;
        Object this$contractCode = getContractCode();
        Object other$contractCode = other.getContractCode();
        // If this side is null, the fields match only when the other is null too; otherwise
        // String.equals decides, so case and spacing count.
        if(this$contractCode == null ? other$contractCode != null : !this$contractCode.equals(other$contractCode))
            return false;
        Object this$contractName = getContractName();
        Object other$contractName = other.getContractName();
        if(this$contractName == null ? other$contractName != null : !this$contractName.equals(other$contractName))
            return false;
        Object this$contractAmount = getContractAmount();
        Object other$contractAmount = other.getContractAmount();
        if(this$contractAmount == null ? other$contractAmount != null : !this$contractAmount.equals(other$contractAmount))
            return false;
        Object this$returnAmount = getReturnAmount();
        Object other$returnAmount = other.getReturnAmount();
        if(this$returnAmount == null ? other$returnAmount != null : !this$returnAmount.equals(other$returnAmount))
            return false;
        Object this$projectRatio = getProjectRatio();
        Object other$projectRatio = other.getProjectRatio();
        if(this$projectRatio == null ? other$projectRatio != null : !this$projectRatio.equals(other$projectRatio))
            return false;
        Object this$procureCode = getProcureCode();
        Object other$procureCode = other.getProcureCode();
        if(this$procureCode == null ? other$procureCode != null : !this$procureCode.equals(other$procureCode))
            return false;
        Object this$supplierName = getSupplierName();
        Object other$supplierName = other.getSupplierName();
        if(this$supplierName == null ? other$supplierName != null : !this$supplierName.equals(other$supplierName))
            return false;
        Object this$procureAmount = getProcureAmount();
        Object other$procureAmount = other.getProcureAmount();
        if(this$procureAmount == null ? other$procureAmount != null : !this$procureAmount.equals(other$procureAmount))
            return false;
        Object this$accumulatePaymentAmount = getAccumulatePaymentAmount();
        Object other$accumulatePaymentAmount = other.getAccumulatePaymentAmount();
        if(this$accumulatePaymentAmount == null ? other$accumulatePaymentAmount != null : !this$accumulatePaymentAmount.equals(other$accumulatePaymentAmount))
            return false;
        Object this$accumulatePaymentAmountRatio = getAccumulatePaymentAmountRatio();
        Object other$accumulatePaymentAmountRatio = other.getAccumulatePaymentAmountRatio();
        if(this$accumulatePaymentAmountRatio == null ? other$accumulatePaymentAmountRatio != null : !this$accumulatePaymentAmountRatio.equals(other$accumulatePaymentAmountRatio))
            return false;
        // Reached only when all ten pairs matched.
        return true;
    }

    /**
     * A subclass that adds fields to equals should override this to accept only its own type, or
     * base and subclass objects could compare equal one way only.
     */
    protected boolean canEqual(Object other) {
        return other instanceof OaProcureManageModel;
    }

    @Override
    public int hashCode() {
        // Mixes the same fields that equals compares, so equal objects always get equal hash
        // codes.
        int PRIME = 59;
        // Example with every field null: 1*59+43 = 102 after the first field, then 102*59+43 =
        // 6061 after the second, and so on for the remaining eight.
        int result = 1;
        Object $contractCode = getContractCode();
        // A null field adds the constant 43 in place of a hash; int overflow wraps silently, and
        // that is harmless for hashing.
        result = result * PRIME + ($contractCode == null ? 43 : $contractCode.hashCode());
        Object $contractName = getContractName();
        result = result * PRIME + ($contractName == null ? 43 : $contractName.hashCode());
        Object $contractAmount = getContractAmount();
        result = result * PRIME + ($contractAmount == null ? 43 : $contractAmount.hashCode());
        Object $returnAmount = getReturnAmount();
        result = result * PRIME + ($returnAmount == null ? 43 : $returnAmount.hashCode());
        Object $projectRatio = getProjectRatio();
        result = result * PRIME + ($projectRatio == null ? 43 : $projectRatio.hashCode());
        Object $procureCode = getProcureCode();
        result = result * PRIME + ($procureCode == null ? 43 : $procureCode.hashCode());
        Object $supplierName = getSupplierName();
        result = result * PRIME + ($supplierName == null ? 43 : $supplierName.hashCode());
        Object $procureAmount = getProcureAmount();
        result = result * PRIME + ($procureAmount == null ? 43 : $procureAmount.hashCode());
        Object $accumulatePaymentAmount = getAccumulatePaymentAmount();
        result = result * PRIME + ($accumulatePaymentAmount == null ? 43 : $accumulatePaymentAmount.hashCode());
        Object $accumulatePaymentAmountRatio = getAccumulatePaymentAmountRatio();
        result = result * PRIME + ($accumulatePaymentAmountRatio == null ? 43 : $accumulatePaymentAmountRatio.hashCode());
        // Every getter is called again, so changing a field after the object is stored in a
        // HashSet or HashMap key makes it unfindable there.
        return result;
    }

    @Override
    public String toString() {
        // Null fields print as "null", and amounts appear exactly as stored, so this text shows
        // the raw strings when logged.
        return "OaProcureManageModel(contractCode=" + getContractCode() + ", contractName=" + getContractName() + ", contractAmount=" + getContractAmount() + ", returnAmount=" + getReturnAmount() + ", projectRatio=" + getProjectRatio() + ", procureCode=" + getProcureCode() + ", supplierName=" + getSupplierName() + ", procureAmount=" + getProcureAmount() + ", accumulatePaymentAmount=" + getAccumulatePaymentAmount() + ", accumulatePaymentAmountRatio=" + getAccumulatePaymentAmountRatio() + ")";
    }
}
