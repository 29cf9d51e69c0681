/*
 * One asset row, used by both the form and the info view. Every field is a String, counts
 * included, so Jackson keeps them as text.
 */
package com.zenrelix.oa.model.mjoaassetsapply;

import com.fasterxml.jackson.annotation.JsonProperty;
import lombok.Data;

/**
 * No range or number format is enforced on the counts in this class.
 */
@Data
public class MjOaAssetsApplyDetailModel {
    /**
     * 资产名称
     */
    @JsonProperty("assetsName")
    private String assetsName;
    /**
     * 资产编码
     */
    @JsonProperty("assetsCode")
    private String assetsCode;
    /**
     * 资产数量
     */
    @JsonProperty("assetsCount")
    private String assetsCount;
    /**
     * 申请数量
     */
    @JsonProperty("applyCount")
    private String applyCount;
    /**
     * 描述
     */
    @JsonProperty("description")
    private String description;
    /**
     * 资产ID
     */
    @JsonProperty("assetsId")
    private String assetsId;

}
