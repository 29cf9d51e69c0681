package com.zenrelix.contract.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.zenrelix.contract.entity.RkProcureChangeRelationEntity;

/**
 * 采购变更关联
 */
public interface RkProcureChangeRelationService extends IService<RkProcureChangeRelationEntity> {

    /**
     * 变更后的采购所关联的原采购
     */
    RkProcureChangeRelationEntity getByProcureId(String changeProcureId);
}
