/*
 * Request body for starting a contract-voiding workflow task. It adds the contract id, voiding
 * remark and attachment list to the workflow task request, and Lombok @Data generates accessors,
 * equals, hashCode and toString.
 */
package com.zenrelix.oa.model.oacontractvoided;

import com.zenrelix.oa.entity.OaAttachmentEntity;
import com.zenrelix.workflow.engine.model.flowtask.FlowTaskRequest;
import com.fasterxml.jackson.annotation.JsonProperty;
import lombok.Data;

import java.util.List;
import java.util.Map;

@Data
public class OaContractVoidedCrForm extends FlowTaskRequest {
    private Map<String, List<String>> candidateList;

    @JsonProperty("contractId")
    private String contractId;
    @JsonProperty("voidedRemark")
    private String voidedRemark;
    @JsonProperty("voidedAttachmentList")
    private List<OaAttachmentEntity> voidedAttachmentList;


}
