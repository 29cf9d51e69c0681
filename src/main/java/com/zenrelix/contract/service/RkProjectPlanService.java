package com.zenrelix.contract.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.zenrelix.contract.entity.RkProjectPlanEntity;

/**
 * 项目计划
 */
public interface RkProjectPlanService extends IService<RkProjectPlanEntity> {

}
