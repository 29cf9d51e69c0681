package com.zenrelix.contract.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.zenrelix.contract.entity.RkProjectTaskEntity;

/**
 * 项目任务
 */
public interface RkProjectTaskService extends IService<RkProjectTaskEntity> {

}
