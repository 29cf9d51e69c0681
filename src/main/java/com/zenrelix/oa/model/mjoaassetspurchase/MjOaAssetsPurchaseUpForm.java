/*
 * Carries the JSON body for updating an asset purchase request: the record id, the workflow fields
 * (status, flow, task, template and next approvers), creator details, purchase purpose, remark,
 * company and the list of purchased items. It holds data only, and Jackson fills it through the
 * Lombok-made accessors.
 */
package com.zenrelix.oa.model.mjoaassetspurchase;

import com.fasterxml.jackson.annotation.JsonProperty;
import lombok.Data;

import java.util.List;
import java.util.Map;

@Data
public class MjOaAssetsPurchaseUpForm {
    private String id;
    /**
     * 状态
     */
    @JsonProperty("status")
    private Integer status;
    /**
     * 流程ID
     */
    @JsonProperty("flowId")
    private String flowId;
    /**
     * 任务ID
     */
    @JsonProperty("taskId")
    private String taskId;
    /**
     * 流程模板
     */
    @JsonProperty("templateId")
    private String templateId;
    /**
     * 下一审批节点审批人
     */
    private Map<String, List<String>> candidateList;
    /**
     * 创建用户
     */
    @JsonProperty("creatorUserId")
    private String creatorUserId;
    /**
     * 创建时间
     */
    @JsonProperty("creatorTime")
    private Long creatorTime;
    /**
     * 所在部门
     */
    @JsonProperty("creatorDeptId")
    private String creatorDeptId;
    /**
     * 购买目的
     */
    @JsonProperty("purchasePurpose")
    private String purchasePurpose;
    /**
     * 备注
     */
    @JsonProperty("description")
    private String description;

    @JsonProperty("companyId")
    private String companyId;

    /**
     * 物品列表
     */
    @JsonProperty("mjOaAssetsPurchaseDetailList")
    private List<MjOaAssetsPurchaseDetailModel> mjOaAssetsPurchaseDetailList;

}
