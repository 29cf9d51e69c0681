/*
 * Holds the fields of a seal application sent in an update request, read from JSON by Jackson on
 * top of the workflow request base type. Lombok generates the accessors that Jackson calls. Almost
 * every value arrives as plain text; the exceptions are a copy count and a candidate map. No
 * parsing or cross-field checking happens here.
 */
package com.zenrelix.oa.model.oacdsealapplication;

import com.zenrelix.workflow.engine.model.flowtask.FlowTaskRequest;
import com.fasterxml.jackson.annotation.JsonProperty;
import lombok.Data;

import java.util.List;
import java.util.Map;

/**
 * Lombok generates getters, setters, toString, equals and hashCode. By Lombok's default, the
 * generated equals and hashCode compare only the fields declared in this class, not the inherited
 * ones.
 */
@Data
public class OacdsealapplicationUpForm extends FlowTaskRequest {
    /**
     * This field has no JsonProperty annotation, so Jackson derives its JSON key from the
     * generated getId and setId. That derivation yields the key "id".
     */
    private String id;
    /**
     * Each annotation fixes the JSON key to the given string. Renaming the field leaves the wire
     * key unchanged as long as the annotation string stays the same.
     */
    @JsonProperty("contractCode")
    private String contractCode;
    /**
     * If the request omits this field, it stays null rather than becoming an empty map. Each key
     * maps to a list of strings, and nothing here removes duplicate entries.
     */
    private Map<String, List<String>> candidateList;
    @JsonProperty("creatorUserId")
    private String creatorUserId;
    /**
     * Timestamps are kept as strings, so a date in any format passes through here without being
     * parsed.
     */
    @JsonProperty("creatorTime")
    private String creatorTime;
    @JsonProperty("lastModifyUserId")
    private String lastModifyUserId;
    @JsonProperty("lastModifyTime")
    private String lastModifyTime;
    @JsonProperty("deptId")
    private String deptId;
    @JsonProperty("formid")
    private String formid;
    @JsonProperty("applyTitle")
    private String applyTitle;
    @JsonProperty("serviceDept")
    private String serviceDept;
    @JsonProperty("applyForm")
    private String applyForm;
    @JsonProperty("applyType")
    private String applyType;
    @JsonProperty("companyName")
    private String companyName;
    @JsonProperty("applyReason")
    private String applyReason;
    @JsonProperty("applyDetail")
    private String applyDetail;
    /**
     * Flags like this one are strings, not booleans. Any text is accepted, so "1", "true" and
     * "yes" all arrive unchanged.
     */
    @JsonProperty("isVerificationReport")
    private String isVerificationReport;
    @JsonProperty("isBackFile")
    private String isBackFile;
    @JsonProperty("isOut")
    private String isOut;
    @JsonProperty("isNeedCeo")
    private String isNeedCeo;
    @JsonProperty("xsName")
    private String xsName;
    @JsonProperty("xsManager")
    private String xsManager;
    @JsonProperty("applyUploads")
    private String applyUploads;
    @JsonProperty("projectId")
    private String projectId;
    @JsonProperty("beforeSaleId")
    private String beforeSaleId;
    @JsonProperty("beforeSaleCode")
    private String beforeSaleCode;
    @JsonProperty("beforeSaleBidMargin")
    private String beforeSaleBidMargin;
    @JsonProperty("beforeSaleProjectBudget")
    private String beforeSaleProjectBudget;
    @JsonProperty("beforeSaleEndTime")
    private String beforeSaleEndTime;
    @JsonProperty("resultUpload")
    private String resultUpload;
    @JsonProperty("protocolType")
    private String protocolType;
    @JsonProperty("xsDept")
    private String xsDept;
    @JsonProperty("positionId")
    private String positionId;
    @JsonProperty("positionName")
    private String positionName;
    /**
     * Each code field and its matching Name field are taken from the request separately, and
     * nothing here keeps the two consistent.
     */
    @JsonProperty("sealBase")
    private String sealBase;
    @JsonProperty("sealBaseName")
    private String sealBaseName;
    @JsonProperty("sealUseType")
    private String sealUseType;
    @JsonProperty("sealUseTypeName")
    private String sealUseTypeName;
    @JsonProperty("isAboutAmount")
    private String isAboutAmount;
    /**
     * This is an Integer rather than an int, so an omitted value is null instead of 0. By default
     * Jackson accepts 3 or "3", but "three" makes the whole request fail to deserialize.
     */
    @JsonProperty("copiesCount")
    private Integer copiesCount;
    @JsonProperty("isAnotherGet")
    private String isAnotherGet;
    @JsonProperty("isAnotherGetName")
    private String isAnotherGetName;
    @JsonProperty("anotherPerson")
    private String anotherPerson;
    @JsonProperty("anotherPersonName")
    private String anotherPersonName;
    @JsonProperty("isSendFile")
    private String isSendFile;
    @JsonProperty("isOutBorrow")
    private String isOutBorrow;
    @JsonProperty("outBorrowTime")
    private String outBorrowTime;
    @JsonProperty("outBorrowPlace")
    private String outBorrowPlace;
    /**
     * Amounts are strings too, so "1,000" and "1000" both arrive exactly as sent.
     */
    @JsonProperty("aboutAmount")
    private String aboutAmount;
    @JsonProperty("expressInformation")
    private String expressInformation;
    @JsonProperty("qualificationInfo")
    private String qualificationInfo;
    @JsonProperty("serviceTypeName")
    private String serviceTypeName;
    @JsonProperty("applyTypeName")
    private String applyTypeName;
    @JsonProperty("qualificationInfoName")
    private String qualificationInfoName;
    @JsonProperty("companyNameName")
    private String companyNameName;
    @JsonProperty("fileType")
    private String fileType;
    @JsonProperty("fileTypeId")
    private String fileTypeId;
    @JsonProperty("otherTypeDescription")
    private String otherTypeDescription;
    @JsonProperty("deptOne")
    private String deptOne;
    @JsonProperty("deptOneName")
    private String deptOneName;
    @JsonProperty("stampRequirement")
    private String stampRequirement;
    @JsonProperty("stampRequirementId")
    private String stampRequirementId;
    @JsonProperty("salerId")
    private String salerId;
    @JsonProperty("businessName")
    private String businessName;
    @JsonProperty("projectName")
    private String projectName;
    @JsonProperty("deptLast")
    private String deptLast;
    @JsonProperty("deptLastName")
    private String deptLastName;
    @JsonProperty("belongDept")
    private String belongDept;
    @JsonProperty("belongDeptName")
    private String belongDeptName;
    @JsonProperty("belongArea")
    private String belongArea;
    @JsonProperty("belongAreaName")
    private String belongAreaName;
    @JsonProperty("approver")
    private String approver;
    @JsonProperty("afterApprover")
    private String afterApprover;
    /**
     * The level is plain text, and no set of allowed values is enforced here.
     */
    @JsonProperty("encryptionLevel")
    private String encryptionLevel;

}
