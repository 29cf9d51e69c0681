/*
 * Stand-in for the workflow engine (not rebuilt here): the task table's mapper.
 */
package com.zenrelix.workflow.engine.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.zenrelix.workflow.engine.entity.FlowTaskEntity;

/**
 * 流程任务
 */
public interface FlowTaskMapper extends BaseMapper<FlowTaskEntity> {
}
