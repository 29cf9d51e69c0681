/*
 * Carries one audit decision on a project reporting application as JSON, mapping each key to a
 * field of the same name. Every score, including totalScore, is held as a String, so nothing here
 * parses, checks ranges or sums them; totalScore keeps whatever value the client sends.
 * enabledMark holds the audit status and auditRemark the rejection reason.
 */
package com.zenrelix.oa.model.reporting;

import com.fasterxml.jackson.annotation.JsonProperty;
import lombok.Data;

/**
 * Lombok generates the getters, setters, equals, hashCode and toString that Jackson uses to read
 * and write these fields.
 */
@Data
public class OaProjectReportingApplyAuditForm {

    /**
     * Has no JsonProperty, so Jackson binds it through the generated getId and setId under the key
     * "id".
     */
    private String id;

    /**
     * 项目分
     **/
    @JsonProperty("projectScore")
    private String projectScore;


    /**
     * 产品符合度
     **/
    @JsonProperty("productScore")
    private String productScore;

    /**
     * 竞争对手
     **/
    @JsonProperty("competitiveScore")
    private String competitiveScore;

    /**
     * 演示机会
     **/
    @JsonProperty("demonstrateScore")
    private String demonstrateScore;

    /**
     * 立项备案
     **/
    @JsonProperty("projectApprovalScore")
    private String projectApprovalScore;

    /**
     * 招投标
     **/
    @JsonProperty("biddingScore")
    private String biddingScore;

    /**
     * 厂商合作
     **/
    @JsonProperty("cooperativeCompaniesScore")
    private String cooperativeCompaniesScore;

    /**
     * 主管部门
     **/
    @JsonProperty("competentDepartmentScore")
    private String competentDepartmentScore;

    /**
     * 使用部门
     **/
    @JsonProperty("useDepartmentScore")
    private String useDepartmentScore;

    /**
     * 院校领导
     **/
    @JsonProperty("instituteLeaderScore")
    private String instituteLeaderScore;

    /**
     * 产品推介
     **/
    @JsonProperty("productPromotionScore")
    private String productPromotionScore;

    /**
     * 解决方案
     **/
    @JsonProperty("targetedSolutionsScore")
    private String targetedSolutionsScore;

    /**
     * 报价赋分
     **/
    @JsonProperty("quotationScore")
    private String quotationScore;

    /**
     * 综合赋分
     **/
    @JsonProperty("totalScore")
    private String totalScore;

    /**
     * 审核状态
     **/
    @JsonProperty("enabledMark")
    private String enabledMark;

    /**
     * 驳回原因
     **/
    @JsonProperty("auditRemark")
    private String auditRemark;

}
