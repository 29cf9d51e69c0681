/*
 * Stand-in for the workflow engine (not rebuilt here): the flow fields that every form carries.
 */
package com.zenrelix.workflow.engine.model.flowtask;

import lombok.Data;

/**
 * 流程表单公共字段
 */
@Data
public class FlowTaskRequest {
    /** 任务id */
    private String taskId;
    /** 流程引擎id */
    private String flowId;
    /** 模板id */
    private String templateId;
    /** 状态(0-保存，1-提交) */
    private Integer status;
}
