package com.zenrelix.oa.model.oaConsumingApply;

import com.zenrelix.workflow.engine.model.flowtask.FlowTaskRequest;
import com.fasterxml.jackson.annotation.JsonProperty;
import lombok.Data;

import java.util.List;
import java.util.Map;

/**
 * 耗材申请单
 *
 */
@Data
public class OaConsumingApplyUpForm extends FlowTaskRequest {
    /**
     * id
     */
    private String id;


    /**
     * 单据状态
     */
    @JsonProperty("status")
    private Integer status;

    /**
     * 下一流程候选人数据
     */
    private Map<String, List<String>> candidateList;

    /**
     * 合同ID
     */
    @JsonProperty("contractId")
    private String contractId;

    /**
     * 合同编码
     */
    @JsonProperty("contractCode")
    private String contractCode;

    /**
     * 销售经理
     */
    @JsonProperty("saleManager")
    private String saleManager;

    /**
     * 客户等级
     */
    @JsonProperty("contractLevel")
    private String contractLevel;

    /**
     * 客户公司
     */
    @JsonProperty("customerId")
    private String customerId;


    /**
     * 项目主表
     */
    @JsonProperty("projectId")
    private String projectId;

    /**
     * 项目编码
     */
    @JsonProperty("projectCode")
    private String projectCode;

    /**
     * 项目经理
     */
    @JsonProperty("projectManager")
    private String projectManager;

    /**
     * 描述
     */
    @JsonProperty("description")
    private String description;

    /**
     * 申请人
     */
    @JsonProperty("applyPerson")
    private String applyPerson;

    /**
     * 申请日期
     */
    @JsonProperty("applyDate")
    private Long applyDate;

    /**
     * 耗材使用申请
     */
    @JsonProperty("oaConsumingDetailList")
    private List<OaConsumingDetailModel> oaConsumingDetailList;
}
