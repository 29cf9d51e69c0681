/*
 * Holds a manager sign application form as a workflow task request, carrying the inherited
 * FlowTaskRequest fields alongside this form's own fields, which Jackson binds from JSON keys
 * spelled exactly like the fields.
 */
package com.zenrelix.hrms.model.hrmsmanagersignapplication;

import com.zenrelix.workflow.engine.model.flowtask.FlowTaskRequest;
import com.fasterxml.jackson.annotation.JsonProperty;
import lombok.Data;

import java.util.List;
import java.util.Map;

/**
 * Lombok generates accessors, equals, hashCode and toString, and by default these compare only the
 * fields declared here, not the inherited ones.
 */
@Data
public class HrmsManagerSignApplicationCrForm extends FlowTaskRequest{

    /**
     * Jackson binds this field through its generated accessor name, since it has no JsonProperty.
     */
    private Map<String, List<String>> candidateList;

    @JsonProperty("creatorUserId")
    private String creatorUserId;
    /**
     * Times are kept as plain strings, so binding does no date parsing or format check.
     */
    @JsonProperty("creatorTime")
    private String creatorTime;
    @JsonProperty("lastModifyUserId")
    private String lastModifyUserId;
    @JsonProperty("lastModifyTime")
    private String lastModifyTime;
    @JsonProperty("creatorDept")
    private String creatorDept;
    @JsonProperty("formId")
    private String formId;
    @JsonProperty("oaType")
    private String oaType;
    @JsonProperty("applicationTitle")
    private String applicationTitle;
    /**
     * This is a String rather than a boolean, so any text value binds unchanged.
     */
    @JsonProperty("isCeo")
    private String isCeo;
    @JsonProperty("applicationReason")
    private String applicationReason;
    @JsonProperty("oaUploads")
    private String oaUploads;
    @JsonProperty("belongCompany")
    private String belongCompany;
    @JsonProperty("creatorDeptName")
    private String creatorDeptName;
    @JsonProperty("creatorUserName")
    private String creatorUserName;
    @JsonProperty("belongCompanyName")
    private String belongCompanyName;
}
