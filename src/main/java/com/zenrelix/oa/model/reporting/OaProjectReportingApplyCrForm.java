/*
 * Carries one project reporting submission as a flat JSON-bound object, added on top of the
 * workflow request fields inherited from FlowTaskRequest. Jackson fills each field from the JSON
 * key named in its @JsonProperty. Lombok's @Data generates the accessors, equals, hashCode and
 * toString. The class holds no logic: it validates, parses and sums nothing. Every flag, score,
 * amount and date therefore arrives exactly as the client sent it, or stays null when its key is
 * absent. Nested lists carry attachment and contact entities alongside the scalar form fields.
 */
package com.zenrelix.oa.model.reporting;

import com.zenrelix.oa.entity.OaAttachmentEntity;
import com.zenrelix.oa.entity.OaReportingAgentContactEntity;
import com.zenrelix.oa.entity.OaReportingCustomerContactEntity;
import com.zenrelix.workflow.engine.model.flowtask.FlowTaskRequest;
import com.fasterxml.jackson.annotation.JsonProperty;
import lombok.Data;

import java.math.BigDecimal;
import java.util.List;
import java.util.Map;

@Data
public class OaProjectReportingApplyCrForm extends FlowTaskRequest {

    private Map<String, List<String>> candidateList;
    private String mainId;

    @JsonProperty("primaryCode")
    private String primaryCode;
    @JsonProperty("primaryCodeName")
    private String primaryCodeName;

    @JsonProperty("reportingType")
    private String reportingType;

    /**
     *  客户信息
     */
    @JsonProperty("customerId")
    private String customerId;
    @JsonProperty("customerName")
    private String customerName;
    @JsonProperty("customerType")
    private String customerType;
    @JsonProperty("reportingProject")
    private String reportingProject;
    /**
     * The key is matched exactly as written, and Jackson compares key names case-sensitively by
     * default, so a client must send garde in this exact form.
     */
    @JsonProperty("garde")
    private String garde;
    @JsonProperty("address")
    private String address;
    @JsonProperty("addressDetail")
    private String addressDetail;


    /**
     *  联系人信息
     */
    @JsonProperty("contactName")
    private String contactName;
    @JsonProperty("contactPost")
    private String contactPost;
    @JsonProperty("contactPhone")
    private String contactPhone;


    /**
     *  项目信息
     */
    @JsonProperty("projectScale")
    private String projectScale;
    @JsonProperty("hisManufacturer")
    private String hisManufacturer;
    /**
     * projectScore and the other score fields are text, so a value such as 8.5, an empty string or
     * a non-number passes through untouched. Comparing them as strings misorders them:
     * "10".compareTo("9") is negative, so 10 sorts before 9 unless the values are parsed first.
     */
    @JsonProperty("projectScore")
    private String projectScore;

    /**
     *   集成商
     */
    @JsonProperty("integratorName")
    private String integratorName;
    @JsonProperty("integratorProjectManager")
    private String integratorProjectManager;
    @JsonProperty("integratorContactPhone")
    private String integratorContactPhone;


    /**
     * 客户需求确认
     */
    @JsonProperty("customerContactName")
    private String customerContactName;
    /**
     * As with every field here, the JSON key is the annotation value verbatim, so this spelling is
     * what clients must send.
     */
    @JsonProperty("customerEepartment")
    private String customerEepartment;
    @JsonProperty("customerPhone")
    private String customerPhone;


    /**
     * PMR产品条件（公司）
     */
    @JsonProperty("productClearness")
    private String productClearness;
    @JsonProperty("productType")
    private String productType;
    /**
     * The is-prefixed flags in this class are Strings with no fixed set of allowed values.
     * isSecondarySales and isNeedInternalApplication further down are Integers instead, so code
     * must not read the two kinds the same way.
     */
    @JsonProperty("isSolution")
    private String isSolution;
    @JsonProperty("solutionType")
    private String solutionType;
    @JsonProperty("isQuotation")
    private String isQuotation;
    @JsonProperty("productScore")
    private String productScore;

    /**
     * 竞争对手的考量
     */
    @JsonProperty("competitiveName")
    private String competitiveName;
    @JsonProperty("internalLines")
    private String internalLines;
    @JsonProperty("competitiveScore")
    private String competitiveScore;

    /**
     * Demostration
     */
    @JsonProperty("isDemonstration")
    private String isDemonstration;
    @JsonProperty("demonstrationDesc")
    private String demonstrationDesc;
    @JsonProperty("isVisitingExamples")
    private String isVisitingExamples;
    @JsonProperty("visitingDesc")
    private String visitingDesc;
    @JsonProperty("isDemonstrate")
    private String isDemonstrate;
    @JsonProperty("demonstrateDesc")
    private String demonstrateDesc;
    @JsonProperty("demonstrateScore")
    private String demonstrateScore;

    /**
     * 投标时间
     */
    @JsonProperty("isBiddingTime")
    private String isBiddingTime;
    @JsonProperty("biddingDesc")
    private String biddingDesc;

    /**
     * 项目审批
     */
    @JsonProperty("isProjectApproval")
    private String isProjectApproval;
    @JsonProperty("projectApprovalDesc")
    private String projectApprovalDesc;
    @JsonProperty("isClearBudget")
    private String isClearBudget;
    @JsonProperty("budgetDesc")
    private String budgetDesc;
    @JsonProperty("projectApprovalScore")
    private String projectApprovalScore;

    /**
     * 品牌推荐，指定，单一指定，支持
     */
    @JsonProperty("isBrandRecommendation")
    private String isBrandRecommendation;
    @JsonProperty("brandRecommendationDesc")
    private String brandRecommendationDesc;

    @JsonProperty("isTenderRequirements")
    private String isTenderRequirements;
    @JsonProperty("tenderRequirementsDesc")
    private String tenderRequirementsDesc;
    @JsonProperty("isScoringMethod")
    private String isScoringMethod;
    @JsonProperty("scoringMethodDesc")
    private String scoringMethodDesc;
    /**
     * biddingScore ends the run of section scores that begins with projectScore. None of them feed
     * into totalScore inside this class.
     */
    @JsonProperty("biddingScore")
    private String biddingScore;

    /**
     * 合作公司
     */
    @JsonProperty("cooperativeCompaniesName")
    private String cooperativeCompaniesName;
    @JsonProperty("companyProjectManager")
    private String companyProjectManager;
    @JsonProperty("companyContactPhone")
    private String companyContactPhone;
    @JsonProperty("cooperativeCompaniesScore")
    private String cooperativeCompaniesScore;

    /**
     * 主管部门
     */
    @JsonProperty("competentDepartmentManager")
    private String competentDepartmentManager;
    @JsonProperty("competentDepartmentPost")
    private String competentDepartmentPost;
    @JsonProperty("competentDepartmentPhone")
    private String competentDepartmentPhone;
    @JsonProperty("competentDepartmentScore")
    private String competentDepartmentScore;

    /**
     * 使用科室
     */
    @JsonProperty("useDepartmentManager")
    private String useDepartmentManager;
    @JsonProperty("useDepartmentPost")
    private String useDepartmentPost;
    @JsonProperty("useDepartmentPhone")
    private String useDepartmentPhone;
    @JsonProperty("useDepartmentScore")
    private String useDepartmentScore;

    /**
     * 研究院 领导
     */
    @JsonProperty("instituteLeader")
    private String instituteLeader;
    @JsonProperty("instituteLeaderPost")
    private String instituteLeaderPost;
    @JsonProperty("instituteLeaderPhone")
    private String instituteLeaderPhone;
    @JsonProperty("instituteLeaderScore")
    private String instituteLeaderScore;

    /**
     * 产品推广
     */
    @JsonProperty("isProductPromotion")
    private String isProductPromotion;
    @JsonProperty("productPromotionDesc")
    private String productPromotionDesc;
    @JsonProperty("productPromotionScore")
    private String productPromotionScore;

    /**
     * 有针对性的解决方案
     */
    @JsonProperty("isTargetedSolutions")
    private String isTargetedSolutions;
    @JsonProperty("targetedSolutionsDesc")
    private String targetedSolutionsDesc;
    @JsonProperty("targetedSolutionsScore")
    private String targetedSolutionsScore;

    /**
     * 长期报价，Special Price
     */
    @JsonProperty("isLongQuotation")
    private String isLongQuotation;
    @JsonProperty("quotationDesc")
    private String quotationDesc;
    @JsonProperty("quotationScore")
    private String quotationScore;

    /**
     * 总分
     */
    @JsonProperty("totalScore")
    private String totalScore;


    /**
     * 状态
     */
    @JsonProperty("enabledMark")
    private String enabledMark;

    /**
     * 审核自动打回原因
     */
    @JsonProperty("auditRemark")
    private String auditRemark;

    /***
     *   文件
     */
    @JsonProperty("attachmentList")
    private List<OaAttachmentEntity> attachmentList;

    @JsonProperty("oppId")
    private String oppId;

    @JsonProperty("saleStage")
    private String saleStage;
    @JsonProperty("projectStage")
    private String projectStage;
    /**
     * BigDecimal keeps amounts such as 1234.56 exact, unlike double. Compare these amounts with
     * compareTo rather than equals, because equals treats 1.0 and 1.00 as different values.
     */
    @JsonProperty("estimatedSigningAmount")
    private BigDecimal estimatedSigningAmount;
    /**
     * expectedSigningDate, expectedBidOpenMonth and bidOpenDate are Long, so the JSON value must
     * be a number, or a numeric string that Jackson can coerce. Any other text fails binding for
     * the whole form. nextFollowDate, by contrast, is a String and accepts any text.
     */
    @JsonProperty("expectedSigningDate")
    private Long expectedSigningDate;
    @JsonProperty("clueId")
    private String clueId;
    @JsonProperty("estimatedGrossProfit")
    private BigDecimal estimatedGrossProfit;

    /*** EMR问卷
     */
    @JsonProperty("emrManufacturer")
    private String emrManufacturer;
    /**
     * These questionnaire answers, down to emergencyTreatment, are free Strings. The class imposes
     * no answer set, so an empty string and null are both possible and mean different things to
     * Jackson output.
     */
    @JsonProperty("handNumbness")
    private String handNumbness;
    @JsonProperty("icu")
    private String icu;
    @JsonProperty("emss")
    private String emss;
    @JsonProperty("fiveCenter")
    private String fiveCenter;
    @JsonProperty("outpatientCall")
    private String outpatientCall;
    @JsonProperty("medicalIntercom")
    private String medicalIntercom;
    @JsonProperty("hemodialysis")
    private String hemodialysis;
    @JsonProperty("mris")
    private String mris;
    @JsonProperty("paperlessSystem")
    private String paperlessSystem;
    @JsonProperty("dip")
    private String dip;
    @JsonProperty("homeQuality")
    private String homeQuality;
    @JsonProperty("adverseEvent")
    private String adverseEvent;
    @JsonProperty("nationalExaminationReport")
    private String nationalExaminationReport;
    @JsonProperty("logisticsSystem")
    private String logisticsSystem;
    @JsonProperty("emergencyTreatment")
    private String emergencyTreatment;


    @JsonProperty("opportunityType")
    private String opportunityType;
    @JsonProperty("channelId")
    private String channelId;
    @JsonProperty("channelContactId")
    private String channelContactId;
    @JsonProperty("channelContact")
    private String channelContact;
    @JsonProperty("channelContactPhone")
    private String channelContactPhone;
    @JsonProperty("collaboratorUser")
    private String collaboratorUser;
    @JsonProperty("nextFollowDate")
    private String nextFollowDate;
    @JsonProperty("associationProduct")
    private String associationProduct;
    /**
     * productFloorPrice and isBelowFloorPrice are independent fields. No amount is compared with
     * the floor price here, so the flag holds whatever the client sent, even if it contradicts the
     * amounts.
     */
    @JsonProperty("productFloorPrice")
    private BigDecimal productFloorPrice;
    @JsonProperty("isBelowFloorPrice")
    private String isBelowFloorPrice;
    @JsonProperty("provSimpleName")
    private String provSimpleName;
    @JsonProperty("otherProduct")
    private String otherProduct;
    @JsonProperty("expectedBidOpenMonth")
    private Long expectedBidOpenMonth;
    @JsonProperty("bidOpenDate")
    private Long bidOpenDate;
    /**
     * No range is enforced on winRate. A value outside any expected bounds binds without error.
     */
    @JsonProperty("winRate")
    private BigDecimal winRate;
    /**
     * isSecondarySales and isNeedInternalApplication are Integer, not int, so an absent key leaves
     * null rather than 0. Unboxing either one into an int without a null check throws
     * NullPointerException.
     */
    @JsonProperty("isSecondarySales")
    private Integer isSecondarySales;
    @JsonProperty("hospitalBudget")
    private BigDecimal hospitalBudget;
    @JsonProperty("softSalesAmount")
    private BigDecimal softSalesAmount;
    @JsonProperty("hardSalesAmount")
    private BigDecimal hardSalesAmount;
    @JsonProperty("isNeedInternalApplication")
    private Integer isNeedInternalApplication;
    @JsonProperty("competitorId")
    private String competitorId;
    @JsonProperty("bidOpenDateStatus")
    private String bidOpenDateStatus;
    @JsonProperty("salesType")
    private String salesType;
    @JsonProperty("brokerId")
    private String brokerId;
    @JsonProperty("brokerContactName")
    private String brokerContactName;
    @JsonProperty("brokerPhone")
    private String brokerPhone;
    @JsonProperty("productId")
    private String productId;
    @JsonProperty("productName")
    private String productName;
    @JsonProperty("bidDescription")
    private String bidDescription;
    @JsonProperty("productCompany")
    private String productCompany;
    @JsonProperty("reportingSaleType")
    private String reportingSaleType;
    /**
     * validContractAmount, like softSalesAmount and hardSalesAmount, is an independent value.
     * Nothing here checks that any amounts add up to another.
     */
    @JsonProperty("validContractAmount")
    private BigDecimal validContractAmount;

    /**
     * These contact lists, like attachmentList, are null when the key is missing and empty only
     * when the client sends an empty JSON array. Iterating them without a null check throws
     * NullPointerException.
     */
    @JsonProperty("reportingCustomerContactList")
    private List<OaReportingCustomerContactEntity> reportingCustomerContactList;
    @JsonProperty("reportingAgentContactList")
    private List<OaReportingAgentContactEntity> reportingAgentContactList;
    @JsonProperty("salesId")
    private String salesId;
    @JsonProperty("isRepeat")
    private String isRepeat;
    @JsonProperty("shArea")
    private String shArea;

}
