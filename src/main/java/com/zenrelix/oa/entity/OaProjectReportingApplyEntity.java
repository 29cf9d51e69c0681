/*
 * Maps one row of the oa_project_reporting_apply table to a Java object for MyBatis-Plus. Each
 * field is tied to its column by an explicit @TableId or @TableField name, so the Java field names
 * never decide the column. Lombok's @Data supplies the getters, setters, equals, hashCode and
 * toString that MyBatis-Plus and callers use to read and write values. The class holds no logic
 * and checks nothing: ranges, allowed codes and the links between ids and their matching names are
 * left to whoever fills it. The creator and last-modify columns carry fill settings, so their
 * values can come from MyBatis-Plus auto-fill on insert or update instead of from callers.
 */
package com.zenrelix.oa.entity;

import com.baomidou.mybatisplus.annotation.FieldFill;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import lombok.Data;

import java.math.BigDecimal;
import java.util.Date;

@Data
@TableName("oa_project_reporting_apply")
public class OaProjectReportingApplyEntity {
    /**
     * 主键id
     */
    @TableId("ID")
    private String id;
    /**
     * 报备类型
     */
    @TableField("REPORTING_TYPE")
    private Integer reportingType;
    /**
     * 客户id
     */
    @TableField("CUSTOMER_ID")
    private String customerId;
    /**
     * 客户名称
     */
    @TableField("CUSTOMER_NAME")
    private String customerName;
    /**
     * 报备项目
     */
    @TableField("REPORTING_PROJECT")
    private String reportingProject;
    /**
     * 级别
     */
    @TableField("GARDE")
    private String garde;
    /**
     * 项目地点
     */
    @TableField("ADDRESS")
    private String address;
    /**
     * 项目所在区
     */
    @TableField("REGION")
    private String region;
    /**
     * 项目所在区名称
     */
    @TableField("REGION_NAME")
    private String regionName;
    /**
     * 项目所在省
     */
    @TableField("PROV")
    private String prov;
    /**
     * 项目所在省名称
     */
    @TableField("PROV_NAME")
    private String provName;
    /**
     * 项目所在市
     */
    @TableField("CITY")
    private String city;
    /**
     * 项目所在市名称
     */
    @TableField("CITY_NAME")
    private String cityName;
    /**
     * 项目详细地址
     */
    @TableField("ADDRESS_DETAIL")
    private String addressDetail;
    /**
     * 客户联系人名称
     */
    @TableField("CONTACT_NAME")
    private String contactName;
    /**
     * 客户联系人岗位
     */
    @TableField("CONTACT_POST")
    private String contactPost;
    /**
     * 客户联系人号码
     */
    @TableField("CONTACT_PHONE")
    private String contactPhone;
    /**
     * 项目规模
     */
    @TableField("PROJECT_SCALE")
    private String projectScale;

    /**
     * 现有his厂家
     */
    @TableField("HIS_MANUFACTURER")
    private String hisManufacturer;
    /**
     * 项目评分
     */
    @TableField("PROJECT_SCORE")
    private String projectScore;
    /**
     * 集成供货商名称
     */
    @TableField("INTEGRATOR_NAME")
    private String integratorName;
    /**
     * 集成供货商项目经理
     */
    @TableField("INTEGRATOR_PROJECT_MANAGER")
    private String integratorProjectManager;
    /**
     * 集成供货商项目经理电话
     */
    @TableField("INTEGRATOR_CONTACT_PHONE")
    private String integratorContactPhone;
    /**
     * 客户方对接人名称
     */
    @TableField("CUSTOMER_CONTACT_NAME")
    private String customerContactName;
    /**
     * 客户方对接人部门
     */
    @TableField("CUSTOMER_EEPARTMENT")
    private String customerEepartment;
    /**
     * 客户方对接人电话
     */
    @TableField("CUSTOMER_PHONE")
    private String customerPhone;
    /**
     * 对产品清晰度
     */
    @TableField("PRODUCT_CLEARNESS")
    private Integer productClearness;
    /**
     * 产品类型
     */
    @TableField("PRODUCT_TYPE")
    private String productType;
    /**
     * 产品评分
     */
    @TableField("PRODUCT_SCORE")
    private String productScore;
    /**
     * 是否有方案
     */
    @TableField("IS_SOLUTION")
    private Integer isSolution;
    /**
     * 方案类型
     */
    @TableField("SOLUTION_TYPE")
    private String solutionType;
    /**
     * 是否报价
     */
    @TableField("IS_QUOTATION")
    private Integer isQuotation;
    /**
     * 竞争对手名称
     */
    @TableField("COMPETITIVE_NAME")
    private String competitiveName;
    /**
     * 是否内线
     */
    @TableField("INTERNAL_LINES")
    private String internalLines;
    /**
     * 竞争对手评分
     */
    @TableField("COMPETITIVE_SCORE")
    private String competitiveScore;
    /**
     * 是否方案演示
     */
    @TableField("IS_DEMONSTRATION")
    private Integer isDemonstration;
    /**
     * 演示描述
     */
    @TableField("DEMONSTRATION_DESC")
    private String demonstrationDesc;
    /**
     * 是否去实地参观
     */
    @TableField("IS_VISITING_EXAMPLES")
    private Integer isVisitingExamples;
    /**
     * 描述
     */
    @TableField("VISITING_DESC")
    private String visitingDesc;
    /**
     * 是否示范运行
     */
    @TableField("IS_DEMONSTRATE")
    private Integer isDemonstrate;
    /**
     * 示范运行描述
     */
    @TableField("DEMONSTRATE_DESC")
    private String demonstrateDesc;
    /**
     * 示范运行评分
     */
    @TableField("DEMONSTRATE_SCORE")
    private String demonstrateScore;
    /**
     * 是否招标时间
     */
    @TableField("IS_BIDDING_TIME")
    private Integer isBiddingTime;
    /**
     * 招标时间描述
     */
    @TableField("BIDDING_DESC")
    private String biddingDesc;
    /**
     * 是否报批手续齐全
     */
    @TableField("IS_PROJECT_APPROVAL")
    private Integer isProjectApproval;
    /**
     * 项目报批描述
     */
    @TableField("PROJECT_APPROVAL_DESC")
    private String projectApprovalDesc;
    /**
     * 项目报批评分
     */
    @TableField("PROJECT_APPROVAL_SCORE")
    private String projectApprovalScore;
    /**
     * 是否明确预算
     */
    @TableField("IS_CLEAR_BUDGET")
    private Integer isClearBudget;
    /**
     * 预算描述
     */
    @TableField("BUDGET_DESC")
    private String budgetDesc;
    /**
     * 是否品牌推荐
     */
    @TableField("IS_BRAND_RECOMMENDATION")
    private Integer isBrandRecommendation;
    /**
     * 品牌推荐描述
     */
    @TableField("BRAND_RECOMMENDATION_DESC")
    private String brandRecommendationDesc;
    /**
     * 是否针对招标要求
     */
    @TableField("IS_TENDER_REQUIREMENTS")
    private Integer isTenderRequirements;
    /**
     * 招标要求描述
     */
    @TableField("TENDER_REQUIREMENTS_DESC")
    private String tenderRequirementsDesc;
    /**
     * 是否熟悉评分办法
     */
    @TableField("IS_SCORING_METHOD")
    private Integer isScoringMethod;
    /**
     * 评分办法描述
     */
    @TableField("SCORING_METHOD_DESC")
    private String scoringMethodDesc;
    /**
     * 招投标评价
     */
    @TableField("BIDDING_SCORE")
    private String biddingScore;
    /**
     * 合作公司
     */
    @TableField("COOPERATIVE_COMPANIES_NAME")
    private String cooperativeCompaniesName;
    /**
     * 合作公司负责人
     */
    @TableField("COMPANY_PROJECT_MANAGER")
    private String companyProjectManager;
    /**
     * 合作公司负责人电话
     */
    @TableField("COMPANY_CONTACT_PHONE")
    private String companyContactPhone;
    /**
     * 合作评价
     */
    @TableField("COOPERATIVE_COMPANIES_SCORE")
    private String cooperativeCompaniesScore;
    /**
     * 主管部门领导
     */
    @TableField("COMPETENT_DEPARTMENT_MANAGER")
    private String competentDepartmentManager;
    /**
     * 主管部门领导职位
     */
    @TableField("COMPETENT_DEPARTMENT_POST")
    private String competentDepartmentPost;
    /**
     * 主管部门领导电话
     */
    @TableField("COMPETENT_DEPARTMENT_PHONE")
    private String competentDepartmentPhone;
    /**
     * 沟通评价
     */
    @TableField("COMPETENT_DEPARTMENT_SCORE")
    private String competentDepartmentScore;
    /**
     * 使用科室领导
     */
    @TableField("USE_DEPARTMENT_MANAGER")
    private String useDepartmentManager;
    /**
     * 使用科室领导职位
     */
    @TableField("USE_DEPARTMENT_POST")
    private String useDepartmentPost;
    /**
     * 使用科室电话
     */
    @TableField("USE_DEPARTMENT_PHONE")
    private String useDepartmentPhone;
    /**
     * 评分
     */
    @TableField("USE_DEPARTMENT_SCORE")
    private String useDepartmentScore;
    /**
     * 院方领导
     */
    @TableField("INSTITUTE_LEADER")
    private String instituteLeader;
    /**
     * 院方领导职位
     */
    @TableField("INSTITUTE_LEADER_POST")
    private String instituteLeaderPost;
    /**
     * 院方领导电话
     */
    @TableField("INSTITUTE_LEADER_PHONE")
    private String instituteLeaderPhone;
    /**
     * 评分
     */
    @TableField("INSTITUTE_LEADER_SCORE")
    private String instituteLeaderScore;
    /**
     * 产品宣传
     */
    @TableField("IS_PRODUCT_PROMOTION")
    private Integer isProductPromotion;
    /**
     * 产品宣传描述
     */
    @TableField("PRODUCT_PROMOTION_DESC")
    private String productPromotionDesc;
    /**
     * 产品宣传评分
     */
    @TableField("PRODUCT_PROMOTION_SCORE")
    private String productPromotionScore;
    /**
     * 是否提供针对性解决方案
     */
    @TableField("IS_TARGETED_SOLUTIONS")
    private Integer isTargetedSolutions;
    /**
     * 解决方案描述
     */
    @TableField("TARGETED_SOLUTIONS_DESC")
    private String targetedSolutionsDesc;
    /**
     * 解决方案评分
     */
    @TableField("TARGETED_SOLUTIONS_SCORE")
    private String targetedSolutionsScore;
    /**
     * 是否已递交报价
     */
    @TableField("IS_LONG_QUOTATION")
    private Integer isLongQuotation;
    /**
     * 报价描述
     */
    @TableField("QUOTATION_DESC")
    private String quotationDesc;
    /**
     * 报价评分
     */
    @TableField("QUOTATION_SCORE")
    private String quotationScore;
    /**
     * 总评分
     */
    @TableField("TOTAL_SCORE")
    private String totalScore;

    /**
     * 删除用户
     */
    @TableField("DELETE_USER_ID")
    private String deleteUserId;
    /**
     * 删除时间
     */
    @TableField("DELETE_TIME")
    private Date deleteTime;
    /**
     * 最后修改用户
     */
    @TableField(value = "LAST_MODIFY_USER_ID", fill = FieldFill.UPDATE)
    private String lastModifyUserId;
    /**
     * 最后修改时间
     */
    @TableField(value = "LAST_MODIFY_TIME", fill = FieldFill.UPDATE)
    private Date lastModifyTime;
    /**
     * 创建人
     */
    @TableField(value = "CREATOR_USER_ID", fill = FieldFill.INSERT)
    private String creatorUserId;
    /**
     * 创建时间
     */
    @TableField(value = "CREATOR_TIME", fill = FieldFill.INSERT)
    private Date creatorTime;
    /**
     * Marked for fill on insert only, like the creator id and time above it, so an update never
     * rewrites it. If no fill handler supplies a value and the caller sets none, it is stored as
     * null.
     */
    @TableField(value = "CREATOR_USER_NAME", fill = FieldFill.INSERT)
    private String creatorUserName;
    /**
     * 有效标志
     */
    @TableField("ENABLED_MARK")
    private String enabledMark;
    /**
     * 描述
     */
    @TableField("DESCRIPTION")
    private String description;

    /**
     * Has no fill setting and no default, so it is written only when a caller sets it. Under the
     * default update strategy a null here leaves the stored remark unchanged.
     */
    @TableField("AUDIT_REMARK")
    private String auditRemark;
    /**
     * 公司ID
     */
    @TableField("COMPANY_ID")
    private String companyId;
    /**
     * 部门
     */
    @TableField("DEPARTMENT")
    private String department;
    /**
     * 部门树状code
     */
    @TableField("DEPARTMENT_TREE")
    private String departmentTree;
    /**
     * 部门名称
     */
    @TableField("DEPARTMENT_NAME")
    private String departmentName;
    /**
     * 部门根部门
     */
    @TableField("DEPARTMENT_ONE")
    private String departmentOne;
    /**
     * 部门根部门name
     */
    @TableField("DEPARTMENT_ONE_NAME")
    private String departmentOneName;
    /**
     * 部门树状name
     */
    @TableField("DEPARTMENT_TREE_NAME")
    private String departmentTreeName;
    /**
     * 下一处理角色
     */
    @TableField("NEXT_DEAL_ROLE")
    private String nextDealRole;
    /**
     * 是否重复报备
     */
    @TableField("IS_REPEATED_FILING")
    private Integer isRepeatedFiling;
    /**
     * 材料是否齐全
     */
    @TableField("IS_MATERIAL_COMPLETE")
    private Integer isMaterialComplete;
    /**
     * 重新报备理由
     */
    @TableField("RECONSIDER_REMARK")
    private String reconsiderRemark;
    /**
     * 报备转判断理由
     */
    @TableField("TO_JUDGMENT_REMARK")
    private String toJudgmentRemark;
    /**
     * 判断说明
     */
    @TableField("JUDGMENT_REMARK")
    private String judgmentRemark;
    /**
     * Held as a plain String id with no mapped relation, so loading or checking the record it
     * names is left to the caller; null and an empty string are both stored as given.
     */
    @TableField("OPP_ID")
    private String oppId;
    /**
     * Stored as free text with no enum or check in this class, so any value a caller sets is
     * persisted as is.
     */
    @TableField("SALE_STAGE")
    private String saleStage;
    /**
     * Like the sale stage, a String the entity never validates, and nothing here keeps the two
     * stage fields consistent with each other.
     */
    @TableField("PROJECT_STAGE")
    private String projectStage;
    @TableField("ESTIMATED_SIGNING_AMOUNT")
    private BigDecimal estimatedSigningAmount;
    /**
     * A mutable java.util.Date; the Lombok getter and setter hand over the same object without
     * copying it. Changing the Date returned by the getter therefore changes this entity too.
     */
    @TableField("EXPECTED_SIGNING_DATE")
    private Date expectedSigningDate;
    /**
     * Another String id held without a mapped relation. Nothing in the entity ties it to the
     * salesId field further down, so the two can hold different values.
     */
    @TableField("CLUE_ID")
    private String clueId;
    /**
     * Stored independently of the estimated signing amount. The entity never derives one from the
     * other or checks them against each other, so a profit larger than the amount is accepted.
     */
    @TableField("ESTIMATED_GROSS_PROFIT")
    private BigDecimal estimatedGrossProfit;
    /**
     * Free-text String like the HIS manufacturer column above it; no list of allowed names is
     * enforced here.
     */
    @TableField("EMR_MANUFACTURER")
    private String emrManufacturer;
    /**
     * From here to the emergency-treatment column, each product field is a String, unlike the
     * Integer is-flags above. Its values are whatever callers write, so code reading them must not
     * assume the Integer flag convention applies.
     */
    @TableField("HAND_NUMBNESS")
    private String handNumbness;
    @TableField("ICU")
    private String icu;
    @TableField("EMSS")
    private String emss;
    /**
     * Mapped by its explicit column name, so renaming the Java field does not move the column.
     * Renaming the column, however, requires changing this annotation as well.
     */
    @TableField("FIVE_CENTER")
    private String fiveCenter;
    @TableField("OUTPATIENT_CALL")
    private String outpatientCall;
    @TableField("MEDICAL_INTERCOM")
    private String medicalIntercom;
    /**
     * Read and written only through the Lombok accessors getHemodialysis and setHemodialysis;
     * MyBatis-Plus sets it from the HEMODIALYSIS column when a row is mapped.
     */
    @TableField("HEMODIALYSIS")
    private String hemodialysis;
    @TableField("MRIS")
    private String mris;
    @TableField("PAPERLESS_SYSTEM")
    private String paperlessSystem;
    /**
     * The name is used as it stands. Like its neighbours, it maps one String column with no fill
     * and no validation.
     */
    @TableField("DIP")
    private String dip;
    @TableField("HOME_QUALITY")
    private String homeQuality;
    /**
     * Like the rest of this group it has no fill, so a new row leaves it null unless a caller sets
     * it. Queries that filter on it must handle null.
     */
    @TableField("ADVERSE_EVENT")
    private String adverseEvent;
    /**
     * Has no fill setting, so an insert writes only what the caller has set on this field.
     */
    @TableField("NATIONAL_EXAMINATION_REPORT")
    private String nationalExaminationReport;
    @TableField("LOGISTICS_SYSTEM")
    private String logisticsSystem;
    /**
     * Adding another product column means adding both the database column and a field like this
     * one with its exact column name. A select that names a column missing from the table fails in
     * SQL.
     */
    @TableField("EMERGENCY_TREATMENT")
    private String emergencyTreatment;
    /**
     * 商机类型
     */
    @TableField("OPPORTUNITY_TYPE")
    private String opportunityType;
    /**
     * 渠道商id
     */
    @TableField("CHANNEL_ID")
    private String channelId;
    /**
     * 渠道商联系人id
     */
    @TableField("CHANNEL_CONTACT_ID")
    private String channelContactId;
    /**
     * 渠道商联系人
     */
    @TableField("CHANNEL_CONTACT")
    private String channelContact;
    /**
     * 渠道商联系人电话
     */
    @TableField("CHANNEL_CONTACT_PHONE")
    private String channelContactPhone;
    /**
     * 协同人员
     */
    @TableField("COLLABORATOR_USER")
    private String collaboratorUser;
    /**
     * 下次跟进时间
     */
    @TableField("NEXT_FOLLOW_DATE")
    private Date nextFollowDate;
    /**
     * 关联产品
     */
    @TableField("ASSOCIATION_PRODUCT")
    private String associationProduct;
    /**
     * 产品底价
     */
    @TableField("PRODUCT_FLOOR_PRICE")
    private BigDecimal productFloorPrice;
    /**
     * 项目所在省简称
     */
    @TableField("PROV_SIMPLE_NAME")
    private String provSimpleName;
    /**
     * 关联其他产品
     */
    @TableField("OTHER_PRODUCT")
    private String otherProduct;
    /**
     * 预计开标月
     */
    @TableField("EXPECTED_BID_OPEN_MONTH")
    private Date expectedBidOpenMonth;
    /**
     * 开标日期
     */
    @TableField("BID_OPEN_DATE")
    private Date bidOpenDate;

    /**
     * 中标概率
     */
    @TableField("WIN_RATE")
    private BigDecimal winRate;
    /**
     * 是否二次销售
     */
    @TableField("IS_SECONDARY_SALES")
    private Integer isSecondarySales;
    /**
     * 医院预算
     */
    @TableField("HOSPITAL_BUDGET")
    private BigDecimal hospitalBudget;
    /**
     * 软件销售金额
     */
    @TableField("SOFT_SALES_AMOUNT")
    private BigDecimal softSalesAmount;
    /**
     * 硬件销售金额
     */
    @TableField("HARD_SALES_AMOUNT")
    private BigDecimal hardSalesAmount;
    /**
     * 是否需要内部申请
     */
    @TableField("IS_NEED_INTERNAL_APPLICATION")
    private Integer isNeedInternalApplication;
    /**
     * 主要竞争对手
     */
    @TableField("COMPETITOR_ID")
    private String competitorId;
    /**
     * 开标日期状态
     */
    @TableField("BID_OPEN_DATE_STATUS")
    private String bidOpenDateStatus;
    /**
     * 销售类型
     */
    @TableField("SALES_TYPE")
    private String salesType;
    /**
     * 关联经销商
     */
    @TableField("BROKER_ID")
    private String brokerId;
    /**
     * 关联经销商联系人
     */
    @TableField("BROKER_CONTACT_NAME")
    private String brokerContactName;
    /**
     * 关联经销商电话
     */
    @TableField("BROKER_PHONE")
    private String brokerPhone;
    /**
     * 所属产品
     */
    @TableField("PRODUCT_ID")
    private String productId;
    /**
     * 所属产品线
     */
    @TableField("PRODUCT_NAME")
    private String productName;
    /**
     * 投标清单
     */
    @TableField("BID_DESCRIPTION")
    private String bidDescription;
    /**
     * 生产厂商
     */
    @TableField("PRODUCT_COMPANY")
    private String productCompany;
    /**
     * 本次报备销售类别
     */
    @TableField("REPORTING_SALE_TYPE")
    private String reportingSaleType;
    /**
     * 有效合同金额
     */
    @TableField("VALID_CONTRACT_AMOUNT")
    private BigDecimal validContractAmount;
    /**
     * 销售线索id
     */
    @TableField("SALES_ID")
    private String salesId;
    /**
     * 是否重复提交报备
     */
    @TableField("IS_REPEAT")
    private String isRepeat;
    /**
     * 所在区域
     */
    @TableField("SH_AREA")
    private String shArea;
}
