/*
 * Carries a cancel-orders request into the workflow: header fields plus material lines on top of
 * the inherited task request, with Lombok generating accessors and Jackson binding JSON keys.
 */
package com.zenrelix.oa.model.oacancelorders;

import com.zenrelix.workflow.engine.model.flowtask.FlowTaskRequest;
import com.fasterxml.jackson.annotation.JsonProperty;
import lombok.Data;

import java.util.List;
import java.util.Map;

@Data
public class OaCancelOrdersUpForm extends FlowTaskRequest {
    private String id;
    private Map<String,List<String>> candidateList;
    @JsonProperty("projectId")
    private String projectId;
    @JsonProperty("consumingId")
    private String consumingId;
    @JsonProperty("serialNumber")
    private String serialNumber;
    @JsonProperty("description")
    private String description;
    @JsonProperty("applyUserId")
    private String applyUserId;
    @JsonProperty("applyDate")
    private Long applyDate;
    /**
     * The JSON key differs from the field name, so the list binds only under oacancelordersList.
     */
    @JsonProperty("oacancelordersList")
    private List<OacancelOrdersDetailModel> cancelOrdersDetailList;


}
