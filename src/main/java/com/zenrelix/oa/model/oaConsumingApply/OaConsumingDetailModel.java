/*
 * Maps one detail line of a consuming application to and from JSON: material identity, quantity,
 * delivery contact, and plan and ERP references, with Lombok's @Data generating accessors, equals,
 * hashCode and toString.
 */
package com.zenrelix.oa.model.oaConsumingApply;

import com.fasterxml.jackson.annotation.JsonProperty;
import lombok.Data;

@Data
public class OaConsumingDetailModel {
    @JsonProperty("materialCode")
    private String materialCode;

    @JsonProperty("materialName")
    private String materialName;

    /**
     * A boxed Integer, so an absent or null JSON amount stays null rather than becoming zero.
     */
    @JsonProperty("amount")
    private Integer amount;

    @JsonProperty("address")
    private String address;

    @JsonProperty("trackingNumber")
    private String trackingNumber;

    @JsonProperty("liaison")
    private String liaison;

    @JsonProperty("liaisonPhone")
    private String liaisonPhone;

    @JsonProperty("materialBrand")
    private String materialBrand;

    @JsonProperty("materialModel")
    private String materialModel;

    @JsonProperty("planId")
    private String planId;

    @JsonProperty("erpMaterialId")
    private String erpMaterialId;

}
