package com.zenrelix.contract.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.zenrelix.contract.entity.RkProjectStartEntity;

/**
 * 项目开工
 */
public interface RkProjectStartService extends IService<RkProjectStartEntity> {

}
