package com.zenrelix.workitem.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.zenrelix.workitem.entity.CrmWorkitemLogsEntity;

/**
 * 工作项日志
 */
public interface CrmWorkitemLogsService extends IService<CrmWorkitemLogsEntity> {

}
