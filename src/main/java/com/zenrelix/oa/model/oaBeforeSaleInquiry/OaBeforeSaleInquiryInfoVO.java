/*
 * Holds one presale inquiry as a flat JSON-mapped record: customer, agent, project and reporting
 * references with their display names, budget, support staff, company, applicant and signing data,
 * plus attached files and a list of detail rows. Every scalar field is a String, so amounts and
 * dates travel as text and are neither parsed nor checked here. Jackson reads and writes each
 * field under its @JsonProperty key.
 */
package com.zenrelix.oa.model.oaBeforeSaleInquiry;

import com.zenrelix.oa.entity.OaAttachmentEntity;
import com.fasterxml.jackson.annotation.JsonProperty;
import lombok.Data;

import java.util.List;

/**
 * Lombok generates getters, setters, equals, hashCode and toString over every field, including
 * both lists. With no final fields it also yields a no-argument constructor, which Jackson needs
 * to build the object when reading JSON.
 */
@Data
public class OaBeforeSaleInquiryInfoVO {

    /**
     * id
     */
    @JsonProperty("id")
    private String id;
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
     * 项目id
     */
    @JsonProperty("projectId")
    private String projectId;

    /**
     * 项目是否报备
     */
    @JsonProperty("isReporting")
    private String isReporting;

    /**
     * 项目报备id
     */
    @JsonProperty("reportingId")
    private String reportingId;

    /**
     * 项目报备名称
     */
    @JsonProperty("reportingName")
    private String reportingName;

    /**
     * 预算金额
     */
    @JsonProperty("budgetAmount")
    private String budgetAmount;

    /**
     * 配合人
     */
    @JsonProperty("supportStaff")
    private String supportStaff;

    /**
     * 配合人名称
     */
    @JsonProperty("supportStafname")
    private String supportStafname;

    /**
     * 备注
     */
    @JsonProperty("description")
    private String description;

    /**
     * 项目概述
     */
    @JsonProperty("projectContent")
    private String projectContent;

    /**
     * 申请附件
     */
    @JsonProperty("attachments")
    private List<OaAttachmentEntity> attachments;

    /**
     * 所属公司
     */
    @JsonProperty("companyId")
    private String companyId;
    /**
     * 申请人所属公司
     */
    @JsonProperty("applyCompanyId")
    private String applyCompanyId;

    /**
     * 申请人员
     */
    @JsonProperty("creatorUserId")
    private String creatorUserId;

    /**
     * 申请时间
     */
    @JsonProperty("creatorTime")
    private String creatorTime;

    /**
     * 签约日期
     */
    @JsonProperty("signingDate")
    private String signingDate;

    /**
     * The JSON key is all lowercase while the field is camel case, so the wire name comes only
     * from this annotation. Renaming the field leaves the JSON unchanged.
     */
    @JsonProperty("oabeforesaleinquiryList")
    private List<OaBeforeSaleInquiryDetailModel> oaBeforeSaleInquiryList;
}
