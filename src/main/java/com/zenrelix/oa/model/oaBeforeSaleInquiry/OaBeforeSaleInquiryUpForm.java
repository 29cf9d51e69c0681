/*
 * Holds a pre-sale inquiry form as Jackson binds it from JSON. Each @JsonProperty names the exact
 * JSON key, so keys such as supportStafname and oabeforesaleinquiryList must be sent spelled that
 * way; id and candidateList have no annotation and bind by their bean property names. Along with
 * customer, agent, opportunity and follow-up references, it carries approval workflow data,
 * attachments and a list of detail entries. Budget, head count and date stay plain Strings, so
 * this class does no parsing, checking or other logic.
 */
package com.zenrelix.oa.model.oaBeforeSaleInquiry;

import com.zenrelix.oa.model.oaattachment.OaAttachmentUpForm;
import com.fasterxml.jackson.annotation.JsonProperty;
import lombok.Data;

import java.util.List;
import java.util.Map;

/**
 * Lombok generates getters, setters, equals, hashCode, toString and a no-argument constructor,
 * which Jackson uses to build and fill the object; equality compares every field, including the
 * nested lists and map.
 */
@Data
public class OaBeforeSaleInquiryUpForm {

    /**
     * 主键id
     */
    private String id;


    /**
     * 审批状态
     */
    @JsonProperty("status")
    private Integer status;

    /**
     * 流程id
     */
    @JsonProperty("flowId")
    private String flowId;

    /**
     * Kept as an opaque String like flowId; nothing here requires it to be set.
     */
    @JsonProperty("templateId")
    private String templateId;

    /**
     * Also an unchecked String, left null when the JSON omits the key.
     */
    @JsonProperty("taskId")
    private String taskId;

    /**
     * 好像是存第几步，第几步选了谁
     */
    private Map<String, List<String>> candidateList;

    /**
     * 客户名称
     */
    @JsonProperty("customerName")
    private String customerName;

    /**
     * 客户类型
     */
    @JsonProperty("customerType")
    private String customerType;

    /**
     * 代理商名称
     */
    @JsonProperty("agentName")
    private String agentName;

    /**
     * 客户id
     */
    @JsonProperty("customerId")
    private String customerId;


    /**
     * 代理商id
     */
    @JsonProperty("agentId")
    private String agentId;

    /**
     * 商机类型
     */
    @JsonProperty("projectType")
    private String projectType;

    /**
     *商机名称
     */
    @JsonProperty("projectName")
    private String projectName;

    /**
     * 商机id
     */
    @JsonProperty("projectId")
    private String projectId;

    /**
     * 是否跟单
     */
    @JsonProperty("isReporting")
    private String isReporting;

    /**
     * 跟单id
     */
    @JsonProperty("reportingId")
    private String reportingId;


    /**
     * 跟单名称
     */
    @JsonProperty("reportingName")
    private String reportingName;

    /**
     * 预算金额
     */
    @JsonProperty("budgetAmount")
    private String budgetAmount;

    /**
     * 配合人数
     */
    @JsonProperty("supportStaff")
    private String supportStaff;
    /**
     * 配合人员
     */
    @JsonProperty("supportStafname")
    private String supportStafname;

    /**
     * 说明
     */
    @JsonProperty("description")
    private String description;
    /**
     * 服务内容说明
     */
    @JsonProperty("projectContent")
    private String projectContent;


    /**
     * 附件
     */
    @JsonProperty("attachments")
    private List<OaAttachmentUpForm> attachments;

    /**
     * 主体公司
     */
    @JsonProperty("companyId")
    private String companyId;

    /**
     * 申请公司
     */
    @JsonProperty("applyCompanyId")
    private String applyCompanyId;

    /**
     * 申请日期
     */
    @JsonProperty("signingDate")
    private String signingDate;

    /**
     * 申请的商机
     */
    @JsonProperty("oabeforesaleinquiryList")
    private List<OaBeforeSaleInquiryDetailModel> oabeforesaleinquiryList;
}
