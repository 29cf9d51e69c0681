/*
 * Stand-in for the workflow engine (not rebuilt here): keeps one task row per process id in the
 * flow_task table. An approver's decision is made through FlowApproveController.
 */
package com.zenrelix.workflow.engine.util;

import com.baomidou.mybatisplus.core.toolkit.support.SFunction;
import com.zenrelix.common.util.JsonUtil;
import com.zenrelix.system.base.exception.WorkFlowException;
import com.zenrelix.workflow.engine.entity.FlowTaskEntity;
import com.zenrelix.workflow.engine.enums.FlowTaskStatusEnum;
import com.zenrelix.workflow.engine.mapper.FlowTaskMapper;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

/**
 * 流程工具
 */
@Component
public class FlowUtil {

    private static FlowTaskMapper flowTaskMapper;

    @Autowired
    public void setFlowTaskMapper(FlowTaskMapper flowTaskMapper) {
        FlowUtil.flowTaskMapper = flowTaskMapper;
    }

    /**
     * 保存或提交流程
     */
    public static void saveOrSubmit(String taskId, String flowId, String templateId, String processId, Object formData, Integer status) throws WorkFlowException {
        saveOrSubmit(taskId, flowId, templateId, processId, formData, status, null);
    }

    /**
     * 保存或提交流程(带标题)；status 为 1 时提交待审，否则为草稿
     */
    public static void saveOrSubmit(String taskId, String flowId, String templateId, String processId, Object formData, Integer status, String title) throws WorkFlowException {
        FlowTaskEntity entity = flowTaskMapper.selectById(processId);
        boolean exists = entity != null;
        if (!exists) {
            entity = new FlowTaskEntity();
            entity.setId(processId);
        }
        entity.setFlowId(flowId);
        entity.setTemplateId(templateId);
        entity.setFullName(title);
        entity.setStatus(FlowTaskStatusEnum.Handle.getCode().equals(status) ? FlowTaskStatusEnum.Handle.getCode() : FlowTaskStatusEnum.Draft.getCode());
        entity.setFormData(JsonUtil.getObjectToString(formData));
        if (exists) {
            flowTaskMapper.updateById(entity);
        } else {
            flowTaskMapper.insert(entity);
        }
    }

    /**
     * 流程实例的任务；整行读出，含所要的字段
     */
    @SafeVarargs
    public static FlowTaskEntity getFlowTaskSubmited(String processId, SFunction<FlowTaskEntity, ?>... columns) {
        return flowTaskMapper.selectById(processId);
    }

    /**
     * 删除任务
     */
    public static void delete(String id) throws WorkFlowException {
        flowTaskMapper.deleteById(id);
    }

    /**
     * 按流程实例删除任务
     */
    public static void deleteByProcessId(String processId) throws WorkFlowException {
        flowTaskMapper.deleteById(processId);
    }
}
