package com.zenrelix.oa.model.oaprojectplanchangeapply;

import com.zenrelix.oa.entity.OaAttachmentEntity;
import com.zenrelix.workflow.engine.model.flowtask.FlowTaskRequest;
import com.fasterxml.jackson.annotation.JsonProperty;
import lombok.Data;

import java.util.List;
import java.util.Map;

/**
 * 项目计划调整申请单
 * 功能：oaProjectPlanChangeApply
 */
@Data
public class OaProjectPlanChangeApplyCrForm extends FlowTaskRequest {
    /**
     * 候选人
    */
    private Map<String, List<String>> candidateList;

    /**
     * 申请单主键id
     */
    @JsonProperty("mainId")
    private String mainId;
    /**
     * 归属项目
     */
    @JsonProperty("projectId")
    private String projectId;
    /**
     * 项目计划
     */
    @JsonProperty("planId")
    private String planId;
    /**
     * 客户id
     */
    @JsonProperty("customerId")
    private String customerId;
    /**
     * 客户名称
     */
    @JsonProperty("customerName")
    private String customerName;
    /**
     * 计划开始时间
     */
    @JsonProperty("planStartTime")
    private Long planStartTime;
    /**
     * 计划结束时间
     */
    @JsonProperty("planEndTime")
    private Long planEndTime;
    /**
     * 计划验收时间
     */
    @JsonProperty("planAcceptanceTime")
    private Long planAcceptanceTime;
    /**
     * 变更开始时间
     */
    @JsonProperty("changeStartTime")
    private Long changeStartTime;
    /**
     * 变更结束时间
     */
    @JsonProperty("changeEndTime")
    private Long changeEndTime;
    /**
     * 变更验收时间
     */
    @JsonProperty("changeAcceptanceTime")
    private Long changeAcceptanceTime;
    /**
     * 申请人
     */
    @JsonProperty("creatorUserId")
    private String creatorUserId;
    /**
     * 申请时间
     */
    @JsonProperty("creatorTime")
    private String creatorTime;
    /**
     * 项目负责人
     */
    @JsonProperty("projectHeader")
    private String projectHeader;
    /**
     * 区域负责人
     */
    @JsonProperty("regionalHead")
    private String regionalHead;
    /**
     * 附件
     */
    @JsonProperty("attachmentList")
    private List<OaAttachmentEntity> attachmentList;
    /**
     * 申请描述
     */
    @JsonProperty("description")
    private String description;
}
