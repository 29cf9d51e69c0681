/*
 * Carries one pre-sales support request as a flat data object: customer, product, support details,
 * linked sale opportunity and report, schedule, applicant, review state, and stage-specific
 * project details, with display names next to the ids they belong to. It has no logic of its own.
 * Lombok generates the accessors. Jackson maps each field to a JSON key. Fields are grouped under
 * stage headings, but nothing here links a group to projectPhase, so callers decide which group to
 * fill and the others stay null. Times use mixed types: startTime, endTime and creatorTime are
 * Long, while the bidding, demonstration and bid-opening times are Date.
 */
package com.zenrelix.oa.model.oaBeforesalesupport;

import com.zenrelix.oa.entity.OaAttachmentEntity;
import com.fasterxml.jackson.annotation.JsonProperty;
import lombok.Data;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

@Data
public class OaBeforeSaleSupportInfoVO {
    //主键
    @JsonProperty("id")
    private String id;
    //关联客户
    @JsonProperty("customerId")
    private String customerId;
    //客户名称
    @JsonProperty("customerName")
    private String customerName;
    //客户类别
    @JsonProperty("customerCatagory")
    private String customerCatagory;

    //客户类型
    @JsonProperty("customerType")
    private String customerType;
    //是否有联络人
    @JsonProperty("wetherKnow")
    private String wetherKnow;

    //所支持产品
    @JsonProperty("supportProductId")
    private String supportProductId;
    //申请技术产品
    @JsonProperty("supportProductJcId")
    private String supportProductJcId;
    //申请产品名称
    private String supportProductJcName;
    //产品所属公司
    @JsonProperty("productCompanyId")
    private String productCompanyId;
    //注册公司
    @JsonProperty("companyId")
    private String companyId;
    //产品品牌
    @JsonProperty("supportProductName")
    private String supportProductName;
    //支持内容
    @JsonProperty("supportContent")
    private String supportContent;
    //支持类型
    @JsonProperty("supportType")
    private String supportType;
    //支持项目阶段
    @JsonProperty("supportProjectStage")
    private String supportProjectStage;
    //支持项目阶段名称
    @JsonProperty("supportProjectStageName")
    private String supportProjectStageName;
    //申请附件
    @JsonProperty("attachmentFile")
    private List<OaAttachmentEntity> attachmentFile;

    //关联销售机会
    @JsonProperty("associationSaleChance")
    private String associationSaleChance;
    //关联销售机会名称
    @JsonProperty("associationSaleChanceName")
    private String associationSaleChanceName;
    //关联报备
    @JsonProperty("associationReport")
    private String associationReport;
    //关联报备名称
    @JsonProperty("associationReportName")
    private String associationReportName;


    //计划开始时间
    @JsonProperty("startTime")
    private Long startTime;
    //计划结束时间
    @JsonProperty("endTime")
    private Long endTime;
    //技术要求
    @JsonProperty("technicalRequirement")
    private String technicalRequirement;
    //是否陪访
    @JsonProperty("wetherAccompany")
    private String wetherAccompany;
    //说明
    @JsonProperty("description")
    private String description;
    //申请人
    @JsonProperty("applyPerson")
    private String applyPerson;
    //申请人名称
    @JsonProperty("applyPersonName")
    private String applyPersonName;
    //申请部门
    @JsonProperty("applyPersonDepartment")
    private String applyPersonDepartment;
    //申请部门名称
    @JsonProperty("applyPersonDepartmentName")
    private String applyPersonDepartmentName;
    //有效标志
    @JsonProperty("enabledMark")
    private String enabledMark;
    //审核意见
    @JsonProperty("verifyOpinion")
    private String verifyOpinion;
    //创建时间
    @JsonProperty("creatorTime")
    private Long creatorTime;
    //支持人员
    @JsonProperty("supportUserid")
    private String supportUserid;
    //执行协助人员
    @JsonProperty("collaborativePerson")
    private String collaborativePerson;


    //判断项目阶段
    @JsonProperty("projectPhase")
    private String projectPhase;

    //预算限价
    @JsonProperty("budgetLimit")
    private BigDecimal budgetLimit;

    /*******销售机会未立项******/
    //预算说明
    @JsonProperty("budgetDescription")
    private String budgetDescription;
    //待建设内容
    @JsonProperty("contentToConstructed")
    private String contentToConstructed;
    //预计招标开始时间
    @JsonProperty("estimatedBiddingStartdate")
    private Date estimatedBiddingStartdate;
    //预计招标结束时间
    @JsonProperty("estimatedBiddingEnddate")
    private Date estimatedBiddingEnddate;

    /*******项目已经立项*********/
    //项目线索id
    @JsonProperty("clueId")
    private String clueId;
    //项目线索name
    @JsonProperty("clueName")
    private String clueName;

    /*****项目已列入采购意向********/
    //给客户演示时间
    @JsonProperty("demonstrationTime")
    private Date demonstrationTime;
    //参与人员
    @JsonProperty("participant")
    private String participant;
    //竞争对手
    @JsonProperty("competeCompetitors")
    private String competeCompetitors;
    //客户关注产品
    @JsonProperty("customerFocusProduct")
    private String customerFocusProduct;
    //重点讲解要点
    @JsonProperty("explainPoints")
    private String explainPoints;

    /*******进入招标公示阶段********/
    //开标时间
    @JsonProperty("bidOpeningTime")
    private Date bidOpeningTime;
    //中标厂商
    @JsonProperty("surroundingManufacturer")
    private String surroundingManufacturer;
    //项目详细地址
    @JsonProperty("projectAddress")
    private String projectAddress;
    //售前经理
    @JsonProperty("beforeSaleManager")
    private String beforeSaleManager;

    /**********客户所属区域*********/
    @JsonProperty("customerAreaRegional")
    private String customerAreaRegional;
}
