/*
 * Carries a sign-apply form as a workflow task request: it inherits the FlowTaskRequest fields and
 * adds header strings plus two nested lists. Jackson fills each list from a JSON array, building
 * one model per element.
 */
package com.zenrelix.oa.model.oafmssignapply;

import com.zenrelix.workflow.engine.model.flowtask.FlowTaskRequest;
import com.fasterxml.jackson.annotation.JsonProperty;
import lombok.Data;

import java.util.List;
import java.util.Map;

@Data
public class OaFmsSignApplyCrForm extends FlowTaskRequest {

    private Map<String, List<String>> candidateList;

    @JsonProperty("applyTitle")
    private String applyTitle;

    @JsonProperty("applyType")
    private String applyType;

    @JsonProperty("belongCompany")
    private String belongCompany;

    @JsonProperty("description")
    private String description;

    @JsonProperty("applyUpload")
    private String applyUpload;

    @JsonProperty("creatorUserId")
    private String creatorUserId;

    /**
     * Times stay raw strings, so nothing here parses or checks their format.
     */
    @JsonProperty("creatorTime")
    private String creatorTime;

    @JsonProperty("lastModifyUserId")
    private String lastModifyUserId;

    @JsonProperty("lastModifyTime")
    private String lastModifyTime;

    @JsonProperty("creatorDepartId")
    private String creatorDepartId;

    @JsonProperty("letterNumber")
    private String letterNumber;

    @JsonProperty("approver")
    private String approver;

    @JsonProperty("oafmssignapplyList")
    private List<OaGlBudgetChangeModel> oafmssignapplyList;

    @JsonProperty("oaFmsApplyDetailList")
    private List<OaFmsApplyDetailModel> oaFmsApplyDetailList;
}
