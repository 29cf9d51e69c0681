/*
 * Holds one asset row inside a property disposal form, filled from JSON by Jackson through the
 * @JsonProperty keys. Lombok generates accessors.
 */
package com.zenrelix.oa.model.oapropertydisposalrelation;

import com.fasterxml.jackson.annotation.JsonProperty;
import lombok.Data;

import java.math.BigDecimal;

@Data
public class OaPropertyDisposalRelationModel {

    @JsonProperty("serialNumber")
    private String serialNumber;
    /**
     * Stored as a Long number, not a date type.
     */
    @JsonProperty("startDate")
    private Long startDate;
    /**
     * Kept as a String, so no numeric check happens here.
     */
    @JsonProperty("durableYears")
    private String durableYears;
    @JsonProperty("originalValue")
    private BigDecimal originalValue;
    @JsonProperty("inventarNummer")
    private String inventarNummer;
    @JsonProperty("assetType")
    private String assetType;
    @JsonProperty("propertyName")
    private String propertyName;
    @JsonProperty("accumulatedDepreciation")
    private BigDecimal accumulatedDepreciation;
    /**
     * Not derived here from originalValue and accumulatedDepreciation. Whatever value the JSON
     * carries is kept as is.
     */
    @JsonProperty("netWorth")
    private BigDecimal netWorth;
}
