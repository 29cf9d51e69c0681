/*
 * Form payload that adds office-supply reimbursement fields to the workflow task request it
 * extends. Lombok @Data generates the accessors, and Jackson binds each annotated field by the
 * name in its @JsonProperty.
 */
package com.zenrelix.oa.model.oaofficesupplyreimbursement;

import com.zenrelix.workflow.engine.model.flowtask.FlowTaskRequest;
import com.fasterxml.jackson.annotation.JsonProperty;
import lombok.Data;

import java.util.List;
import java.util.Map;

@Data
public class OaOfficeSupplyReimbursementCrForm  extends FlowTaskRequest {

    private Map<String, List<String>> candidateList;

    @JsonProperty("applicantName")
    private String applicantName;

    /**
     * Held as a String here, unlike the Date in the info view, so this class does no date parsing
     * or format check.
     */
    @JsonProperty("applicationDate")
    private String applicationDate;

    @JsonProperty("applicationDept")
    private String applicationDept;

    @JsonProperty("applicationId")
    private String applicationId;

    @JsonProperty("reimbursementAmount")
    private String reimbursementAmount;

    @JsonProperty("reimbursementReason")
    private String reimbursementReason;

    @JsonProperty("applyUploads")
    private String applyUploads;

    @JsonProperty("sumApplyId")
    private String sumApplyId;
}
