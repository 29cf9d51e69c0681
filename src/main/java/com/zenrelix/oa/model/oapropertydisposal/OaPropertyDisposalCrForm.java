/*
 * Defines the request body for a property disposal workflow task. It adds the application fields
 * and the disposal relation rows to FlowTaskRequest.
 */
package com.zenrelix.oa.model.oapropertydisposal;

import com.zenrelix.oa.model.oapropertydisposalrelation.OaPropertyDisposalRelationModel;
import com.zenrelix.workflow.engine.model.flowtask.FlowTaskRequest;
import com.fasterxml.jackson.annotation.JsonProperty;
import lombok.Data;

import java.util.List;
import java.util.Map;

/**
 * By Lombok's default, the generated equals and hashCode cover only the fields declared here, not
 * those inherited from FlowTaskRequest.
 */
@Data
public class OaPropertyDisposalCrForm extends FlowTaskRequest {

    private Map<String, List<String>> candidateList;

    /** 申请日期 **/
    @JsonProperty("applyDate")
    private String applyDate;
    /** 部门 **/
    @JsonProperty("department")
    private String department;
    /** 资产处置原因 **/
    @JsonProperty("disposalReason")
    private String disposalReason;
    /** 共同部门 **/
    @JsonProperty("departmentCommon")
    private String departmentCommon;
    @JsonProperty("oapropertydisposalList")
    private List<OaPropertyDisposalRelationModel> oapropertydisposalList;
}
