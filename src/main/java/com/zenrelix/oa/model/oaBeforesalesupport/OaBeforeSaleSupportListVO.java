/*
 * Carries one pre-sale support record for list responses as a flat, logic-free bean that Jackson
 * turns into JSON. It groups customer and company fields, support product and content, project
 * stage, attachments, activity dates, applicant, workflow state, budget and bidding details. Each
 * JSON key is fixed by its annotation to the field's own name, so clients see the same spelling as
 * the fields, including wetherKnow and customerCatagory.
 */
package com.zenrelix.oa.model.oaBeforesalesupport;

import com.zenrelix.oa.entity.OaAttachmentEntity;
import com.fasterxml.jackson.annotation.JsonFormat;
import com.fasterxml.jackson.annotation.JsonProperty;
import lombok.Data;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

/**
 * Lombok generates getters, setters, equals, hashCode and toString over every field, so equality
 * and hashing compare all values, including the attachment list and the dates.
 */
@Data
public class OaBeforeSaleSupportListVO {
    /**
     * Record key and the only field without an explicit JSON name; Jackson still writes it as
     * "id", derived from the getter Lombok generates.
     */
    private String id;
    
    /**
     * 所属客户id
     */
    @JsonProperty("customerId")
    private String customerId;
    
    /**
     * 所属客户id
     */
    @JsonProperty("companyId")
    private String companyId;

    /**
     * 所属客户name
     */
    @JsonProperty("companyName")
    private String companyName;

    /**
     * 客户类别
     */
    @JsonProperty("customerCatagory")
    private String customerCatagory;

    /**
     * 客户类型
     */
    @JsonProperty("customerType")
    private String customerType;

    /**
     * 采购人是否熟识
     */
    @JsonProperty("wetherKnow")
    private String wetherKnow;

    /**
     * 所属产品id
     */
    @JsonProperty("supportProductId")
    private String supportProductId;
    /**
     * 厂商id
     */
    @JsonProperty("productCompanyId")
    private String productCompanyId;
    /**
     * 支持内容
     */
    @JsonProperty("supportContent")
    private String supportContent;

    /**
     * 支持类型
     */
    @JsonProperty("supportType")
    private String supportType;

    /**
     * 支持的项目阶段
     */
    @JsonProperty("supportProjectStage")
    private String supportProjectStage;

    /**
     * 支持的项目阶段name
     */
    @JsonProperty("supportProjectStageName")
    private String supportProjectStageName;

    /**
     * Attachments are held as full attachment entities rather than ids, and the list is null until
     * set; because equals and hashCode cover this field, the entities inside it take part in
     * comparing two records.
     */
    @JsonProperty("attachmentFile")
    private List<OaAttachmentEntity> attachmentFile;

    /**
     * 关联销售机会
     */
    @JsonProperty("associationSaleChance")
    private String associationSaleChance;

    /**
     * 关联日报
     */
    @JsonProperty("associationReport")
    private String associationReport;

    /**
     * 是否启用
     */
    @JsonProperty("enabledMark")
    private String enabledMark ;

    /**
     * 活动开始
     */
    @JsonFormat(pattern = "yyyy-MM-dd", timezone = "GMT+8")
    @JsonProperty("startTime")
    private Date startTime ;

    /**
     * 活动结束
     */
    @JsonFormat(pattern = "yyyy-MM-dd", timezone = "GMT+8")
    @JsonProperty("endTime")
    private Date endTime ;

    /**
     * 项目规格要求
     */
    @JsonProperty("technicalRequirement")
    private String technicalRequirement ;

    /**
     * 是否提供陪同人员
     */
    @JsonProperty("wetherAccompany")
    private String wetherAccompany ;

    /**
     * 活动描述
     */
    @JsonProperty("description")
    private String description ;

    /**
     * 活动申请人
     */
    @JsonProperty("applyPerson")
    private String applyPerson ;

    /**
     * 申请人部门
     */
    @JsonProperty("applyPersonDepartment")
    private String applyPersonDepartment ;
    /**
     * Workflow state is a nullable Integer, so an unset state is null rather than 0. Only
     * startTime and endTime above carry a JSON date pattern, so the date fields below, such as the
     * bidding dates and bidOpeningTime, are written however the mapper formats dates by default.
     * The budgetLimit field is a BigDecimal, so the amount keeps its exact decimal digits.
     */
    @JsonProperty("flowState")
    private Integer flowState;

    /**
     * 项目阶段
     */
    @JsonProperty("projectPhase")
    private String projectPhase;

    /**
     * 项目预算
     */
    @JsonProperty("budgetLimit")
    private BigDecimal budgetLimit;

    /**
     * 预算说明
     */
    @JsonProperty("budgetDescription")
    private String budgetDescription;

    /**
     * 拟建内容
     */
    @JsonProperty("contentToConstructed")
    private String contentToConstructed;

    /**
     * 预计招标开始时间
     */
    @JsonProperty("estimatedBiddingStartdate")
    private Date estimatedBiddingStartdate;

    /**
     * 预计招标结束时间
     */
    @JsonProperty("estimatedBiddingEnddate")
    private Date estimatedBiddingEnddate;

    /**
     * 演示时间
     */
    @JsonProperty("demonstrationTime")
    private Date demonstrationTime;

    /**
     * 进入采购人员
     */
    @JsonProperty("participant")
    private String participant;

    /**
     * 竞争对手
     */
    @JsonProperty("competeCompetitors")
    private String competeCompetitors;

    /**
     * 客户关注产品
     */
    @JsonProperty("customerFocusProduct")
    private String customerFocusProduct;

    /**
     * 技术重点讲解内容
     */
    @JsonProperty("explainPoints")
    private String explainPoints;

    /**
     * 开标时间
     */
    @JsonProperty("bidOpeningTime")
    private Date bidOpeningTime;

    /**
     * 周边厂商
     */
    @JsonProperty("surroundingManufacturer")
    private String surroundingManufacturer;

    /**
     * 项目地址
     */
    @JsonProperty("projectAddress")
    private String projectAddress;

    /**
     * 售前负责人
     */
    @JsonProperty("beforeSaleManager")
    private String beforeSaleManager;
}
