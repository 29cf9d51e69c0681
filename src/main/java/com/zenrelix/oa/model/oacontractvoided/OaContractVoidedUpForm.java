/*
 * Update variant of the contract-voiding request, with the same workflow fields as the create form
 * plus an id.
 */
package com.zenrelix.oa.model.oacontractvoided;

import com.zenrelix.oa.entity.OaAttachmentEntity;
import com.zenrelix.workflow.engine.model.flowtask.FlowTaskRequest;
import com.fasterxml.jackson.annotation.JsonProperty;
import lombok.Data;

import java.util.List;
import java.util.Map;

@Data
public class OaContractVoidedUpForm extends FlowTaskRequest {
    private Map<String, List<String>> candidateList;

    private String id;
    @JsonProperty("contractId")
    private String contractId;
    @JsonProperty("voidedRemark")
    private String voidedRemark;
    @JsonProperty("voidedAttachmentList")
    private List<OaAttachmentEntity> voidedAttachmentList;


}
