/*
 * Holds eight string values that Jackson reads from or writes to JSON, each under a key identical
 * to its field name; no value is checked or converted.
 */
package com.zenrelix.quotation.model.oaSaleQuotationProfitDetailApply;

import com.fasterxml.jackson.annotation.JsonProperty;
import lombok.Data;

/**
 * Lombok supplies getters, equals, hashCode and toString, but because every setter is written out
 * below, Lombok generates no setter of its own.
 */
@Data
public class OaSaleQuotationProfitDetailApplyModel {
    @JsonProperty("optionType")
    private String optionType;
    @JsonProperty("optionId")
    private String optionId;
    @JsonProperty("optionValue")
    private String optionValue;
    @JsonProperty("optionStandard")
    private String optionStandard;
    @JsonProperty("description")
    private String description;
    @JsonProperty("type")
    private String type;
    @JsonProperty("companyId")
    private String companyId;
    @JsonProperty("customerId")
    private String customerId;

    /**
     * Jackson binds the incoming optionType key through this setter, and the same name on the
     * field keeps reading and writing under one key.
     */
    @JsonProperty("optionType")
    public void setOptionType(String optionType) {
        this.optionType = optionType;
    }

    @JsonProperty("optionId")
    public void setOptionId(String optionId) {
        this.optionId = optionId;
    }

    @JsonProperty("optionValue")
    public void setOptionValue(String optionValue) {
        this.optionValue = optionValue;
    }

    @JsonProperty("optionStandard")
    public void setOptionStandard(String optionStandard) {
        this.optionStandard = optionStandard;
    }

    @JsonProperty("description")
    public void setDescription(String description) {
        this.description = description;
    }

    @JsonProperty("type")
    public void setType(String type) {
        this.type = type;
    }

    @JsonProperty("companyId")
    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    @JsonProperty("customerId")
    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }
}
