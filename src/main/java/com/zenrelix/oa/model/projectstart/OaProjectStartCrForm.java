/*
 * Carries the data submitted for a project-start workflow request: the companies, customer and
 * agent involved, contract or no-contract identifiers, site and contact details, technical
 * conditions, dates and attached lists. It extends the workflow engine's task request, so one
 * object holds both the general task fields defined there and the business fields declared here.
 * Jackson binds incoming JSON onto the fields by the key named in each annotation, and Lombok
 * supplies the accessors callers use to read them. Nested lists carry product relations,
 * attachments and third-party vendor records as their own model and entity types.
 */
package com.zenrelix.oa.model.projectstart;

import com.zenrelix.oa.entity.OaAttachmentEntity;
import com.zenrelix.oa.entity.OaProjectStartThirdEntity;
import com.zenrelix.oa.model.projectstartproduct.OaProjectStartProductRelationModel;
import com.zenrelix.workflow.engine.model.flowtask.FlowTaskRequest;
import com.fasterxml.jackson.annotation.JsonProperty;
import lombok.Data;

import java.util.List;
import java.util.Map;

@Data
public class OaProjectStartCrForm extends FlowTaskRequest {
    //流程候选人
    private Map<String, List<String>> candidateList;
    private String mainId;
    /**
     * 项目公司
     */
    @JsonProperty("companyId")
    private String companyId;
    /**
     * 合同（主体）公司
     */
    @JsonProperty("creatorCompanyId")
    private String creatorCompanyId;
    /**
     * 销售公司
     */
    @JsonProperty("salerCompanyId")
    private String salerCompanyId;
    /**
     * 客户
     */
    @JsonProperty("customerId")
    private String customerId;
    /**
     * 代理商客户id
     */
    @JsonProperty("agentId")
    private String agentId;
    /**
     * 代理商客户名称
     */
    @JsonProperty("agentName")
    private String agentName;
    /**
     * 合同号
     */
    @JsonProperty("contractId")
    private String contractId;
    /**
     * 项目名称
     */
    @JsonProperty("projectId")
    private String projectId;
    /**
     * 施工地点
     */
    @JsonProperty("constructionLocation")
    private String constructionLocation;
    /**
     * 开工时间
     */
    @JsonProperty("startDate")
    private Long startDate;
    /**
     * 预计完工时间
     */
    @JsonProperty("expectedCompletionDate")
    private Long expectedCompletionDate;
    /**
     * 甲方联系人
     */
    @JsonProperty("aContactPerson")
    private String aContactPerson;
    /**
     * 联系人手机号
     */
    @JsonProperty("aContactPhone")
    private String aContactPhone;
    /**
     * 联系人部门
     */
    @JsonProperty("aContactDepartment")
    private String aContactDepartment;
    /**
     * 代理商联系人
     */
    @JsonProperty("agentContactPerson")
    private String agentContactPerson;
    /**
     * 代理商联系人电话
     */
    @JsonProperty("agentContactPhone")
    private String agentContactPhone;
    /**
     * 硬件条件
     */
    @JsonProperty("hardwareCondition")
    private String hardwareCondition;
    /**
     * 电路条件
     */
    @JsonProperty("electricalCondition")
    private String electricalCondition;
    /**
     * 采买接口条件
     */
    @JsonProperty("interfaceCondition")
    private String interfaceCondition;
    /**
     * 软件厂商
     */
    @JsonProperty("softwareVendor")
    private String softwareVendor;
    /**
     * 到货情况
     */
    @JsonProperty("arrivalStatus")
    private String arrivalStatus;
    /**
     * 定制说明及注意事项
     */
    @JsonProperty("projectConditionRemarks")
    private String projectConditionRemarks;
    /**
     * 收入类型
     */
    @JsonProperty("productIncomeType")
    private String productIncomeType;
    /**
     * 授权模块
     */
    @JsonProperty("productAuthModule")
    private String productAuthModule;
    /**
     * 定制功能(需要什么功能)
     */
    @JsonProperty("productCustomFunction")
    private String productCustomFunction;
    /**
     * 备注说明
     */
    @JsonProperty("description")
    private String description;
    /**
     * 开工中内容、产品
     */
    @JsonProperty("rkProjectStartProductRelationModels")
    private List<OaProjectStartProductRelationModel> rkProjectStartProductRelationModels;
    /**
     * 附件
     */
    @JsonProperty("attachmentList")
    private List<OaAttachmentEntity> attachmentList;
    /**
     * 合同等级（法务填写）
     */
    @JsonProperty("contractLevel")
    private String contractLevel;
    /**
     * 无合同项目号
     */
    @JsonProperty("noContractId")
    private String noContractId;
    /**
     * 回访人
     */
    @JsonProperty("returnVisitUser")
    private String returnVisitUser;
    /**
     * 回访人联系方式
     */
    @JsonProperty("returnVisitPhone")
    private String returnVisitPhone;
    /**
     * 院区服务器配置
     */
    @JsonProperty("hospitalServerConfig")
    private String hospitalServerConfig;
    /**
     * 第三方厂商信息
     */
    @JsonProperty("thirdList")
    private List<OaProjectStartThirdEntity> thirdList;
    /**
     * 是否无合同
     */
    @JsonProperty("isNoContract")
    private String isNoContract;
}
