/*
 * Carries one contract review record to and from JSON: creator data, a creation date, a detail
 * JSON string and a list of detail models. These sit beside the workflow task request fields it
 * inherits.
 */
package com.zenrelix.oa.model.oacontractreview;

import com.zenrelix.workflow.engine.model.flowtask.FlowTaskRequest;
import com.fasterxml.jackson.annotation.JsonFormat;
import com.fasterxml.jackson.annotation.JsonProperty;
import lombok.Data;

import java.util.Date;
import java.util.List;

@Data
public class OaContractReviewInfoVO extends FlowTaskRequest {
    @JsonProperty("id")
    private String id;

    @JsonProperty("creatorUserId")
    private String creatorUserId;

    @JsonProperty("creatorUserName")
    private String creatorUserName;

    /**
     * Read and written as yyyy-MM-dd in GMT+8, so any time of day is dropped in JSON.
     */
    @JsonProperty("creatorTime")
    @JsonFormat(pattern = "yyyy-MM-dd", timezone = "GMT+8")
    private Date creatorTime;

    @JsonProperty("detailJson")
    private String detailJson;

    @JsonProperty("oaContractReviewDetailList")
    private List<OaContractReviewDetailModel> oaContractReviewDetailList;

}
