/*
 * Carries one project reporting application as a flat, mutable record for JSON exchange, with no
 * logic of its own: Lombok generates the accessors and Jackson maps each field to the key named in
 * its @JsonProperty. Most fields, including the yes/no flags and the many scores, are plain
 * strings, so nothing here checks their values or ranges. Money figures use BigDecimal, and
 * reportingList nests stage-trend entities. Dates take three forms: creatorTime is written as a
 * day string, expectedBidOpenMonth as a year-month string, and expectedSigningDate as a bare Long
 * number with no format applied.
 */
package com.zenrelix.oa.model.reporting;

import com.zenrelix.visit.entity.RkProjectReportingStageTrendsEntity;
import com.fasterxml.jackson.annotation.JsonFormat;
import com.fasterxml.jackson.annotation.JsonProperty;
import lombok.Data;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

@Data
public class OaProjectReportingApplyListVO {
    /**项目报备id */
    private String id;
    /**公司id */
    @JsonProperty("companyId")
    private String companyId;
    /**报备类型 1 新项目 2 项目跟进 */
    @JsonProperty("reportingType")
    private String reportingType;
    /**报备客户 */
    @JsonProperty("customerId")
    private String customerId;
    /**
     * customerName has no doc comment and travels next to customerId; the class keeps the two as
     * independent strings, so setting one never updates the other and a response may carry an id
     * with a null name or the reverse.
     */
    @JsonProperty("customerName")
    private String customerName;
    /**报备项目 */
    @JsonProperty("reportingProject")
    private String reportingProject;
    /**定级 */
    @JsonProperty("garde")
    private String garde;
    /**报备地址 */
    @JsonProperty("address")
    private String address;
    /**详细地址 */
    @JsonProperty("addressDetail")
    private String addressDetail;
    /**联系人姓名 */
    @JsonProperty("contactName")
    private String contactName;
    /**联系人职务 */
    @JsonProperty("contactPost")
    private String contactPost;
    /**联系人电话 */
    @JsonProperty("contactPhone")
    private String contactPhone;
    /**项目规模 */
    @JsonProperty("projectScale")
    private String projectScale;
    /**HIS厂商 */
    @JsonProperty("hisManufacturer")
    private String hisManufacturer;

    /**项目规模情况 1 预计1000万以上 2 预计一般 */
    @JsonProperty("projectScore")
    private String projectScore;
    /**集成商名称 */
    @JsonProperty("integratorName")
    private String integratorName;
    /**集成商项目经理 */
    @JsonProperty("integratorProjectManager")
    private String integratorProjectManager;
    /**集成商联系方式 */
    @JsonProperty("integratorContactPhone")
    private String integratorContactPhone;
    /**客户联系人 */
    @JsonProperty("customerContactName")
    private String customerContactName;
    /**客户所在部门 */
    @JsonProperty("customerEepartment")
    private String customerEepartment;
    /**客户电话 */
    @JsonProperty("customerPhone")
    private String customerPhone;
    /**产品明确性 */
    @JsonProperty("productClearness")
    private String productClearness;
    /**哪种设备 */
    @JsonProperty("productType")
    private String productType;

    /**是否有方案 */
    @JsonProperty("isSolution")
    private String isSolution;
    /**方案类型 */
    @JsonProperty("solutionType")
    private String solutionType;
    /**是否有报价 */
    @JsonProperty("isQuotation")
    private String isQuotation;

    /**产品符合情况得分 */
    @JsonProperty("productScore")
    private String productScore;

    /**竞争对手名称 */
    @JsonProperty("competitiveName")
    private String competitiveName;
    /**是否有内线 */
    @JsonProperty("internalLines")
    private String internalLines;
    /**竞争对手情况 */
    @JsonProperty("competitiveScore")
    private String competitiveScore;

    /**是否有意向开发示范*/
    @JsonProperty("isDemonstration")
    private String isDemonstration;
    /**讲解情况*/
    @JsonProperty("demonstrationDesc")
    private String demonstrationDesc;
    /**是否考察过同类型项目*/
    @JsonProperty("isVisitingExamples")
    private String isVisitingExamples;
    /**考察情况*/
    @JsonProperty("visitingDesc")
    private String visitingDesc;
    /**是否进行过产品演示*/
    @JsonProperty("isDemonstrate")
    private String isDemonstrate;
    /**产品演示情况*/
    @JsonProperty("demonstrateDesc")
    private String demonstrateDesc;
    /**开发程度评分*/
    @JsonProperty("demonstrateScore")
    private String demonstrateScore;
    /**是否有确切的开标时间*/
    @JsonProperty("isBiddingTime")
    private String isBiddingTime;
    /**招标时间情况*/
    @JsonProperty("biddingDesc")
    private String biddingDesc;
    /**是否项目已立项*/
    @JsonProperty("isProjectApproval")
    private String isProjectApproval;
    /**项目立项情况*/
    @JsonProperty("projectApprovalDesc")
    private String projectApprovalDesc;
    /**是否明确预算*/
    @JsonProperty("isClearBudget")
    private String isClearBudget;
    /**预算（金额）*/
    @JsonProperty("budgetDesc")
    private String budgetDesc;
    /**项目审批程度评分*/
    @JsonProperty("projectApprovalScore")
    private String projectApprovalScore;
    /**是否有品牌推荐*/
    @JsonProperty("isBrandRecommendation")
    private String isBrandRecommendation;
    /**品牌推荐情况*/
    @JsonProperty("brandRecommendationDesc")
    private String brandRecommendationDesc;
    /**是否明确招标要求*/
    @JsonProperty("isTenderRequirements")
    private String isTenderRequirements;
    /**招标要求情况*/
    @JsonProperty("tenderRequirementsDesc")
    private String tenderRequirementsDesc;
    /**是否明确评分办法*/
    @JsonProperty("isScoringMethod")
    private String isScoringMethod;
    /**评分办法情况*/
    @JsonProperty("scoringMethodDesc")
    private String scoringMethodDesc;
    /**招标程度评分*/
    @JsonProperty("biddingScore")
    private String biddingScore;
    /**是否有技术合作公司*/
    @JsonProperty("cooperativeCompaniesName")
    private String cooperativeCompaniesName;
    /**合作公司项目经理*/
    @JsonProperty("companyProjectManager")
    private String companyProjectManager;
    /**合作公司项目经理联系方式*/
    @JsonProperty("companyContactPhone")
    private String companyContactPhone;
    /**合作公司管理层支持程度评分*/
    @JsonProperty("cooperativeCompaniesScore")
    private String cooperativeCompaniesScore;
    /**主管部门支持部门*/
    @JsonProperty("competentDepartmentManager")
    private String competentDepartmentManager;
    /**主管部门支持部门负责人职务*/
    @JsonProperty("competentDepartmentPost")
    private String competentDepartmentPost;
    /**主管部门支持部门负责人联系方式*/
    @JsonProperty("competentDepartmentPhone")
    private String competentDepartmentPhone;
    /**主管部门支持程度评分*/
    @JsonProperty("competentDepartmentScore")
    private String competentDepartmentScore;
    /**使用部门支持部门*/
    @JsonProperty("useDepartmentManager")
    private String useDepartmentManager;
    /**使用部门支持部门负责人职务*/
    @JsonProperty("useDepartmentPost")
    private String useDepartmentPost;
    /**使用部门支持部门负责人联系方式*/
    @JsonProperty("useDepartmentPhone")
    private String useDepartmentPhone;
    /**使用部门支持程度评分*/
    @JsonProperty("useDepartmentScore")
    private String useDepartmentScore;
    /**院领导姓名*/
    @JsonProperty("instituteLeader")
    private String instituteLeader;
    /**院领导职务*/
    @JsonProperty("instituteLeaderPost")
    private String instituteLeaderPost;
    /**院领导联系方式*/
    @JsonProperty("instituteLeaderPhone")
    private String instituteLeaderPhone;
    /**院领导重视程度评分*/
    @JsonProperty("instituteLeaderScore")
    private String instituteLeaderScore;
    /**是否有产品推广活动*/
    @JsonProperty("isProductPromotion")
    private String isProductPromotion;
    /**产品推广和用户宣传活动情况*/
    @JsonProperty("productPromotionDesc")
    private String productPromotionDesc;
    /**后续应关系打造预估*/
    @JsonProperty("productPromotionScore")
    private String productPromotionScore;
    /**是否我方有针对性解决方案*/
    @JsonProperty("isTargetedSolutions")
    private String isTargetedSolutions;
    /**我方针对性解决方案情况*/
    @JsonProperty("targetedSolutionsDesc")
    private String targetedSolutionsDesc;
    /**针对性解决方案评估得分*/
    @JsonProperty("targetedSolutionsScore")
    private String targetedSolutionsScore;
    /**我方是否尽快给出报价的业务/人员*/
    @JsonProperty("isLongQuotation")
    private String isLongQuotation;
    /**报价优势情况*/
    @JsonProperty("quotationDesc")
    private String quotationDesc;
    /**竞争优势评分*/
    @JsonProperty("quotationScore")
    private String quotationScore;
    /**总得分*/
    @JsonProperty("totalScore")
    private String totalScore;

    /**有效*/
    @JsonProperty("enabledMark")
    private String enabledMark;
    /**
     * enabledMarkCode sits beside enabledMark as a second independent string; nothing here derives
     * one from the other, so code that fills one must set the other itself if both are expected in
     * the output.
     */
    @JsonProperty("enabledMarkCode")
    private String enabledMarkCode;

    /**创建人id*/
    @JsonProperty("creatorUserId")
    private String creatorUserId;
    /**
     * creatorUser accompanies creatorUserId in the same way: two unrelated strings as far as this
     * class goes, each null until set.
     */
    @JsonProperty("creatorUser")
    private String creatorUser;
    /**
     * The pattern drops the time of day, and the zone turns the stored instant into a calendar day
     * in GMT+8 before formatting. For example, an instant at 20:00 UTC is 04:00 the next day in
     * GMT+8, so the string shows the following day. When reading JSON, a day string is parsed as
     * midnight GMT+8, which is 16:00 UTC on the previous day. expectedBidOpenMonth below follows
     * the same zone rule with a yyyy-MM pattern, so a month read back becomes the first day of
     * that month at midnight GMT+8.
     */
    @JsonFormat(pattern = "yyyy-MM-dd", timezone = "GMT+8")
    @JsonProperty("creatorTime")
    private Date creatorTime;

    /**
     * nextDealRole is free text with no format imposed here. flowState below is a boxed Integer,
     * so a missing key or JSON null leaves it null rather than 0, and any integer is accepted; the
     * listed codes 0 to 5 are not enforced by this class, so callers comparing it against a code
     * must handle null first to avoid an unboxing exception.
     */
    @JsonProperty("nextDealRole")
    private String nextDealRole;
    /**
     * 当前状态 0-草稿 1-审核中 2-通过 3-驳回 4-撤销 5-归档
     */
    @JsonProperty("flowState")
    private Integer flowState;

    /**销售阶段id */
    @JsonProperty("saleStage")
    private String saleStage;
    /**项目阶段id */
    @JsonProperty("projectStage")
    private String projectStage;
    /**项目状态名称 */
    @JsonProperty("projectStageName")
    private String projectStageName;
    /**项目状态阶段名称 */
    @JsonProperty("saleStageName")
    private String saleStageName;
    /**赢单及其结果 */
    @JsonProperty("winOrLose")
    private Integer winOrLose;

    /**预计签约金额 */
    @JsonProperty("estimatedSigningAmount")
    private BigDecimal estimatedSigningAmount;
    /**预计签约日期 */
    @JsonProperty("expectedSigningDate")
    private Long expectedSigningDate;
    /**关联阶段报备 */
    @JsonProperty("reportingList")
    private List<RkProjectReportingStageTrendsEntity> reportingList;
    /**关联线索id */
    @JsonProperty("clueId")
    private String clueId;
    /**预计毛利 */
    @JsonProperty("estimatedGrossProfit")
    private BigDecimal estimatedGrossProfit;
    /**招标说明 */
    @JsonProperty("bidDescription")
    private String bidDescription;
    /**是否需要公司内部申请 */
    @JsonProperty("isNeedInternalApplication")
    private String isNeedInternalApplication;
    /** 二次销售*/
    @JsonProperty("isSecondarySales")
    private String isSecondarySales;
    /** 医院预算*/
    @JsonProperty("hospitalBudget")
    private BigDecimal hospitalBudget;
    /** 赢率*/
    @JsonProperty("winRate")
    private BigDecimal winRate;
    /** 占队情况*/
    @JsonProperty("competitorId")
    private String competitorId;
    /** 销售类型 1项目型 2渠道型*/
    @JsonProperty("salesType")
    private String salesType;
    /** 预计开标月份*/
    @JsonFormat(pattern = "yyyy-MM", timezone = "GMT+8")
    @JsonProperty("expectedBidOpenMonth")
    private Date expectedBidOpenMonth;
    /** 渠道ID*/
    @JsonProperty("channelId")
    private String channelId;
    /** 渠道联系人*/
    @JsonProperty("channelContact")
    private String channelContact;
    /** 渠道联系人联系方式*/
    @JsonProperty("channelContactPhone")
    private String channelContactPhone;
    /** 商机归属类型id*/
    @JsonProperty("opportunityType")
    private String opportunityType;
    /** 商机归属类型名称*/
    @JsonProperty("opportunityTypeName")
    private String opportunityTypeName;
    /** 渠道id*/
    @JsonProperty("brokerId")
    private String brokerId;
    /** 渠道名称*/
    @JsonProperty("brokerName")
    private String brokerName;
    /** 渠道联系人*/
    @JsonProperty("brokerContactName")
    private String brokerContactName;
    /** 渠道电话*/
    @JsonProperty("brokerPhone")
    private String brokerPhone;
    /** 产品公司ID*/
    @JsonProperty("productCompany")
    private String productCompany;
    /** 有效合同金额*/
    @JsonProperty("validContractAmount")
    private BigDecimal validContractAmount;
    /** 是否是重复报备*/
    @JsonProperty("isRepeat")
    private String isRepeat;
}
