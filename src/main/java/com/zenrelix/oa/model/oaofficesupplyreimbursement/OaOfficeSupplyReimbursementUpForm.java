/*
 * Holds an office supply reimbursement update request, inheriting workflow task fields from
 * FlowTaskRequest; Lombok's @Data generates the accessors that Jackson binds JSON keys through.
 */
package com.zenrelix.oa.model.oaofficesupplyreimbursement;

import com.zenrelix.workflow.engine.model.flowtask.FlowTaskRequest;
import com.fasterxml.jackson.annotation.JsonProperty;
import lombok.Data;

import java.util.List;
import java.util.Map;

@Data
public class OaOfficeSupplyReimbursementUpForm extends FlowTaskRequest {
    /**
     * No JsonProperty here; Jackson still binds the key id through the generated accessors.
     */
    private String id;
    private Map<String, List<String>> candidateList; //流程节点接受人员;
    @JsonProperty("applicantName")
    private String applicantName;
    @JsonProperty("applicationDate")
    private String applicationDate;
    @JsonProperty("applicationDept")
    private String applicationDept;
    @JsonProperty("applicationId")
    private String applicationId;
    /**
     * Held as text, so no numeric parsing or range check happens in this form.
     */
    @JsonProperty("reimbursementAmount")
    private String reimbursementAmount;
    @JsonProperty("reimbursementReason")
    private String reimbursementReason;
    @JsonProperty("applyUploads")
    private String applyUploads;
    @JsonProperty("sumApplyId")
    private String sumApplyId;
}
