/*
 * Carries a project question application as a workflow task request. Jackson binds each JSON key
 * to the field of the same name, Lombok's @Data generates the accessors, and the fields inherited
 * from FlowTaskRequest travel with the form.
 */
package com.zenrelix.oa.model.oaprojectquestionapply;

import com.zenrelix.oa.entity.OaAttachmentEntity;
import com.zenrelix.workflow.engine.model.flowtask.FlowTaskRequest;
import com.fasterxml.jackson.annotation.JsonProperty;
import lombok.Data;

import java.util.Date;
import java.util.List;
import java.util.Map;

@Data
public class OaProjectQuestionApplyCrForm extends FlowTaskRequest {
    @JsonProperty("assigneeId")
    private String assigneeId;
    @JsonProperty("descriptionText")
    private String descriptionText;
    @JsonProperty("templateName")
    private String templateName;
    private Map<String, List<String>> candidateList;
    private String mainId;

    @JsonProperty("questionCode")
    private String questionCode;
    @JsonProperty("productVersionId")
    private String productVersionId;
    @JsonProperty("productVersionName")
    private String productVersionName;
    @JsonProperty("customerId")
    private String customerId;
    @JsonProperty("customerName")
    private String customerName;
    @JsonProperty("projectId")
    private String projectId;

    @JsonProperty("projectHeader")
    private String projectHeader;
    @JsonProperty("regionalHead")
    private String regionalHead;
    @JsonProperty("type")
    private String type;
    /**
     * Unlike the Date fields further down, startDate is bound as a Long number.
     */
    @JsonProperty("startDate")
    private Long startDate;
    @JsonProperty("description")
    private String description;

    @JsonProperty("priority")
    private String priority;
    /**
     * If the key is absent, the list stays null rather than empty, so callers must check for null
     * before iterating.
     */
    @JsonProperty("attachmentList")
    private List<OaAttachmentEntity> attachmentList;

    //产品型号
    @JsonProperty("productCatagory")
    private String productCatagory;
    @JsonProperty("productId")
    private String productId;
    @JsonProperty("leadAudit")
    private String leadAudit;
    @JsonProperty("exploitAssist")
    private String exploitAssist;
    @JsonProperty("questionSummary")
    private String questionSummary;
    @JsonProperty("assistantsDepartment")
    private String assistantsDepartment;
    @JsonProperty("salerId")
    private String salerId;

    @JsonProperty("affectedVersion")
    private String affectedVersion;
    /**
     * isContractInner and testResult are boxed Integers, so a missing key leaves them null rather
     * than zero.
     */
    @JsonProperty("isContractInner")
    private Integer isContractInner;
    @JsonProperty("expectStartTime")
    private Date expectStartTime;
    @JsonProperty("expectEndTime")
    private Date expectEndTime;
    @JsonProperty("actualStartTime")
    private Date actualStartTime;
    @JsonProperty("actualEndTime")
    private Date actualEndTime;
    @JsonProperty("releaseVersion")
    private String releaseVersion;
    @JsonProperty("testResult")
    private Integer testResult;
    @JsonProperty("affectedModule")
    private String affectedModule;

}
