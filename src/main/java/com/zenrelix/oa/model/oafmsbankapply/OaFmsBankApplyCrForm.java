/*
 * Holds one bank-account application submitted through the workflow engine, as a Lombok data class
 * extending FlowTaskRequest. Jackson maps each JSON key onto a field through its @JsonProperty
 * name, and the form adds workflow fields (status, flowId, taskId, candidateList) next to its
 * business fields.
 */
package com.zenrelix.oa.model.oafmsbankapply;

import com.zenrelix.workflow.engine.model.flowtask.FlowTaskRequest;
import com.fasterxml.jackson.annotation.JsonProperty;
import lombok.Data;

import java.util.List;
import java.util.Map;

/**
 * Lombok's generated equals and hashCode leave out the inherited FlowTaskRequest fields by
 * default, and compare only the fields declared here.
 */
@Data
public class OaFmsBankApplyCrForm extends FlowTaskRequest {
    @JsonProperty("status")
    private Integer status;

    @JsonProperty("flowId")
    private String flowId;

    @JsonProperty("taskId")
    private String taskId;

    private Map<String, List<String>> candidateList;

    @JsonProperty("creatorUserId")
    private String creatorUserId;

    @JsonProperty("creatorTime")
    private String creatorTime;

    @JsonProperty("applyDeptId")
    private String applyDeptId;

    @JsonProperty("description")
    private String description;

    @JsonProperty("accountDetails")
    private String accountDetails;

    /**
     * Held as a String rather than a boolean, so whatever text the client sends is kept as is.
     */
    @JsonProperty("isEBank")
    private String isEBank;

    @JsonProperty("isOut")
    private String isOut;

    @JsonProperty("sealType")
    private String sealType;

    @JsonProperty("accountNature")
    private String accountNature;

    @JsonProperty("accountHolder")
    private String accountHolder;

    @JsonProperty("bankName")
    private String bankName;

    @JsonProperty("bankAccount")
    private String bankAccount;

    /**
     * The only numeric field besides status. Unlike the String creatorTime, it stays null when the
     * key is missing.
     */
    @JsonProperty("handlingDate")
    private Long handlingDate;

    @JsonProperty("applyUploads")
    private String applyUploads;

    @JsonProperty("companyId")
    private String companyId;

    @JsonProperty("creatorUserName")
    private String creatorUserName;

    @JsonProperty("applyDeptName")
    private String applyDeptName;

    @JsonProperty("sealTypeName")
    private String sealTypeName;

    @JsonProperty("accountDetailsName")
    private String accountDetailsName;

    @JsonProperty("accountNatureName")
    private String accountNatureName;

    @JsonProperty("applyTitle")
    private String applyTitle;

    @JsonProperty("businessCompany")
    private String businessCompany;
}
