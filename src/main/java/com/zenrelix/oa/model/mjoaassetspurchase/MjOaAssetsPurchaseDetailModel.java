/*
 * Holds one line item of an asset purchase. Count, price and total are all kept as strings, so
 * nothing in this class computes or checks the total.
 */
package com.zenrelix.oa.model.mjoaassetspurchase;

import com.fasterxml.jackson.annotation.JsonProperty;
import lombok.Data;

@Data
public class MjOaAssetsPurchaseDetailModel {
    @JsonProperty("assetsName")
    private String assetsName;
    @JsonProperty("description")
    private String description;
    @JsonProperty("assetsCount")
    private String assetsCount;
    @JsonProperty("assetsPrice")
    private String assetsPrice;
    @JsonProperty("assetsTotal")
    private String assetsTotal;
    @JsonProperty("id")
    private String id;
    @JsonProperty("parentId")
    private String parentId;
}
