/*
 * Holds the purchase form's business fields plus an id, but none of its status, flow, task,
 * template or candidate fields. Its detail rows use the same item model as the form.
 */
package com.zenrelix.oa.model.mjoaassetspurchase;

import com.fasterxml.jackson.annotation.JsonProperty;
import lombok.Data;

import java.util.List;

@Data
public class MjOaAssetsPurchaseInfoVO {
    @JsonProperty("id")
    private String id;
    @JsonProperty("creatorUserId")
    private String creatorUserId;
    @JsonProperty("creatorTime")
    private Long creatorTime;
    @JsonProperty("creatorDeptId")
    private String creatorDeptId;
    @JsonProperty("purchasePurpose")
    private String purchasePurpose;
    @JsonProperty("description")
    private String description;
    @JsonProperty("companyId")
    private String companyId;
    @JsonProperty("mjOaAssetsPurchaseDetailList")
    private List<MjOaAssetsPurchaseDetailModel> mjOaAssetsPurchaseDetailList;
}
