package com.zenrelix.workitem.service.impl;

import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.zenrelix.workitem.entity.CrmWorkitemLogsEntity;
import com.zenrelix.workitem.mapper.CrmWorkitemLogsMapper;
import com.zenrelix.workitem.service.CrmWorkitemLogsService;
import org.springframework.stereotype.Service;

/**
 * 工作项日志
 */
@Service
public class CrmWorkitemLogsServiceImpl extends ServiceImpl<CrmWorkitemLogsMapper, CrmWorkitemLogsEntity> implements CrmWorkitemLogsService {

}
