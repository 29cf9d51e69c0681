/*
 * Holds a workflow form's data as a JSON-bound request object. It extends FlowTaskRequest so the
 * task fields inherited from it travel with the form fields, and Lombok @Data generates the
 * accessors Jackson uses to bind each JSON key. Each @JsonProperty name matches its field name, so
 * renaming a field here keeps its JSON key unchanged.
 */
package com.zenrelix.oa.model.oacdsigapplication;

import com.zenrelix.workflow.engine.model.flowtask.FlowTaskRequest;
import com.fasterxml.jackson.annotation.JsonProperty;
import lombok.Data;

import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * With Lombok's default settings, the generated equals and hashCode compare only the fields
 * declared in this class, not those inherited from FlowTaskRequest.
 */
@Data
public class OacdsigapplicationCrForm extends FlowTaskRequest {
	private Map<String, List<String>> candidateList;
	@JsonProperty("creatorTime")
	private String creatorTime;
	@JsonProperty("creatorUserId")
	private String creatorUserId;
	@JsonProperty("lastModifyUserId")
	private String lastModifyUserId;
	@JsonProperty("lastModifyTime")
	private String lastModifyTime;
	@JsonProperty("creatorDept")
	private String creatorDept;
	@JsonProperty("formId")
	private String formId;
	@JsonProperty("applicationTitle")
	private String applicationTitle;
	@JsonProperty("oaType")
	private String oaType;
	@JsonProperty("description")
	private String description;
	@JsonProperty("isCeo")
	private String isCeo;
	@JsonProperty("oaUploads")
	private String oaUploads;
	@JsonProperty("letterNumber")
	private String letterNumber;
	@JsonProperty("backLetterNumber")
	private String backLetterNumber;
	@JsonProperty("oaCdSignLetterList")
	private List<OaCdSignLetterModel> oaCdSignLetterList;
	@JsonProperty("sealType")
	private String sealType;
	/**
	 * These two are bound through Jackson's Date handling, while the creator and modify times
	 * above stay as plain strings.
	 */
	@JsonProperty("officeDocumentPublishDate")
	private Date officeDocumentPublishDate;
	@JsonProperty("officeDocumentStopDate")
	private Date officeDocumentStopDate;
	@JsonProperty("seeEmployee")
	private String seeEmployee;
	@JsonProperty("seeDepartment")
	private String seeDepartment;
	/**
	 * Boxed, so an absent key leaves null rather than zero.
	 */
	@JsonProperty("allSee")
	private Integer allSee;
	@JsonProperty("officialDocumentIssuance")
	private String officialDocumentIssuance;
	@JsonProperty("officialDocumentType")
	private String officialDocumentType;
	@JsonProperty("flowType")
	private String flowType;
	@JsonProperty("departmentHead")
	private String departmentHead;
	/**
	 * A list of values, unlike multipleDepartmentHead, which is a single string.
	 */
	@JsonProperty("multipleDepartment")
	private List<String> multipleDepartment;
	@JsonProperty("multipleDepartmentHead")
	private String multipleDepartmentHead;
	@JsonProperty("formulateGoal")
	private String formulateGoal;
	@JsonProperty("formulateContent")
	private String formulateContent;
	@JsonProperty("releaseObject")
	private String releaseObject;
	@JsonProperty("flowNumber")
	private String flowNumber;
	@JsonProperty("whetherMultiple")
	private String whetherMultiple;
	@JsonProperty("sendingRangeUser")
	private String sendingRangeUser;
	@JsonProperty("sendingRangeDept")
	private String sendingRangeDept;
	@JsonProperty("sendingRangeType")
	private String sendingRangeType;
	@JsonProperty("signType")
	private String signType;
}
