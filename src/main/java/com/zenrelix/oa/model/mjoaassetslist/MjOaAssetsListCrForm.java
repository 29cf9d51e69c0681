/*
 * Holds the input for creating an asset list entry, bound from the named JSON properties with
 * accessors from Lombok @Data. Every field, including count, price and creation time, is a String,
 * so this class does no number or date parsing.
 */
package com.zenrelix.oa.model.mjoaassetslist;

import com.fasterxml.jackson.annotation.JsonProperty;
import lombok.Data;

@Data
public class MjOaAssetsListCrForm {

    @JsonProperty("creatorUserId")
    private String creatorUserId;

    @JsonProperty("creatorTime")
    private String creatorTime;

    @JsonProperty("assetsName")
    private String assetsName;

    @JsonProperty("description")
    private String description;

    @JsonProperty("assetsCount")
    private String assetsCount;

    @JsonProperty("assetsPrice")
    private String assetsPrice;

    @JsonProperty("sortCode")
    private String sortCode;

    @JsonProperty("enabledMark")
    private String enabledMark;

    @JsonProperty("assetsCode")
    private String assetsCode;

}
