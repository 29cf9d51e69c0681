/*
 * Carries one project plan change application: the workflow request fields inherited from
 * FlowTaskRequest, the initial and changed start, completion and acceptance times as Long values,
 * the project and region heads, the attachments and a change description.
 */
package com.zenrelix.oa.model.oaprojectplanchangeapply;

import com.zenrelix.oa.entity.OaAttachmentEntity;
import com.zenrelix.workflow.engine.model.flowtask.FlowTaskRequest;
import com.fasterxml.jackson.annotation.JsonProperty;
import lombok.Data;

import java.util.List;
import java.util.Map;

@Data
public class OaProjectPlanChangeApplyUpForm  extends FlowTaskRequest {

    /**
     * 对象主键
     */
    private String id;

    private Map<String, List<String>> candidateList;
    /**
     * 项目ID
     */
    @JsonProperty("projectId")
    private String projectId;

    /**
     * 计划ID
     */
    @JsonProperty("planId")
    private String planId;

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
     * 初始计划开始时间
     */
    @JsonProperty("planStartTime")
    private Long planStartTime;

    /**
     * 初始计划完成时间
     */
    @JsonProperty("planEndTime")
    private Long planEndTime;

    /**
     * 初始计划验收时间
     */
    @JsonProperty("planAcceptanceTime")
    private Long planAcceptanceTime;

    /**
     * 变更后项目开始时间
     */
    @JsonProperty("changeStartTime")
    private Long changeStartTime;

    /**
     * 变更后项目完成时间
     */
    @JsonProperty("changeEndTime")
    private Long changeEndTime;

    /**
     * 变更后项目验收时间
     */
    @JsonProperty("changeAcceptanceTime")
    private Long changeAcceptanceTime;

    /**
     * 创建人
     */
    @JsonProperty("creatorUserId")
    private String creatorUserId;

    /**
     * 创建时间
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
     * 相关附件
     */
    @JsonProperty("attachmentList")
    private List<OaAttachmentEntity> attachmentList;

    /**
     * 变更说明
     */
    @JsonProperty("description")
    private String description;

}
