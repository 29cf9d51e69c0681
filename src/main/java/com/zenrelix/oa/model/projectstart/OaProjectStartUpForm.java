/*
 * Holds the fields of a project start-up request sent through a workflow task. Because it extends
 * FlowTaskRequest, the inherited flow fields travel with this payload. Lombok generates the
 * accessors, equals, hashCode and toString, and Jackson binds the incoming JSON keys to the
 * fields, including nested lists of product relations, attachments and third entities.
 */
package com.zenrelix.oa.model.projectstart;

import com.zenrelix.oa.entity.OaAttachmentEntity;
import com.zenrelix.oa.entity.OaProjectStartThirdEntity;
import com.zenrelix.oa.model.projectstartproduct.OaProjectStartProductRelationModel;
import com.zenrelix.workflow.engine.model.flowtask.FlowTaskRequest;
import com.fasterxml.jackson.annotation.JsonProperty;
import lombok.Data;

import java.util.List;
import java.util.Map;

@Data
public class OaProjectStartUpForm extends FlowTaskRequest {
    private String id;
    @JsonProperty("companyId")
    private String companyId;
    @JsonProperty("creatorCompanyId")
    private String creatorCompanyId;
    @JsonProperty("salerCompanyId")
    private String salerCompanyId;

    /**
     * Each key maps to a list of strings, so one key can carry several values; with no annotation
     * its JSON key is "candidateList".
     */
    private Map<String, List<String>> candidateList;
    @JsonProperty("customerId")
    private String customerId;

    @JsonProperty("agentId")
    private String agentId;
    @JsonProperty("agentName")
    private String agentName;
    @JsonProperty("contractId")
    private String contractId;
    @JsonProperty("projectId")
    private String projectId;
    @JsonProperty("constructionLocation")
    private String constructionLocation;
    /**
     * A boxed Long, so a missing JSON value leaves null rather than 0.
     */
    @JsonProperty("startDate")
    private Long startDate;
    @JsonProperty("expectedCompletionDate")
    private Long expectedCompletionDate;
    /**
     * Lombok names the getter getAContactPerson, and Jackson's default naming would turn that into
     * "acontactPerson"; the annotation keeps the key as "aContactPerson".
     */
    @JsonProperty("aContactPerson")
    private String aContactPerson;
    @JsonProperty("aContactPhone")
    private String aContactPhone;
    @JsonProperty("aContactDepartment")
    private String aContactDepartment;
    @JsonProperty("agentContactPerson")
    private String agentContactPerson;

    @JsonProperty("agentContactPhone")
    private String agentContactPhone;
    @JsonProperty("hardwareCondition")
    private String hardwareCondition;
    @JsonProperty("electricalCondition")
    private String electricalCondition;
    @JsonProperty("interfaceCondition")
    private String interfaceCondition;
    @JsonProperty("softwareVendor")
    private String softwareVendor;
    @JsonProperty("arrivalStatus")
    private String arrivalStatus;

    @JsonProperty("projectConditionRemarks")
    private String projectConditionRemarks;
    @JsonProperty("productIncomeType")
    private String productIncomeType;
    @JsonProperty("productAuthModule")
    private String productAuthModule;
    @JsonProperty("productCustomFunction")
    private String productCustomFunction;
    @JsonProperty("description")
    private String description;

    /**
     * Nested JSON arrays bind element by element into the listed model type.
     */
    @JsonProperty("rkProjectStartProductRelationModels")
    private List<OaProjectStartProductRelationModel> rkProjectStartProductRelationModels;
    @JsonProperty("contractLevel")
    private String contractLevel;

    @JsonProperty("attachmentList")
    private List<OaAttachmentEntity> attachmentList;
    @JsonProperty("noContractId")
    private String noContractId;
    @JsonProperty("returnVisitUser")
    private String returnVisitUser;
    @JsonProperty("returnVisitPhone")
    private String returnVisitPhone;
    @JsonProperty("hospitalServerConfig")
    private String hospitalServerConfig;

    @JsonProperty("thirdList")
    private List<OaProjectStartThirdEntity> thirdList;

    /**
     * Kept as a String, so any text is accepted as it is sent; no boolean parsing happens in this
     * class.
     */
    @JsonProperty("isNoContract")
    private String isNoContract;
}
