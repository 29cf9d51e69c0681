package com.zenrelix.contract.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.zenrelix.contract.entity.RkProjectTrendsEntity;

/**
 * 项目动态
 */
public interface RkProjectTrendsService extends IService<RkProjectTrendsEntity> {

}
