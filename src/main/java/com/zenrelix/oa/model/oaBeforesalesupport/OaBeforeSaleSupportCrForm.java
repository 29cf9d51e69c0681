/*
 * Holds the fields of a workflow task request that Jackson fills from a JSON body, adding form
 * fields to what FlowTaskRequest already carries. Lombok's @Data generates the getters and setters
 * that Jackson and other code use to read and write each field.
 */
package com.zenrelix.oa.model.oaBeforesalesupport;

import com.zenrelix.oa.entity.OaAttachmentEntity;
import com.zenrelix.workflow.engine.model.flowtask.FlowTaskRequest;
import com.fasterxml.jackson.annotation.JsonProperty;
import lombok.Data;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * Without callSuper, the generated equals and hashCode compare only the fields declared here, not
 * those inherited from FlowTaskRequest.
 */
@Data
public class OaBeforeSaleSupportCrForm extends FlowTaskRequest {
    private Map<String, List<String>> candidateList;
    /**
     * Each annotation pins the JSON key to this exact spelling, so clients must send names such as
     * customerCatagory and wetherKnow as written.
     */
    @JsonProperty("customerId")
    private String customerId;
    @JsonProperty("customerCatagory")
    private String customerCatagory;
    @JsonProperty("customerType")
    private String customerType;
    @JsonProperty("wetherKnow")
    private String wetherKnow;
    @JsonProperty("supportProductId")
    private String supportProductId;
    @JsonProperty("supportProductJcId")
    private String supportProductJcId;
    @JsonProperty("productCompanyId")
    private String productCompanyId;
    @JsonProperty("supportContent")
    private String supportContent;
    @JsonProperty("supportType")
    private String supportType;
    @JsonProperty("supportProjectStage")
    private String supportProjectStage;
    /**
     * Jackson builds each list element as an OaAttachmentEntity from a nested JSON object.
     */
    @JsonProperty("attachmentFile")
    private List<OaAttachmentEntity> attachmentFile;
    @JsonProperty("associationSaleChance")
    private String associationSaleChance;
    @JsonProperty("associationReport")
    private String associationReport;
    /**
     * startTime and endTime are Long numbers, unlike the Date fields below, and stay null when the
     * key is absent.
     */
    @JsonProperty("startTime")
    private Long startTime;
    @JsonProperty("endTime")
    private Long endTime;
    @JsonProperty("technicalRequirement")
    private String technicalRequirement;
    @JsonProperty("wetherAccompany")
    private String wetherAccompany;
    @JsonProperty("description")
    private String description;
    @JsonProperty("customerName")
    private String customerName;
    @JsonProperty("projectPhase")
    private String projectPhase;
    /**
     * BigDecimal keeps the amount exactly as sent, without the rounding a double would add.
     */
    @JsonProperty("budgetLimit")
    private BigDecimal budgetLimit;
    @JsonProperty("budgetDescription")
    private String budgetDescription;
    @JsonProperty("contentToConstructed")
    private String contentToConstructed;
    /**
     * These Date fields take whatever date form the active Jackson mapper accepts, such as a
     * numeric timestamp.
     */
    @JsonProperty("estimatedBiddingStartdate")
    private Date estimatedBiddingStartdate;
    @JsonProperty("estimatedBiddingEnddate")
    private Date estimatedBiddingEnddate;
    @JsonProperty("clueId")
    private String clueId;
    @JsonProperty("demonstrationTime")
    private Date demonstrationTime;
    @JsonProperty("participant")
    private String participant;
    @JsonProperty("competeCompetitors")
    private String competeCompetitors;
    @JsonProperty("customerFocusProduct")
    private String customerFocusProduct;
    @JsonProperty("explainPoints")
    private String explainPoints;
    @JsonProperty("bidOpeningTime")
    private Date bidOpeningTime;
    @JsonProperty("surroundingManufacturer")
    private String surroundingManufacturer;
    @JsonProperty("projectAddress")
    private String projectAddress;
    @JsonProperty("beforeSaleManager")
    private String beforeSaleManager;
    /**
     * These company and applicant fields are plain strings, and no format or presence check is
     * applied here.
     */
    @JsonProperty("companyId")
    private String companyId;
    @JsonProperty("applyCompanyId")
    private String applyCompanyId;
    @JsonProperty("applyPerson")
    private String applyPerson;
    @JsonProperty("applyPersonDepartment")
    private String applyPersonDepartment;
    @JsonProperty("customerAreaRegional")
    private String customerAreaRegional;
}
