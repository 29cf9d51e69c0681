/*
 * A form object that carries the fields of one seal-application record on top of the workflow task
 * data inherited from FlowTaskRequest. Jackson fills it from a JSON request body and writes it
 * back, and Lombok's @Data generates the getters and setters it uses. Almost every value is kept
 * as a raw String, so Jackson does no type or date conversion on them and passes through whatever
 * text the client sends.
 */
package com.zenrelix.oa.model.oacdsealapplication;

import com.zenrelix.workflow.engine.model.flowtask.FlowTaskRequest;
import com.fasterxml.jackson.annotation.JsonProperty;
import lombok.Data;

import java.util.List;
import java.util.Map;

@Data
public class OacdsealapplicationCrForm extends FlowTaskRequest {
    /**
     * Has no annotation, but Jackson still binds it under the name "candidateList" through the
     * getter that Lombok generates. It maps each string key to a list of strings.
     */
    private Map<String, List<String>> candidateList;
    @JsonProperty("creatorUserId")
    private String creatorUserId;
    /**
     * The time is kept as a String, so any format is accepted without parsing, and ordering or
     * comparing two values compares text rather than instants.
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
    @JsonProperty("contractCode")
    private String contractCode;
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
    @JsonProperty
    private String protocolType;
    @JsonProperty("xsDept")
    private String xsDept;
    @JsonProperty
    private String positionId;
    @JsonProperty
    private String positionName;
    @JsonProperty
    private String sealBase;
    @JsonProperty
    private String sealBaseName;
    @JsonProperty
    private String sealUseType;
    @JsonProperty
    private String sealUseTypeName;
    @JsonProperty
    private String isAboutAmount;
    /**
     * The only non-String property besides the map. As an Integer rather than an int, it stays
     * null when the JSON omits it, instead of defaulting to 0.
     */
    @JsonProperty
    private Integer copiesCount;
    /**
     * Many properties come in pairs, such as isAnotherGet and isAnotherGetName, one holding a code
     * and one a display name. Both are stored independently, and nothing here keeps them
     * consistent.
     */
    @JsonProperty
    private String isAnotherGet;
    @JsonProperty
    private String isAnotherGetName;
    @JsonProperty
    private String anotherPerson;
    @JsonProperty
    private String anotherPersonName;
    @JsonProperty
    private String isSendFile;
    @JsonProperty
    private String isOutBorrow;
    /**
     * Stored as free text like the creation and modification times, so no date validation happens
     * during binding.
     */
    @JsonProperty
    private String outBorrowTime;
    @JsonProperty
    private String outBorrowPlace;
    @JsonProperty
    private String aboutAmount;
    @JsonProperty
    private String expressInformation;
    @JsonProperty
    private String qualificationInfo;
    @JsonProperty
    private String serviceTypeName;
    @JsonProperty
    private String applyTypeName;
    @JsonProperty
    private String qualificationInfoName;
    @JsonProperty
    private String companyNameName;
    @JsonProperty
    private String fileType;
    @JsonProperty
    private String fileTypeId;
    @JsonProperty
    private String otherTypeDescription;
    @JsonProperty
    private String deptOne;
    @JsonProperty
    private String deptOneName;
    @JsonProperty
    private String deptLast;
    @JsonProperty
    private String deptLastName;
    @JsonProperty
    private String stampRequirement;
    @JsonProperty
    private String stampRequirementId;
    @JsonProperty
    private String salerId;
    @JsonProperty
    private String businessName;
    @JsonProperty
    private String projectName;
    @JsonProperty
    private String belongDept;
    @JsonProperty
    private String belongDeptName;
    @JsonProperty
    private String belongArea;
    @JsonProperty
    private String belongAreaName;
    @JsonProperty
    private String approver;
    @JsonProperty
    private String afterApprover;
    @JsonProperty
    private String encryptionLevel;
}
