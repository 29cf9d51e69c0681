/*
 * Maps a JSON object onto one asset record's fields through Jackson; each annotated field takes
 * the same-named key, and count and price arrive as strings, not numbers.
 */
package com.zenrelix.oa.model.mjoaassetslist;

import com.fasterxml.jackson.annotation.JsonProperty;
import lombok.Data;

@Data
public class MjOaAssetsListUpForm {
    private String id;

    //创建人
    @JsonProperty("creatorUserId")
    private String creatorUserId;

    //创建时间
    @JsonProperty("creatorTime")
    private String creatorTime;

    //资产名称
    @JsonProperty("assetsName")
    private String assetsName;

    //资产描述
    @JsonProperty("description")
    private String description;

    //在库数量
    @JsonProperty("assetsCount")
    private String assetsCount;

    //采购单价
    @JsonProperty("assetsPrice")
    private String assetsPrice;

    //排序
    @JsonProperty("sortCode")
    private String sortCode;

    @JsonProperty("enabledMark")
    private String enabledMark;

    @JsonProperty("assetsCode")
    private String assetsCode;
}
