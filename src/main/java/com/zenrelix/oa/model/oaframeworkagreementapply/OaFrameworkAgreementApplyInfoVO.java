/*
 * Holds the details of one application record as a plain value object for JSON exchange, with no
 * behaviour of its own. Most fields come as a pair: a stored value plus its display text. Other
 * fields are amounts, start and end times held as Long, a department hierarchy and two nested
 * lists, one of attachments and one of payment plans. Jackson reads and writes each field under
 * the key given in its @JsonProperty. Lombok supplies the accessors that both Jackson and callers
 * use.
 */
package com.zenrelix.oa.model.oaframeworkagreementapply;

import com.baomidou.mybatisplus.annotation.TableId;
import com.zenrelix.contract.model.rkcontractpayment.RkContractPaymentListVO;
import com.zenrelix.oa.entity.OaAttachmentEntity;
import com.fasterxml.jackson.annotation.JsonProperty;
import lombok.Data;

import java.math.BigDecimal;
import java.util.List;

/**
 * Lombok generates getters, setters, equals, hashCode and toString over every field, including
 * both lists. Two instances are therefore equal only when their attachment and payment lists are
 * also equal element by element. toString prints those nested lists in full.
 */
@Data
public class OaFrameworkAgreementApplyInfoVO {
    @TableId(value = "id")
    private String id;


    /**
     * 收入类别
     */
    @JsonProperty("incomeType")
    private String incomeType;

    /**
     * 收入类别名称
     */
    @JsonProperty("incomeTypeName")
    private String incomeTypeName;


    /**
     * 合同类别
     */
    @JsonProperty("contractType")
    private String contractType;

    /**
     * 合同类别文本
     */
    @JsonProperty("contractTypeName")
    private String contractTypeName;

    /**
     * 所属行业
     */
    @JsonProperty("industryType")
    private String industryType;

    /**
     * 所属行业文本
     */
    @JsonProperty("industryTypeName")
    private String industryTypeName;

    @JsonProperty("agentName")
    private String agentName;

    /**
     * The JSON key is pinned to "customerName", the same as the other annotated fields here.
     */
    @JsonProperty("customerName")
    private String customerName;


    /**
     * This field follows the class's value/display-text pairing, with its text counterpart in
     * customerAddressName below. Callers filling one of the two should fill the other as well.
     */
    @JsonProperty("customerAddress")
    private String customerAddress;

    /**
     * This is the display counterpart of customerAddress. It is a separate field, so it is not
     * derived automatically and can drift from customerAddress if only one of the two is set.
     */
    @JsonProperty("customerAddressName")
    private String customerAddressName;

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
     * 项目机会ID
     */
    @JsonProperty("opportunityId")
    private String opportunityId;

    /**
     * 项目机会名称
     */
    @JsonProperty("opportunityName")
    private String opportunityName;

    /**
     * 关联报价ID
     */
    @JsonProperty("quotationId")
    private String quotationId;

    /**
     * 关联报价名称
     */
    @JsonProperty("quotationName")
    private String quotationName;

    /**
     * 关联报价收益性ID
     */
    @JsonProperty("quotationProfitId")
    private String quotationProfitId;

    /**
     * 关联报价收益性名称
     */
    @JsonProperty("quotationProfitName")
    private String quotationProfitName;

    /**
     * 合同额
     */
    @JsonProperty("contractAmount")
    private BigDecimal contractAmount;

    /**
     * 是否加盖合同章
     */
    @JsonProperty("isStampType")
    private String isStampType;

    /**
     * 是否加盖合同章
     */
    @JsonProperty("isStampTypeName")
    private String isStampTypeName;


    /**
     * 合同开始时间
     */
    @JsonProperty("startContractTime")
    private Long startContractTime;

    /**
     * 合同结束时间
     */
    @JsonProperty("endContractTime")
    private Long endContractTime;

    /**
     * 商务负责人
     */
    @JsonProperty("salesId")
    private String salesId;

    /**
     * 商务负责人文本
     */
    @JsonProperty("salesName")
    private String salesName;

    /**
     * 所属部门
     */
    @JsonProperty("departmentTree")
    private String departmentTree;

    /**
     * 所属部门
     */
    @JsonProperty("departmentTreeName")
    private String departmentTreeName;


    /**
     * 所属部门1级
     */
    @JsonProperty("salesDepartment")
    private String salesDepartment;

    /**
     * 所属部门1级名称
     */
    @JsonProperty("salesDepartmentName")
    private String salesDepartmentName;

    /**
     * 所属部门2级
     */
    @JsonProperty("salesDepartmentOne")
    private String salesDepartmentOne;

    /**
     * 所属部门2级名称
     */
    @JsonProperty("salesDepartmentOneName")
    private String salesDepartmentOneName;

    /**
     * 所属大区
     */
    @JsonProperty("region")
    private String region;

    /**
     * 所属大区
     */
    @JsonProperty("regionName")
    private String regionName;


    /**
     * 附件列表
     */
    @JsonProperty("attachmentList")
    private List<OaAttachmentEntity> attachmentList;

    /**
     * 回款计划
     */
    @JsonProperty("paymentList")
    private List<RkContractPaymentListVO> paymentList;

    /**
     * 付款条件描述
     */
    @JsonProperty("paymentDescription")
    private String paymentDescription;

    /**
     * 公司ID
     */
    @JsonProperty("companyId")
    private String companyId;

    /**
     * 提交公司ID
     */
    @JsonProperty("creatorCompanyId")
    private String creatorCompanyId;

    /**
     * 商务负责人公司ID
     */
    @JsonProperty("salerCompanyId")
    private String salerCompanyId;


}
