package com.zenrelix.contract.service.impl;

import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.zenrelix.contract.entity.RkProjectTaskEntity;
import com.zenrelix.contract.mapper.RkProjectTaskMapper;
import com.zenrelix.contract.service.RkProjectTaskService;
import org.springframework.stereotype.Service;

/**
 * 项目任务
 */
@Service
public class RkProjectTaskServiceImpl extends ServiceImpl<RkProjectTaskMapper, RkProjectTaskEntity> implements RkProjectTaskService {

}
