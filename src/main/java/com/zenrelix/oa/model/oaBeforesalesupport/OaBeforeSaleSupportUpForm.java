/*
 * Binds a JSON request body to a flat set of form fields, on top of whatever FlowTaskRequest
 * already carries. Jackson fills most fields through the hand-written setters below, and fills id
 * and candidateList through setters that Lombok's @Data generates. Lombok also supplies every
 * getter, plus toString, equals and hashCode. No method checks or converts a value, so each field
 * stays null until its key appears in the input, and any value passed in is kept as given.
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
 * Lombok generates getters for all fields, but setters only where none is written by hand, which
 * here leaves id and candidateList.
 */
@Data
public class OaBeforeSaleSupportUpForm extends FlowTaskRequest {

    private String id;

    /**
     * Bound under the key candidateList through Lombok accessors, and read as a map from string
     * keys to lists of strings. A missing key leaves it null rather than an empty map.
     */
    private Map<String, List<String>> candidateList;

    @JsonProperty("customerId")
    private String customerId;

    @JsonProperty("customerCatagory")
    private String customerCatagory;

    @JsonProperty("supportProductJcId")
    private String supportProductJcId;

    @JsonProperty("customerType")
    private String customerType;

    /**
     * The key must be spelled exactly wetherKnow in the input, because Jackson matches property
     * names case-sensitively by default.
     */
    @JsonProperty("wetherKnow")
    private String wetherKnow;
    @JsonProperty("supportProductId")
    private String supportProductId;

    @JsonProperty("productCompanyId")
    private String productCompanyId;

    @JsonProperty("supportContent")
    private String supportContent;

    @JsonProperty("supportType")
    private String supportType;

    @JsonProperty("supportProjectStage")
    private String supportProjectStage;

    @JsonProperty("supportProjectStageName")
    private String supportProjectStageName;

    /**
     * Each element of the JSON array is read as an OaAttachmentEntity. An empty array gives an
     * empty list, while a missing key leaves the field null.
     */
    @JsonProperty("attachmentFile")
    private List<OaAttachmentEntity> attachmentFile;

    /**
     * This is a wrapper type, so an absent value or a JSON null stays null instead of 0. Code that
     * unboxes it must check for null first, or it will throw NullPointerException.
     */
    @JsonProperty("enabledMark")
    private Integer enabledMark;

    @JsonProperty("associationSaleChance")
    private String associationSaleChance;

    @JsonProperty("associationReport")
    private String associationReport;

    /**
     * Held as a plain number rather than a Date, so binding does no date parsing. Nothing here
     * compares it with endTime.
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

    @JsonProperty("verifyResult")
    private String verifyResult;

    @JsonProperty("verifyOpinion")
    private String verifyOpinion;

    @JsonProperty("supportUserid")
    private String supportUserid;

    @JsonProperty("collaborativePerson")
    private String collaborativePerson;

    @JsonProperty("projectPhase")
    private String projectPhase;

    /**
     * BigDecimal keeps the digits of the JSON number exactly, so 1234.50 stays 1234.50 with scale
     * 2, where a double could round.
     */
    @JsonProperty("budgetLimit")
    private BigDecimal budgetLimit;

    @JsonProperty("budgetDescription")
    private String budgetDescription;

    @JsonProperty("contentToConstructed")
    private String contentToConstructed;

    /**
     * This and the other Date fields are converted by Jackson's date handling. The setters store
     * the Date object itself, so later changes to that object show through the getter.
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

    @JsonProperty("applyCompanyId")
    private String applyCompanyId;

    @JsonProperty("customerAreaRegional")
    private String customerAreaRegional;

    @JsonProperty("customerId")
    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    @JsonProperty("customerCatagory")
    public void setCustomerCatagory(String customerCatagory) {
        this.customerCatagory = customerCatagory;
    }

    @JsonProperty("supportProductJcId")
    public void setSupportProductJcId(String supportProductJcId) {
        this.supportProductJcId = supportProductJcId;
    }

    @JsonProperty("customerType")
    public void setCustomerType(String customerType) {
        this.customerType = customerType;
    }

    @JsonProperty("wetherKnow")
    public void setWetherKnow(String wetherKnow) {
        this.wetherKnow = wetherKnow;
    }

    @JsonProperty("supportProductId")
    public void setSupportProductId(String supportProductId) {
        this.supportProductId = supportProductId;
    }

    @JsonProperty("productCompanyId")
    public void setProductCompanyId(String productCompanyId) {
        this.productCompanyId = productCompanyId;
    }

    @JsonProperty("supportContent")
    public void setSupportContent(String supportContent) {
        this.supportContent = supportContent;
    }

    @JsonProperty("supportType")
    public void setSupportType(String supportType) {
        this.supportType = supportType;
    }

    @JsonProperty("supportProjectStage")
    public void setSupportProjectStage(String supportProjectStage) {
        this.supportProjectStage = supportProjectStage;
    }

    @JsonProperty("supportProjectStageName")
    public void setSupportProjectStageName(String supportProjectStageName) {
        this.supportProjectStageName = supportProjectStageName;
    }

    /**
     * Stores the caller's list itself rather than a copy, so adding to that list afterwards also
     * changes this form's attachments.
     */
    @JsonProperty("attachmentFile")
    public void setAttachmentFile(List<OaAttachmentEntity> attachmentFile) {
        this.attachmentFile = attachmentFile;
    }

    @JsonProperty("enabledMark")
    public void setEnabledMark(Integer enabledMark) {
        this.enabledMark = enabledMark;
    }

    @JsonProperty("associationSaleChance")
    public void setAssociationSaleChance(String associationSaleChance) {
        this.associationSaleChance = associationSaleChance;
    }

    @JsonProperty("associationReport")
    public void setAssociationReport(String associationReport) {
        this.associationReport = associationReport;
    }

    @JsonProperty("startTime")
    public void setStartTime(Long startTime) {
        this.startTime = startTime;
    }

    @JsonProperty("endTime")
    public void setEndTime(Long endTime) {
        this.endTime = endTime;
    }

    @JsonProperty("technicalRequirement")
    public void setTechnicalRequirement(String technicalRequirement) {
        this.technicalRequirement = technicalRequirement;
    }

    @JsonProperty("wetherAccompany")
    public void setWetherAccompany(String wetherAccompany) {
        this.wetherAccompany = wetherAccompany;
    }

    @JsonProperty("description")
    public void setDescription(String description) {
        this.description = description;
    }

    @JsonProperty("verifyResult")
    public void setVerifyResult(String verifyResult) {
        this.verifyResult = verifyResult;
    }

    @JsonProperty("verifyOpinion")
    public void setVerifyOpinion(String verifyOpinion) {
        this.verifyOpinion = verifyOpinion;
    }

    @JsonProperty("supportUserid")
    public void setSupportUserid(String supportUserid) {
        this.supportUserid = supportUserid;
    }

    @JsonProperty("collaborativePerson")
    public void setCollaborativePerson(String collaborativePerson) {
        this.collaborativePerson = collaborativePerson;
    }

    @JsonProperty("projectPhase")
    public void setProjectPhase(String projectPhase) {
        this.projectPhase = projectPhase;
    }

    /**
     * The value is stored unnormalised. Because BigDecimal equality counts scale, forms holding
     * 100 and 100.00 are unequal under the Lombok equals.
     */
    @JsonProperty("budgetLimit")
    public void setBudgetLimit(BigDecimal budgetLimit) {
        this.budgetLimit = budgetLimit;
    }

    @JsonProperty("budgetDescription")
    public void setBudgetDescription(String budgetDescription) {
        this.budgetDescription = budgetDescription;
    }

    @JsonProperty("contentToConstructed")
    public void setContentToConstructed(String contentToConstructed) {
        this.contentToConstructed = contentToConstructed;
    }

    /**
     * No check keeps estimatedBiddingStartdate before estimatedBiddingEnddate, and either one may
     * arrive without the other.
     */
    @JsonProperty("estimatedBiddingStartdate")
    public void setEstimatedBiddingStartdate(Date estimatedBiddingStartdate) {
        this.estimatedBiddingStartdate = estimatedBiddingStartdate;
    }

    @JsonProperty("estimatedBiddingEnddate")
    public void setEstimatedBiddingEnddate(Date estimatedBiddingEnddate) {
        this.estimatedBiddingEnddate = estimatedBiddingEnddate;
    }

    @JsonProperty("clueId")
    public void setClueId(String clueId) {
        this.clueId = clueId;
    }

    @JsonProperty("demonstrationTime")
    public void setDemonstrationTime(Date demonstrationTime) {
        this.demonstrationTime = demonstrationTime;
    }

    @JsonProperty("participant")
    public void setParticipant(String participant) {
        this.participant = participant;
    }

    @JsonProperty("competeCompetitors")
    public void setCompeteCompetitors(String competeCompetitors) {
        this.competeCompetitors = competeCompetitors;
    }

    @JsonProperty("customerFocusProduct")
    public void setCustomerFocusProduct(String customerFocusProduct) {
        this.customerFocusProduct = customerFocusProduct;
    }

    @JsonProperty("explainPoints")
    public void setExplainPoints(String explainPoints) {
        this.explainPoints = explainPoints;
    }

    @JsonProperty("bidOpeningTime")
    public void setBidOpeningTime(Date bidOpeningTime) {
        this.bidOpeningTime = bidOpeningTime;
    }

    @JsonProperty("surroundingManufacturer")
    public void setSurroundingManufacturer(String surroundingManufacturer) {
        this.surroundingManufacturer = surroundingManufacturer;
    }

    @JsonProperty("projectAddress")
    public void setProjectAddress(String projectAddress) {
        this.projectAddress = projectAddress;
    }

    @JsonProperty("beforeSaleManager")
    public void setBeforeSaleManager(String beforeSaleManager) {
        this.beforeSaleManager = beforeSaleManager;
    }

    @JsonProperty("applyCompanyId")
    public void setApplyCompanyId(String applyCompanyId) {
        this.applyCompanyId = applyCompanyId;
    }

    @JsonProperty("customerAreaRegional")
    public void setCustomerAreaRegional(String customerAreaRegional) {
        this.customerAreaRegional = customerAreaRegional;
    }
}
