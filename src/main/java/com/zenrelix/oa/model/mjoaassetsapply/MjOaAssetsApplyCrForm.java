/*
 * Holds an asset application form as bound from JSON: workflow fields (status, flow, task and
 * template ids, the next node's chosen approvers) sit beside the applicant, department, time,
 * reason and detail rows. It holds data only and has no logic or checks.
 */
package com.zenrelix.oa.model.mjoaassetsapply;

import com.fasterxml.jackson.annotation.JsonProperty;
import lombok.Data;

import java.util.List;
import java.util.Map;

/**
 * Lombok generates the accessors, equals, hashCode and toString. candidateList has no
 * JsonProperty, so Jackson takes its key from the accessor name.
 */
@Data
public class MjOaAssetsApplyCrForm {
    /**
     * 当前用户操作状态
     */
    @JsonProperty("status")
    private Integer status;
    /**
     * 流程id
     */
    @JsonProperty("flowId")
    private String flowId;
    /**
     * 任务id
     */
    @JsonProperty("taskId")
    private String taskId;
    /**
     * 模板id
     */
    @JsonProperty("templateId")
    private String templateId;
    /**
     * 下一节点的审批人（指定）
     */
    private Map<String,List<String>> candidateList;
    /**
     * 申请人员
     */
    @JsonProperty("creatorUserId")
    private String creatorUserId;
  /**
   * 所属部门
   */
  @JsonProperty("creatorDeptId")
  private String creatorDeptId;
    /**
     * 申请时间
     */
    @JsonProperty("creatorTime")
    private Long creatorTime;
    /**
     * 申请事由
     */
    @JsonProperty("description")
    private String description;
    /**
     * 资产申请明细
     */
  @JsonProperty("mjoaassetsapplyList")
  private List<MjOaAssetsApplyDetailModel> mjoaassetsapplyList;
}
