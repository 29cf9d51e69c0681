package com.zenrelix.oa.model.oaframeworkagreementapply;

import com.zenrelix.oa.entity.OaAttachmentEntity;
import com.zenrelix.oa.entity.OaContractPaymentApplyEntity;
import com.zenrelix.oa.entity.OaContractProductApplyEntity;
import com.zenrelix.workflow.engine.model.flowtask.FlowTaskRequest;
import com.fasterxml.jackson.annotation.JsonProperty;
import lombok.Data;

import java.math.BigDecimal;
import java.util.List;

/**
 * 框架协议
 */
@Data
public class OaFrameworkAgreementApplyCrForm  extends FlowTaskRequest {

    /**
     * 框架协议申请ID
     */
    @JsonProperty("id")
    private String id;

    /**
     * 客户分类(字典)
     */
    @JsonProperty("incomeType")
    private String incomeType;

    /**
     * 合同类型
     */
    @JsonProperty("contractType")
    private String contractType;

    /**
     * 行业分类
     */
    @JsonProperty("industryType")
    private String industryType;

    /**
     * 代理商名称
     */
    @JsonProperty("agentName")
    private String agentName;

    /**
     * 客户名称
     */
    @JsonProperty("customerName")
    private String customerName;

    /**
     * 客户地址
     */
    @JsonProperty("customerAddress")
    private String customerAddress;

    /**
     * 协议名称
     */
    @JsonProperty("contractName")
    private String contractName;

    /**
     * 协议编号
     */
    @JsonProperty("contractCode")
    private String contractCode;

    /**
     * 关联商机
     */
    @JsonProperty("opportunityId")
    private String opportunityId;

    /**
     * 报价清单
     */
    @JsonProperty("quotationId")
    private String quotationId;

    /**
     * 核价清单
     */
    @JsonProperty("quotationProfitId")
    private String quotationProfitId;

    /**
     * 协议金额
     */
    @JsonProperty("contractAmount")
    private BigDecimal contractAmount;

    /**
     * 盖章类型
     */
    @JsonProperty("isStampType")
    private String isStampType;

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
     * 销售人员ID
     */
    @JsonProperty("salesId")
    private String salesId;
    /**
     * 销售人员名称
     */
    @JsonProperty("salesName")
    private String salesName;
    /**
     * 部门树
     */
    @JsonProperty("departmentTree")
    private String departmentTree;

    /**
     * 销售部门
     */
    @JsonProperty("salesDepartment")
    private String salesDepartment;
    /**
     * 销售部门名称
     */
    @JsonProperty("salesDepartmentName")
    private String salesDepartmentName;
    /**
     * 一级销售部门
     */
    @JsonProperty("salesDepartmentOne")
    private String salesDepartmentOne;
    /**
     * 一级销售部门名称
     */
    @JsonProperty("salesDepartmentOneName")
    private String salesDepartmentOneName;

    /**
     * 大区
     */
    @JsonProperty("region")
    private String region;

    /**
     * 大区名称
     */
    @JsonProperty("regionName")
    private String regionName;
    /**
     * 产品清单
     */
    @JsonProperty("productList")
    private List<OaContractProductApplyEntity> productList;
    /**
     * 附件
     */
    @JsonProperty("attachmentList")
    private List<OaAttachmentEntity> attachmentList;
    /**
     * 付款计划
     */
    @JsonProperty("paymentList")
    private List<OaContractPaymentApplyEntity> paymentList;

    /**
     * 是否自动生成合同编码
     */
    @JsonProperty("autoContractCode")
    private Boolean autoContractCode;


    /**
     * 付款计划：对于甲方到期款项是否有承诺
     */
    @JsonProperty("paymentDescription")
    private String paymentDescription;
    /**
     * 客户所属区域
     */
    @JsonProperty("customerRegionName")
    private String customerRegionName;

    /**
     * 客户所属省份
     */
    @JsonProperty("customerProvName")
    private String customerProvName;

    /**
     * 客户所属城市
     */
    @JsonProperty("customerCityName")
    private String customerCityName;

    /**
     * 所属公司id
     */
    @JsonProperty("companyId")
    private String companyId;

    /**
     * 创建人所属公司id
     */
    @JsonProperty("creatorCompanyId")
    private String creatorCompanyId;

    /**
     * 销售人所属公司id
     */
    @JsonProperty("salerCompanyId")
    private String salerCompanyId;

}
