/*
 * Carries the JSON body for creating a reception application. Jackson binds each annotated
 * property by its quoted key, Lombok's @Data supplies accessors, equals, hashCode and toString,
 * and the fields inherited from FlowTaskRequest travel in the same body. Nothing here validates or
 * defaults a field, so any key the client leaves out stays null.
 */
package com.zenrelix.oa.model.oaConsumingApply;

import com.zenrelix.workflow.engine.model.flowtask.FlowTaskRequest;
import com.fasterxml.jackson.annotation.JsonProperty;
import lombok.Data;

import java.util.List;
import java.util.Map;

/**
 * 接待申请创建
 *
 */
@Data
public class OaConsumingApplyCrForm extends FlowTaskRequest {
    /**
     * Boxed Integer, so a request without the status key leaves it null rather than zero, and
     * readers must handle that.
     */
    @JsonProperty("status")
    private Integer status;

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
     * 合同档次
     */
    @JsonProperty("contractLevel")
    private String contractLevel;

    /**
     * 客户ID
     */
    @JsonProperty("customerId")
    private String customerId;

    /**
     * 立项ID
     */
    @JsonProperty("projectId")
    private String projectId;

    /**
     * 项目编号
     */
    @JsonProperty("projectCode")
    private String projectCode;

    /**
     * 项目经理
     */
    @JsonProperty("projectManager")
    private String projectManager;

    /**
     * 活动内容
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
     * 用餐明细
     */
    @JsonProperty("oaConsumingDetailList")
    private List<OaConsumingDetailModel> oaConsumingDetailList;

}
