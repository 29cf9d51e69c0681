/*
 * Holds one office facility repair request, together with the workflow task data it inherits from
 * FlowTaskRequest. Jackson maps each annotated field from the JSON key of the same name, and
 * Lombok @Data generates its accessors.
 */
package com.zenrelix.oa.model.oaofficefacilityrepair;

import com.zenrelix.workflow.engine.model.flowtask.FlowTaskRequest;
import com.fasterxml.jackson.annotation.JsonProperty;
import lombok.Data;

import java.util.List;
import java.util.Map;

@Data
public class OaOfficeFacilityRepairUpForm extends FlowTaskRequest {
    private String id;
    @JsonProperty("status")
    private Integer status;
    @JsonProperty("taskId")
    private String taskId;
    @JsonProperty("flowId")
    private String flowId;
    private Map<String, List<String>> candidateList;
    @JsonProperty("applyUserId")
    private String applyUserId;
    @JsonProperty("applyDeptId")
    private String applyDeptId;
    @JsonProperty("repairProject")
    private String repairProject;
    @JsonProperty("repairBrandModel")
    private String repairBrandModel;
    /**
     * A single string here, whereas the export model holds creation time as a list of strings.
     */
    @JsonProperty("creatorTime")
    private String creatorTime;
    @JsonProperty("repairAmount")
    private String repairAmount;
    @JsonProperty("description")
    private String description;
    @JsonProperty("creatorUserId")
    private String creatorUserId;
    @JsonProperty("lastModifyUserId")
    private String lastModifyUserId;
    @JsonProperty("lastModifyTime")
    private String lastModifyTime;
    @JsonProperty("handleDuration")
    private String handleDuration;
    @JsonProperty("repairParty")
    private String repairParty;
    @JsonProperty("rootCause")
    private String rootCause;
    @JsonProperty("isRepeatHappened")
    private String isRepeatHappened;
}
