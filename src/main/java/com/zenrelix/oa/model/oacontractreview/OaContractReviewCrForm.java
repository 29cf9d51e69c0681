/*
 * Carries a contract-review submission into the workflow engine, adding status, flow and task ids,
 * creator data, raw detail JSON and detail rows to the inherited task request.
 */
package com.zenrelix.oa.model.oacontractreview;

import com.zenrelix.workflow.engine.model.flowtask.FlowTaskRequest;
import com.fasterxml.jackson.annotation.JsonProperty;
import lombok.Data;

import java.util.List;
import java.util.Map;

@Data
public class OaContractReviewCrForm extends FlowTaskRequest {
    @JsonProperty("status")
    private Integer status;
   @JsonProperty("flowId")
    private String flowId;
    @JsonProperty("taskId")
    private String taskId;
    /**
     * Jackson still binds this under the key candidateList through its Lombok accessors, mapping
     * each key to a list of strings.
     */
    private Map<String, List<String>> candidateList;
    @JsonProperty("creatorUserId")
    private String creatorUserId;
    @JsonProperty("creatorTime")
    private String creatorTime;
    @JsonProperty("detailJson")
    private String detailJson;
    @JsonProperty("oaContractReviewDetailList")
    private List<OaContractReviewDetailModel> oaContractReviewDetailList;
}
