/*
 * Holds one row of the framework agreement application list. Every field except flowState is a
 * String, so amounts and dates are passed through as whatever text the caller supplies.
 * @JsonProperty pins each JSON key to its field name.
 */
package com.zenrelix.oa.model.oaframeworkagreementapply;

import com.fasterxml.jackson.annotation.JsonProperty;
import lombok.Data;

/** 框架协议申请单基础信息(OaFrameworkAgreementApply)列表信息 **/
@Data
public class OaFrameworkAgreementApplyListVO{

    private String id;
    /**
     * 收入性质
     */
    @JsonProperty("incomeType")
    private String incomeType;

    /**
     * 合同性质
     */
    @JsonProperty("contractType")
    private String contractType;

    /**
     * 行业性质
     */
    @JsonProperty("industryType")
    private String industryType;

    /**
     * 平台商
     */
    @JsonProperty("agentName")
    private String agentName;

    /**
     * 甲方名称
     */
    @JsonProperty("customerName")
    private String customerName;

    /**
     * 签约客户地址
     */
    @JsonProperty("customerAddress")
    private String customerAddress;

    /**
     * 合同名称
     */
    @JsonProperty("contractName")
    private String contractName;

    /**
     * 合同编号
     */
    @JsonProperty("contractCode")
    private String contractCode;

    /**
     * 合同金额
     */
    @JsonProperty("contractAmount")
    private String contractAmount;

    /**
     * 是否N+1框架合同
     */
    @JsonProperty("isStampType")
    private String isStampType;

    /**
     * 合同起始日期
     */
    @JsonProperty("startContractTime")
    private String startContractTime;

    /**
     * 申请人
     */
    @JsonProperty("salesId")
    private String salesId;

    /**
     * 所属部门
     */
    @JsonProperty("salesDepartment")
    private String salesDepartment;

    /**
     * Integer rather than int, so it can stay null when unset.
     */
    @JsonProperty("flowState")
    private Integer flowState;
    /**
     * The three company identifiers are independent strings, and nothing here keeps them
     * consistent with each other.
     */
    @JsonProperty("companyId")
    private String companyId;
    @JsonProperty("creatorCompanyId")
    private String creatorCompanyId;
    @JsonProperty("salerCompanyId")
    private String salerCompanyId;
}
