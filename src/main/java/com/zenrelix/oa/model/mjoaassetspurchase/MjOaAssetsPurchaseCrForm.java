/*
 * Holds an asset purchase request bound from JSON. It carries workflow fields (status, flow, task,
 * template and candidate lists) next to the creator, purpose, description and company, plus a list
 * of detail rows. Lombok @Data generates the accessors, equals, hashCode and toString.
 */
package com.zenrelix.oa.model.mjoaassetspurchase;

import com.fasterxml.jackson.annotation.JsonProperty;
import lombok.Data;

import java.util.List;
import java.util.Map;

@Data
public class MjOaAssetsPurchaseCrForm {
    @JsonProperty("status")
    private Integer status;
    @JsonProperty("flowId")
    private String flowId;
    @JsonProperty("taskId")
    private String taskId;
    @JsonProperty("templateId")
    private String templateId;
    private Map<String, List<String>> candidateList;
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
