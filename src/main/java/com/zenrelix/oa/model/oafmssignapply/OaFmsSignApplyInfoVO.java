/*
 * Carries one sign application's full details as a JSON response body. Lombok @Data generates the
 * getters, setters, equals, hashCode and toString, and each @JsonProperty pins the JSON key to the
 * field's own name. Besides the flat header fields, it nests two child lists so that one object
 * returns the header and its rows together.
 */
package com.zenrelix.oa.model.oafmssignapply;

import com.fasterxml.jackson.annotation.JsonFormat;
import com.fasterxml.jackson.annotation.JsonProperty;
import lombok.Data;

import java.util.Date;
import java.util.List;

@Data
public class OaFmsSignApplyInfoVO {
	//主键
	@JsonProperty("id")
	private String id;
	//申请标题
	@JsonProperty("applyTitle")
	private String applyTitle;
	//申请类别
	@JsonProperty("applyType")
	private String applyType;
	//所属公司
	@JsonProperty("belongCompany")
	private String belongCompany;
	//描述
	@JsonProperty("description")
	private String description;
	//上传附件
	@JsonProperty("applyUpload")
	private String applyUpload;
	//创建者ID
	@JsonProperty("creatorUserId")
	private String creatorUserId;
	@JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss", timezone = "GMT+8")
	//创建时间
	@JsonProperty("creatorTime")
	private Date creatorTime;
	//更新人ID
	@JsonProperty("lastModifyUserId")
	private String lastModifyUserId;
	/**
	 * lastModifyTime is formatted the same way, in the same GMT+8 zone.
	 */
	@JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss", timezone = "GMT+8")
	//更新时间
	@JsonProperty("lastModifyTime")
	private Date lastModifyTime;
	//创建人部门
	@JsonProperty("creatorDepartId")
	private String creatorDepartId;
	//字号
	@JsonProperty("letterNumber")
	private String letterNumber;
	/**
	 * The JSON key oafmssignapplyList holds OaGlBudgetChangeModel entries, not sign-apply records.
	 */
	@JsonProperty("oafmssignapplyList")
	private List<OaGlBudgetChangeModel> oafmssignapplyList;
	@JsonProperty("oaFmsApplyDetailList")
	private List<OaFmsApplyDetailModel> oaFmsApplyDetailList;
	//是否为新预算
	@JsonProperty("isNewBudget")
	private String isNewBudget;
	//审批人
	@JsonProperty("approver")
	private String approver;

}
