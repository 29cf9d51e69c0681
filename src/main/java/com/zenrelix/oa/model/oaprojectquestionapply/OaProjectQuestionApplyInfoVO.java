/*
 * Carries one question or requirement application as a JSON data holder, with each field bound to
 * an explicit JSON key by Jackson and its accessors, equals, hashCode and toString generated by
 * Lombok. It has no logic of its own, so any checks on these values happen in whatever code reads
 * it.
 */
package com.zenrelix.oa.model.oaprojectquestionapply;

import com.zenrelix.oa.entity.OaAttachmentEntity;
import com.fasterxml.jackson.annotation.JsonProperty;
import lombok.Data;

import java.util.Date;
import java.util.List;

/**
 * 提交 问题/需求申请
 */
@Data
public class OaProjectQuestionApplyInfoVO {
    /**
     * 流程引擎id
     */
    @JsonProperty("id")
    private String id;
    /**
     * 审核用户
     */
    @JsonProperty("assigneeId")
    private String assigneeId;
    //流程名称
    @JsonProperty("templateName")
    private String templateName;
    /**
     * The version id and its display name below are kept as separate fields, and nothing here
     * keeps them consistent.
     */
    @JsonProperty("productVersionId")
    private String  productVersionId;
    @JsonProperty("productVersionName")
    private String productVersionName;

    /**
     *  归属公司
     */
    @JsonProperty("companyId")
    private String companyId;
    /**
     * 客户id
     */
    @JsonProperty("customerId")
    private String  customerId;
    /**
     * The display name travels alongside customerId and is not derived from it.
     */
    @JsonProperty("customerName")
    private  String     customerName;


    /**
     * 项目信息
     */
    @JsonProperty("projectId")
    private String projectId;
    //项目经理--成员下拉框参照
    @JsonProperty("projectHeader")
    private  String projectHeader;

    /**
     *  申请类型
     */
    @JsonProperty("type")
    private String type;
    /**
     *  申请时间
     */
    @JsonProperty("startDate")
    private Long startDate;
    /**
     * 申请描述
     */
    @JsonProperty("description")
    private String description;
    /**
     * This is a separate JSON key from description, and the class does not link the two.
     */
    @JsonProperty("descriptionText")
    private String descriptionText;
    @JsonProperty("priority")
    private String priority;

    /**
     * The list starts null and is not defaulted, so callers must handle a missing list.
     */
    @JsonProperty("attachmentList")
    private List<OaAttachmentEntity> attachmentList;

    /**
     *  申请 项目成员
     */
    @JsonProperty("applyProjectRole")
    private String   applyProjectRole;
    /**
     *  申请问题所属产品类别
     */
    @JsonProperty("productCatagory")
    private String   productCatagory;
    /**
     *  申请问题所属产品
     */
    @JsonProperty("productId")
    private String   productId;
    /**
     *  问题归属补充信息
     */
    @JsonProperty("leadAudit")
    private String leadAudit;
    /**
     * This is a free string, and no allowed values are enforced here.
     */
    @JsonProperty("exploitAssist")
    private String exploitAssist ;

    /**
     *  问题概述
     */
    @JsonProperty("questionSummary")
    private String questionSummary;

    @JsonProperty("assistantsDepartment")
    private String assistantsDepartment;

    /**
     * This is an id string, like the other references in this class.
     */
    @JsonProperty("salerId")
    private String salerId;

    /**
     *  受影响的版本
     */
    @JsonProperty("affectedVersion")
    private String   affectedVersion;
    /**
     *  是否合同内
     */
    @JsonProperty("isContractInner")
    private Integer   isContractInner;

    /**
     * Unlike the Long startDate, the four planned and actual times are Date objects, so their JSON
     * form follows the mapper's date settings.
     */
    @JsonProperty("expectStartTime")
    private  Date  expectStartTime;
    @JsonProperty("expectEndTime")
    private  Date  expectEndTime;
    @JsonProperty("actualStartTime")
    private  Date  actualStartTime;
    @JsonProperty("actualEndTime")
    private  Date  actualEndTime;

    /**
     * This is plain text with no link to affectedVersion.
     */
    @JsonProperty("releaseVersion")
    private  String  releaseVersion;
    //测试状况
    @JsonProperty("testResult")
    private  Integer  testResult;
    //受影响的模块
    @JsonProperty("affectedModule")
    private  String affectedModule;



}
