/*
 * Holds the JSON body of a pre-sale inquiry request: workflow fields, customer, agent and project
 * data, attachments and a list of detail rows. Jackson binds each field from the key named in its
 * annotation, and Lombok supplies the accessors.
 */
package com.zenrelix.oa.model.oaBeforeSaleInquiry;

import com.zenrelix.oa.model.oaattachment.OaAttachmentUpForm;
import com.fasterxml.jackson.annotation.JsonProperty;
import lombok.Data;

import java.util.List;
import java.util.Map;

/**
 * Lombok generates getters, setters, equals, hashCode and toString over every field, so a new
 * field also changes equality and the logged text.
 */
@Data
public class OaBeforeSaleInquiryCrForm {

    /**
     * Integer rather than int, so an omitted status stays null instead of becoming zero.
     */
    @JsonProperty("status")
    private Integer status;
    @JsonProperty("flowId")
    private String flowId;
    @JsonProperty("templateId")
    private String templateId;
    @JsonProperty("taskId")
    private String taskId;

    /**
     * With no annotation, Jackson binds this through the generated setter under the key
     * "candidateList", with each key mapped to a list of strings.
     */
    private Map<String, List<String>> candidateList;

    /**
     * 申请客户
     */
    @JsonProperty("customerName")
    private String customerName;
    /**
     * 申请客户性质
     */
    @JsonProperty("customerType")
    private String customerType;
    /**
     * 客户代理
     */
    @JsonProperty("agentName")
    private String agentName;
    /**
     * 申请客户Id
     */
    @JsonProperty("customerId")
    private String customerId;
    /**
     * 客户代理Id
     */
    @JsonProperty("agentId")
    private String agentId;
    /**
     * 项目类型
     */
    @JsonProperty("projectType")
    private String projectType;
    /**
     * 项目名称
     */
    @JsonProperty("projectName")
    private String projectName;
    /**
     * 项目Id
     */
    @JsonProperty("projectId")
    private String projectId;
    /**
     * 需要招标
     */
    @JsonProperty("isReporting")
    private String isReporting;
    /**
     * 招投标代表Id
     */
    @JsonProperty("reportingId")
    private String reportingId;
    /**
     * 招投标代表姓名
     */
    @JsonProperty("reportingName")
    private String reportingName;
    /**
     * 预估预算
     */
    @JsonProperty("budgetAmount")
    private String budgetAmount;
    /**
     * 支持人员
     */
    @JsonProperty("supportStaff")
    private String supportStaff;
    /**
     * 支持人员名称
     */
    @JsonProperty("supportStafname")
    private String supportStafname;
    /**
     * 项目描述
     */
    @JsonProperty("description")
    private String description;
    /**
     * 项目主要内容
     */
    @JsonProperty("projectContent")
    private String projectContent;
    /**
     * 附件
     */
    @JsonProperty("attachments")
    private List<OaAttachmentUpForm> attachments;
    /**
     * 应用公司
     */
    @JsonProperty("companyId")
    private String companyId;
    /**
     * 申请公司
     */
    @JsonProperty("applyCompanyId")
    private String applyCompanyId;
    /**
     * 签约时间
     */
    @JsonProperty("signingDate")
    private String signingDate;

    /**
     * The JSON key is all lowercase, so clients must send exactly "oabeforesaleinquiryList"
     * whatever the Java field is called.
     */
    @JsonProperty("oabeforesaleinquiryList")
    private List<OaBeforeSaleInquiryDetailModel> oabeforesaleinquiryList;

}
