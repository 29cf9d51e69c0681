/*
 * Lombok @Data generates accessors, equals, hashCode and toString for this JSON-bound form. It
 * carries a sign inspection record's fields together with workflow values: status, flow, task and
 * template ids, and candidate lists.
 */
package com.zenrelix.hrms.model.mjhrmssigninspection;

import com.fasterxml.jackson.annotation.JsonProperty;
import lombok.Data;

import java.util.List;
import java.util.Map;

@Data
public class MjHrmsSignInspectionCrForm {
    @JsonProperty("status")
    private Integer status;
    @JsonProperty("flowId")
    private String flowId;
    @JsonProperty("taskId")
    private String taskId;
    @JsonProperty("templateId")
    private String templateId;
    private Map<String, List<String>> candidateList;
    @JsonProperty("applyTitle")
    private String applyTitle;
    @JsonProperty("isCeo")
    private String isCeo;
    @JsonProperty("receiverUser")
    private String receiverUser;
    @JsonProperty("receiverUserName")
    private String receiverUserName;
    @JsonProperty("description")
    private String description;
    @JsonProperty("attachments")
    private String attachments;
    @JsonProperty("creatorUserId")
    private String creatorUserId;
    @JsonProperty("creatorUserName")
    private String creatorUserName;
    /**
     * Kept as a plain string here, unlike the Date in the detail view, so binding does no date
     * parsing.
     */
    @JsonProperty("creatorTime")
    private String creatorTime;
}
