/*
 * Carries the details of a project start as one JSON object: customer, contract, agent and project
 * identity, site conditions and contacts, the income content for the period, and nested lists of
 * product relations, attachments and outside third parties. Each field is bound to its JSON key by
 * an explicit @JsonProperty, and Lombok supplies the accessors, so the class has no behaviour of
 * its own. Dates are plain Long values rather than date types.
 */
package com.zenrelix.oa.model.projectstart;

import com.zenrelix.contract.model.rkprojectstartproduct.RkProjectStartProductRelationModel;
import com.zenrelix.oa.entity.OaAttachmentEntity;
import com.zenrelix.oa.model.oaprojectstartthird.OaProjectStartThirdModel;
import com.fasterxml.jackson.annotation.JsonProperty;
import lombok.Data;

import java.math.BigDecimal;
import java.util.List;

@Data
public class OaProjectStartInfoVO {
    /**
     * 开工信息
     */
    @JsonProperty("id")
    private String id;

    /**
     * 子公司
     */
    @JsonProperty("companyId")
    private String companyId;

    /**
     * 客户ID
     */
    @JsonProperty("customerId")
    private String customerId;

    /**
     * 客户名称
     */
    @JsonProperty("customerName")
    private String customerName;
    /**
     * 销售合同id
     */
    @JsonProperty("contractId")
    private String contractId;
    /**
     * 合同名称
     */
    @JsonProperty("contractName")
    private String contractName;
    /**
     * 代理商
     */
    @JsonProperty("agentId")
    private String agentId;

    /**
     * 代理商名称
     */
    @JsonProperty("agentName")
    private String agentName;

    /**
     * 项目Id
     */
    @JsonProperty("projectId")
    private String projectId;


    /**
     * 项目名称
     */
    @JsonProperty("projectName")
    private String projectName;

    /**
     * 施工地点
     */
    @JsonProperty("constructionLocation")
    private String constructionLocation;


    /**
     * 开工日期
     */
    @JsonProperty("startDate")
    private Long startDate;

    /**
     * 预计完工日期
     */
    @JsonProperty("expectedCompletionDate")
    private Long expectedCompletionDate;

    /**
     * A方联系人
     */
    @JsonProperty("aContactPerson")
    private String aContactPerson;


    /**
     * A方联系电话
     */
    @JsonProperty("aContactPhone")
    private String aContactPhone;


    /**
     * A方联系人部门
     */
    @JsonProperty("aContactDepartment")
    private String aContactDepartment;

    /**
     * 代理商联系人
     */
    @JsonProperty("agentContactPerson")
    private String agentContactPerson;


    /**
     * 代理商联系电话
     */
    @JsonProperty("agentContactPhone")
    private String agentContactPhone;


    /**
     * 硬件情况
     */
    @JsonProperty("hardwareCondition")
    private String hardwareCondition;

    /**
     * 电气情况
     */
    @JsonProperty("electricalCondition")
    private String electricalCondition;

    /**
     * 接口情况
     */
    @JsonProperty("interfaceCondition")
    private String interfaceCondition;


    /**
     * 软件厂家及类别
     */
    @JsonProperty("softwareVendor")
    private String softwareVendor;

    /**
     * 到货情况
     */
    @JsonProperty("arrivalStatus")
    private String arrivalStatus;

    /**
     * 现场情况备注
     */
    @JsonProperty("projectConditionRemarks")
    private String projectConditionRemarks;

    /**
     * 本期收入内容
     */
    @JsonProperty("productIncomeType")
    private String productIncomeType;

    /**
     * 本期收入授权模块列表
     */
    @JsonProperty("productAuthModule")
    private String productAuthModule;

    /**
     * 本期收入定制功能
     */
    @JsonProperty("productCustomFunction")
    private String productCustomFunction;
    /**
     * 合同说明
     */
    @JsonProperty("description")
    private String description;

    /**
     * Nested product relation models from the contract module. This stays null, not empty, when
     * the key is absent from incoming JSON.
     */
    @JsonProperty("rkProjectStartProductRelationModels")
    private List<RkProjectStartProductRelationModel> rkProjectStartProductRelationModels;

    /**
     * Attachment entities are embedded as they are, so any field they expose appears in the JSON.
     */
    @JsonProperty("attachmentList")
    private List<OaAttachmentEntity> attachmentList;

    /**
     * 合同分级
     */
    @JsonProperty("contractLevel")
    private String contractLevel;
    /**
     * 非合同项目
     */
    @JsonProperty("noContractId")
    private String noContractId;

    /**
     * 回访人名
     */
    @JsonProperty("returnVisitUser")
    private String returnVisitUser;

    /**
     * 回访人联系电话
     */
    @JsonProperty("returnVisitPhone")
    private String returnVisitPhone;

    /**
     * 医院服务器配置
     */
    @JsonProperty("hospitalServerConfig")
    private String hospitalServerConfig;

    /**
     * 项目涉及外部第三方
     */
    @JsonProperty("thirdList")
    private List<OaProjectStartThirdModel> thirdList;

    /**
     * An Integer rather than a boolean, so null (key absent) stays distinct from any set value.
     */
    @JsonProperty("isAgent")
    private Integer isAgent;

    /**
     * Sent alongside contractId and contractName, so a caller gets both the id and the code of the
     * contract.
     */
    @JsonProperty("contractCode")
    private String contractCode;

    /**
     * BigDecimal keeps the amount's exact decimal digits through JSON, with no binary
     * floating-point rounding.
     */
    @JsonProperty("contractAmount")
    private BigDecimal contractAmount;

    /**
     * Paired with salerName below. The two values are held independently, and nothing in this
     * class keeps them consistent.
     */
    @JsonProperty("salerId")
    private String salerId;

    @JsonProperty("salerName")
    private String salerName;
}
