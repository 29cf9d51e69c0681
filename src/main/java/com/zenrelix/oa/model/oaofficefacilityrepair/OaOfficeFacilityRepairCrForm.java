/*
 * Holds the fields of an office facility repair form as a JSON-bound request that also inherits
 * the workflow task request fields of FlowTaskRequest. Jackson reads and writes each annotated
 * field under the key named in its JsonProperty. Dates, the amount, the duration and the repeat
 * flag are all kept as plain strings.
 */
package com.zenrelix.oa.model.oaofficefacilityrepair;

import com.zenrelix.workflow.engine.model.flowtask.FlowTaskRequest;
import com.fasterxml.jackson.annotation.JsonProperty;
import lombok.Data;

import java.util.List;
import java.util.Map;

/**
 * Lombok's Data generates getters, setters, equals, hashCode and toString, and because callSuper
 * is left at its default, the generated equals and hashCode ignore the inherited FlowTaskRequest
 * fields.
 */
@Data
public class OaOfficeFacilityRepairCrForm extends FlowTaskRequest {
    /**
     * Status is a boxed Integer, so a missing status key leaves it null rather than zero.
     */
    @JsonProperty("status")
    private Integer status;
    /**
     * The candidateList field below has no JsonProperty, so Jackson binds it through its Lombok
     * accessors under the field name, mapping each key to a list of reviewer strings.
     */
    @JsonProperty("flowId")
    private String flowId;
    /**
     * 审核人
     */
    private Map<String, List<String>> candidateList;
    /**
     * 提报人员
     */
    @JsonProperty("applyUserId")
    private String applyUserId;
    /**
     * 所属部门
     */
    @JsonProperty("applyDeptId")
    private String applyDeptId;
    /**
     * 维修项目
     */
    @JsonProperty("repairProject")
    private String repairProject;
    /**
     * 品牌型号
     */
    @JsonProperty("repairBrandModel")
    private String repairBrandModel;
    /**
     * 提报日期
     */
    @JsonProperty("creatorTime")
    private String creatorTime;
    /**
     * 维修金额
     */
    @JsonProperty("repairAmount")
    private String repairAmount;
    /**
     * 故障描述
     */
    @JsonProperty("description")
    private String description;
    /**
     * 创建用户
     */
    @JsonProperty("creatorUserId")
    private String creatorUserId;
    /**
     * 修改用户
     */
    @JsonProperty("lastModifyUserId")
    private String lastModifyUserId;
    /**
     * 修改时间
     */
    @JsonProperty("lastModifyTime")
    private String lastModifyTime;
    /**
     * 任务编码
     */
    @JsonProperty("taskId")
    private String taskId;
    /**
     * 处理时长
     */
    @JsonProperty("handleDuration")
    private String handleDuration;
    /**
     * 维修方
     */
    @JsonProperty("repairParty")
    private String repairParty;
    /**
     * 根本原因
     */
    @JsonProperty("rootCause")
    private String rootCause;
    /**
     * 是否重复发生
     */
    @JsonProperty("isRepeatHappened")
    private String isRepeatHappened;
}
