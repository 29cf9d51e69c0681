package com.zenrelix.contract.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.zenrelix.contract.entity.RkMaterialEntity;

/**
 * 物料
 */
public interface RkMaterialService extends IService<RkMaterialEntity> {

    /**
     * 获取信息
     */
    RkMaterialEntity getInfo(String id);

    /**
     * 创建
     */
    void create(RkMaterialEntity entity);
}
