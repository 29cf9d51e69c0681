/*
 * Jackson binds the workflow request body for submitting a property disposal into this form: the
 * inherited FlowTaskRequest fields, the disposal header fields and a list of asset rows. Lombok
 * @Data generates the accessors.
 */
package com.zenrelix.oa.model.oapropertydisposal;

import com.zenrelix.oa.model.oapropertydisposalrelation.OaPropertyDisposalRelationModel;
import com.zenrelix.workflow.engine.model.flowtask.FlowTaskRequest;
import com.fasterxml.jackson.annotation.JsonProperty;
import lombok.Data;

import java.util.List;
import java.util.Map;

@Data
public class OaPropertyDisposalUpForm extends FlowTaskRequest{
    private String id;
    private Map<String, List<String>> candidateList;
    @JsonProperty("applyDate")
    private String applyDate;
    @JsonProperty("department")
    private String department;
    @JsonProperty("disposalReason")
    private String disposalReason;
    @JsonProperty("departmentCommon")
    private String departmentCommon;
    /**
     * Each array element becomes one OaPropertyDisposalRelationModel row. The JSON key is the
     * all-lowercase name, not camel case.
     */
    @JsonProperty("oapropertydisposalList")
    private List<OaPropertyDisposalRelationModel> oapropertydisposalList;
}
