/*
 * Holds one material line of a cancel request; Lombok generates accessors, equals, hashCode and
 * toString, and Jackson binds each field by its annotated key.
 */
package com.zenrelix.oa.model.oacancelorders;

import com.fasterxml.jackson.annotation.JsonProperty;
import lombok.Data;

@Data
public class OacancelOrdersDetailModel {
    @JsonProperty("materialCode")
    private String materialCode;
    @JsonProperty("materialName")
    private String materialName;
    @JsonProperty("materialBrand")
    private String materialBrand;
    @JsonProperty("materialModel")
    private String materialModel;
    @JsonProperty("returnAmount")
    private String returnAmount;
    /**
     * Jackson matches this key only as spelled here; being an Integer, it stays null when the key
     * is absent.
     */
    @JsonProperty("aleardyOut")
    private Integer aleardyOut;
    @JsonProperty("applyCode")
    private String applyCode;
    @JsonProperty("batch")
    private String batch;
    @JsonProperty("putStorageRecordId")
    private String putStorageRecordId;
}
