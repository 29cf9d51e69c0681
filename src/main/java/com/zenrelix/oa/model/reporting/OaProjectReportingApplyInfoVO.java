/*
 * Carries one reporting application as a flat JSON document: customer and project identity,
 * contact people, a run of question blocks that pair a flag with a description and a score,
 * opportunity and sales figures, and nested lists of attachments and contacts. Lombok @Data
 * generates the getters, setters, equals, hashCode and toString. No field is final, so the class
 * keeps a no-argument constructor, which Jackson needs to build an instance while reading JSON. No
 * member holds logic, so every value, including the scores and the total, is whatever the producer
 * set; nothing here validates a field or derives one field from another. Dates come in three
 * shapes: creatorTime is a formatted Date, several later fields are Long, and nextFollowDate is a
 * String, so callers must convert each in its own way.
 */
package com.zenrelix.oa.model.reporting;

import com.zenrelix.oa.entity.OaAttachmentEntity;
import com.zenrelix.oa.entity.OaReportingAgentContactEntity;
import com.zenrelix.oa.entity.OaReportingCustomerContactEntity;
import com.fasterxml.jackson.annotation.JsonFormat;
import com.fasterxml.jackson.annotation.JsonProperty;
import lombok.Data;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

/**
* 报备申请信息
*/
@Data
public class OaProjectReportingApplyInfoVO{
    @JsonProperty("id")
    private String id;
    /**
     * Type codes such as this one are plain text, and the class does not restrict them to a known
     * set, so an unexpected value passes through deserialization unchanged.
     */
    @JsonProperty("reportingType")
    private String reportingType;
    @JsonProperty("customerId")
    private String customerId;
    @JsonProperty("customerName")
    private String customerName;
    @JsonProperty("customerType")
    private String customerType;
    @JsonProperty("reportingProject")
    private String reportingProject;
    /**
     * The JSON key is exactly "garde", so a client must use that spelling to fill this field.
     */
    @JsonProperty("garde")
    private String garde;
    @JsonProperty("address")
    private String address;
    @JsonProperty("addressDetail")
    private String addressDetail;
    /**
     * These contact fields are separate from the customerContact fields below and from the nested
     * contact lists, and nothing keeps them in step, so updating one set leaves the others
     * unchanged.
     */
    @JsonProperty("contactName")
    private String contactName;
    @JsonProperty("contactPost")
    private String contactPost;
    @JsonProperty("contactPhone")
    private String contactPhone;
    @JsonProperty("projectScale")
    private String projectScale;
    @JsonProperty("hisManufacturer")
    private String hisManufacturer;
    /**
     * This is the first of the section scores: most blocks of related fields end with a ...Score
     * field. All of them are held as String, so any sum or comparison needs parsing, and the
     * caller must handle a blank or non-numeric value.
     */
    @JsonProperty("projectScore")
    private String projectScore;
    @JsonProperty("integratorName")
    private String integratorName;
    @JsonProperty("integratorProjectManager")
    private String integratorProjectManager;
    @JsonProperty("integratorContactPhone")
    private String integratorContactPhone;
    /**
     * customerContactName, customerEepartment and customerPhone form one contact triple for the
     * customer side.
     */
    @JsonProperty("customerContactName")
    private String customerContactName;
    /**
     * The JSON key keeps this exact spelling, "customerEepartment", so a client that sends a
     * department key spelled any other way leaves this field null.
     */
    @JsonProperty("customerEepartment")
    private String customerEepartment;
    @JsonProperty("customerPhone")
    private String customerPhone;
    @JsonProperty("productClearness")
    private String productClearness;
    @JsonProperty("productType")
    private String productType;
    /**
     * This name sits beside productType as a display text next to a code, but each is filled on
     * its own, so the name can disagree with the code if only one of them is updated.
     */
    @JsonProperty("productTypeName")
    private String productTypeName;
    /**
     * The is... flags up to this point are Strings, while isSecondarySales and
     * isNeedInternalApplication further down are Integer and hasOtherCategory is Boolean. The same
     * yes/no answer therefore has a different JSON form depending on the field.
     */
    @JsonProperty("isSolution")
    private String isSolution;
    @JsonProperty("solutionType")
    private String solutionType;
    @JsonProperty("isQuotation")
    private String isQuotation;
    @JsonProperty("productScore")
    private String productScore;
    @JsonProperty("competitiveName")
    private String competitiveName;
    @JsonProperty("internalLines")
    private String internalLines;
    @JsonProperty("competitiveScore")
    private String competitiveScore;
    /**
     * Each of the demonstration, visiting and demonstrate questions pairs an is... flag with a
     * ...Desc text. The class does not tie a description to its flag, so a description can be
     * present while the flag says no.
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
     * Three flag-and-description pairs come before a single score field, projectApprovalScore.
     * Apart from their order, the class keeps no link between the questions and that score.
     */
    @JsonProperty("isBiddingTime")
    private String isBiddingTime;
    @JsonProperty("biddingDesc")
    private String biddingDesc;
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
     * The brand recommendation, tender requirement and scoring method questions follow the same
     * pattern and are followed by one score, biddingScore.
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
    @JsonProperty("biddingScore")
    private String biddingScore;
    /**
     * The cooperating company block has the same four-field shape as the integrator block above: a
     * name, a project manager, a phone and a score.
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
     * The competent department, use department and institute leader blocks repeat one four-field
     * shape: a person, a post, a phone and a score.
     */
    @JsonProperty("competentDepartmentManager")
    private String competentDepartmentManager;
    @JsonProperty("competentDepartmentPost")
    private String competentDepartmentPost;
    @JsonProperty("competentDepartmentPhone")
    private String competentDepartmentPhone;
    @JsonProperty("competentDepartmentScore")
    private String competentDepartmentScore;
    @JsonProperty("useDepartmentManager")
    private String useDepartmentManager;
    @JsonProperty("useDepartmentPost")
    private String useDepartmentPost;
    @JsonProperty("useDepartmentPhone")
    private String useDepartmentPhone;
    @JsonProperty("useDepartmentScore")
    private String useDepartmentScore;
    @JsonProperty("instituteLeader")
    private String instituteLeader;
    @JsonProperty("instituteLeaderPost")
    private String instituteLeaderPost;
    @JsonProperty("instituteLeaderPhone")
    private String instituteLeaderPhone;
    @JsonProperty("instituteLeaderScore")
    private String instituteLeaderScore;
    /**
     * The product promotion, targeted solutions and long quotation questions each carry a flag, a
     * description and their own score, unlike the earlier blocks where several questions share one
     * score.
     */
    @JsonProperty("isProductPromotion")
    private String isProductPromotion;
    @JsonProperty("productPromotionDesc")
    private String productPromotionDesc;
    @JsonProperty("productPromotionScore")
    private String productPromotionScore;
    @JsonProperty("isTargetedSolutions")
    private String isTargetedSolutions;
    @JsonProperty("targetedSolutionsDesc")
    private String targetedSolutionsDesc;
    @JsonProperty("targetedSolutionsScore")
    private String targetedSolutionsScore;
    @JsonProperty("isLongQuotation")
    private String isLongQuotation;
    @JsonProperty("quotationDesc")
    private String quotationDesc;
    @JsonProperty("quotationScore")
    private String quotationScore;
    /**
     * totalScore is a separate String, and nothing here computes it from the section scores. After
     * a section score changes, the total stays as it was until the producer sets it again.
     */
    @JsonProperty("totalScore")
    private String totalScore;
    /**
     * The enabled marker is text rather than a boolean, so callers compare it as a string.
     */
    @JsonProperty("enabledMark")
    private String enabledMark;
    /**
     * creatorUserId and creatorUser are kept side by side as an id and a display name, and the
     * class sets neither from the other.
     */
    @JsonProperty("creatorUserId")
    private String creatorUserId;
    @JsonProperty("creatorUser")
    private String creatorUser;
    /**
     * The pattern and zone apply both when writing and when reading JSON. The Date is rendered as
     * year-month-day followed by 24-hour time in GMT+8, whatever the JVM's default zone, so an
     * instant at 16:30:00 UTC appears as 00:30:00 on the following day. A string read back without
     * an offset is taken as GMT+8, and text in any other layout fails to parse.
     */
    @JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss", timezone = "GMT+8")
    @JsonProperty("creatorTime")
    private Date creatorTime;
    /**
     * Attachment entities are embedded as whole objects. The field has no initializer, so when the
     * key is absent from the JSON the list stays null rather than empty, and callers that iterate
     * it must check for null first.
     */
    @JsonProperty("attachmentList")
    private List<OaAttachmentEntity> attachmentList;

    /**
     * 关联商机
     */
    @JsonProperty("oppId")
    private String oppId;

    /**
     * 商机说明
     */
    @JsonProperty("oppDesc")
    private String oppDesc;

    /**
     * 销售阶段
     */
    @JsonProperty("saleStage")
    private String saleStage;

    /**
     * 项目阶段
     */
    @JsonProperty("projectStage")
    private String projectStage;

    /**
     * 预计签约金额
     */
    @JsonProperty("estimatedSigningAmount")
    private BigDecimal estimatedSigningAmount;

    /**
     * 预计签约日期
     */
    @JsonProperty("expectedSigningDate")
    private Long expectedSigningDate;
    /**
     * 线索ID
     */
    @JsonProperty("clueId")
    private String clueId;
    /**
     * 线索
     */
    @JsonProperty("clueName")
    private String clueName;

    /**
     *预计毛利额
     */
    @JsonProperty("estimatedGrossProfit")
    private BigDecimal estimatedGrossProfit;

    /**
     *EMR厂家
     */
    @JsonProperty("emrManufacturer")
    private String emrManufacturer;

    /**
     *手麻
     */
    @JsonProperty("handNumbness")
    private String handNumbness;

    /**
     *ICU
     */
    @JsonProperty("icu")
    private String icu;

    /**
     *急救
     */
    @JsonProperty("emss")
    private String emss;

    /**
     *五大中心
     */
    @JsonProperty("fiveCenter")
    private String fiveCenter;

    /**
     *门诊叫号
     */
    @JsonProperty("outpatientCall")
    private String outpatientCall;

    /**
     *医护对讲
     */
    @JsonProperty("medicalIntercom")
    private String medicalIntercom;

    /**
     *血透
     */
    @JsonProperty("hemodialysis")
    private String hemodialysis;

    /**
     *MRIS
     */
    @JsonProperty("mris")
    private String mris;

    /**
     *无纸化
     */
    @JsonProperty("paperlessSystem")
    private String paperlessSystem;

    /**
     *DIP申报系统
     */
    @JsonProperty("dip")
    private String dip;

    /**
     *在宅质控系统
     */
    @JsonProperty("homeQuality")
    private String homeQuality;
    /**
     *不良事件
     */
    @JsonProperty("adverseEvent")
    private String adverseEvent;

    /**
     *国检
     */
    @JsonProperty("nationalExaminationReport")
    private String nationalExaminationReport;
    /**
     *物流
     */
    @JsonProperty("logisticsSystem")
    private String logisticsSystem;
    /**
     *流水急诊
     */
    @JsonProperty("emergencyTreatment")
    private String emergencyTreatment;
    /**
     *商机类型
     */
    @JsonProperty("opportunityType")
    private String opportunityType;
    /**
     * 渠道ID
     */
    @JsonProperty("channelId")
    private String channelId;
    /**
     * 渠道名称
     */
    @JsonProperty("channelName")
    private String channelName;


    /**
     *联系人ID
     */
    @JsonProperty("channelContactId")
    private String channelContactId;
    /**
     *联系人
     */
    @JsonProperty("channelContact")
    private String channelContact;
    /**
     *电话
     */
    @JsonProperty("channelContactPhone")
    private String channelContactPhone;

    /**
     * 协助销售用户
     */
    @JsonProperty("collaboratorUser")
    private String collaboratorUser;


    /**
     * 下次跟进日期
     */
    @JsonProperty("nextFollowDate")
    private String nextFollowDate;

    /**
     * 关联产品
     */
    @JsonProperty("associationProduct")
    private String associationProduct;

    /**
     * 关联产品名
     */
    @JsonProperty("associationProductName")
    private String associationProductName;

    /**
     * 产品底价
     */
    @JsonProperty("productFloorPrice")
    private BigDecimal productFloorPrice;

    /**
     * 省份
     */
    @JsonProperty("provSimpleName")
    private String provSimpleName;
    /**
     *其他
     */
    @JsonProperty("otherProduct")
    private String otherProduct;
    /**
     *预计开标月份
     */
    @JsonProperty("expectedBidOpenMonth")
    private Long expectedBidOpenMonth;
    /**
     *实际开标日期
     */
    @JsonProperty("bidOpenDate")
    private Long bidOpenDate;
    /**
     *赢的概率
     */
    @JsonProperty("winRate")
    private BigDecimal winRate;
    /**
     *是否二次销售
     */
    @JsonProperty("isSecondarySales")
    private Integer isSecondarySales;
    /**
     *医院预算
     */
    @JsonProperty("hospitalBudget")
    private BigDecimal hospitalBudget;
    /**
     *软件销售额
     */
    @JsonProperty("softSalesAmount")
    private BigDecimal softSalesAmount;
    /**
     *硬件销售额
     */
    @JsonProperty("hardSalesAmount")
    private BigDecimal hardSalesAmount;

    /**
     * 是否需要内部申请
     */
    @JsonProperty("isNeedInternalApplication")
    private Integer isNeedInternalApplication;

    /**
     *竞争对手id
     */
    @JsonProperty("competitorId")
    private String competitorId;
    /**
     *竞争对手名称
     */
    @JsonProperty("competitorName")
    private String competitorName;
    /**
     * 开标时间状态
     */
    @JsonProperty("bidOpenDateStatus")
    private String bidOpenDateStatus;
    /**
     * 开标时间状态名称
     */
    @JsonProperty("bidOpenDateStatusName")
    private String bidOpenDateStatusName;
    /**
     * 销售类型
     */
    @JsonProperty("salesType")
    private String salesType;
    /**
     * 销售类型名称
     */
    @JsonProperty("salesTypeName")
    private String salesTypeName;
    /**
     * 独立经销商id
     */
    @JsonProperty("brokerId")
    private String brokerId;
    /**
     * 独立经销商名称
     */
    @JsonProperty("brokerName")
    private String brokerName;
    /**
     * 独立经销商联系人
     */
    @JsonProperty("brokerContactName")
    private String brokerContactName;
    /**
     * 独立经销商联系人电话
     */
    @JsonProperty("brokerPhone")
    private String brokerPhone;
    /**
     * 是否有其他类型的产品
     */
    @JsonProperty("hasOtherCategory")
    private Boolean hasOtherCategory;
    /**
     * 产品id
     */
    @JsonProperty("productId")
    private String productId;
    /**
     * 产品名称
     */
    @JsonProperty("productName")
    private String productName;
    /**
     * 产品描述
     */
    @JsonProperty("bidDescription")
    private String bidDescription;
    /**
     * 产品公司
     */
    @JsonProperty("productCompany")
    private String productCompany;



    /**
     * 报备经销商-销售用户类型
     */
    @JsonProperty("reportingSaleType")
    private String reportingSaleType;
    /**
     * 报备经销商-销售用户类型名称
     */
    @JsonProperty("reportingSaleTypeName")
    private String reportingSaleTypeName;
    /**
     * 报备经销商客户信息
     */
    @JsonProperty("reportingCustomerContactList")
    private List<OaReportingCustomerContactEntity> reportingCustomerContactList;
    /**
     * 报备经销商联系人信息
     */
    @JsonProperty("reportingAgentContactList")
    private List<OaReportingAgentContactEntity> reportingAgentContactList;
    /**
     * 可挂合同金额
     */
    @JsonProperty("validContractAmount")
    private BigDecimal validContractAmount;
    /**
     * 根据编码匹配的salesId
     */
    @JsonProperty("salesId")
    private String salesId;
    /**
     * 是否属于重复客户
     */
    @JsonProperty("isRepeat")
    private String isRepeat;
    /**
     * 上海区域
     */
    @JsonProperty("shArea")
    private String shArea;
}
