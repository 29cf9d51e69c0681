/*
 * Stand-in for the workflow engine (not rebuilt here): one task row per process id, holding the
 * flow, the template, the status and the form as JSON.
 */
package com.zenrelix.workflow.engine.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import lombok.Data;

/**
 * 流程任务
 */
@Data
@TableName("flow_task")
public class FlowTaskEntity {

    /**
     * 主键，即流程实例（表单）id
     */
    @TableId(value = "ID")
    private String id;

    /**
     * 流程引擎id
     */
    @TableField(value = "FLOW_ID")
    private String flowId;

    /**
     * 模板id
     */
    @TableField(value = "TEMPLATE_ID")
    private String templateId;

    /**
     * 标题
     */
    @TableField(value = "FULL_NAME")
    private String fullName;

    /**
     * 状态(0-草稿，1-待审，2-通过，3-驳回)
     */
    @TableField(value = "STATUS")
    private Integer status;

    /**
     * 表单数据(JSON)
     */
    @TableField(value = "FORM_DATA")
    private String formData;
}
