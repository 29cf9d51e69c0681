package com.zenrelix.contract.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.zenrelix.contract.entity.RkProjectStartProductRelationEntity;

/**
 * 项目开工关联产品
 */
public interface RkProjectStartProductRelationService extends IService<RkProjectStartProductRelationEntity> {

}
