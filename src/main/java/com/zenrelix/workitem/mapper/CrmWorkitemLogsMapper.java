package com.zenrelix.workitem.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.zenrelix.workitem.entity.CrmWorkitemLogsEntity;

/**
 * 工作项日志
 */
public interface CrmWorkitemLogsMapper extends BaseMapper<CrmWorkitemLogsEntity> {
}
