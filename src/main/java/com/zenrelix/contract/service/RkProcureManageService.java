package com.zenrelix.contract.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.zenrelix.contract.entity.RkProcureManageEntity;

/**
 * 采购管理
 */
public interface RkProcureManageService extends IService<RkProcureManageEntity> {

    /**
     * 获取信息
     */
    RkProcureManageEntity getInfo(String id);
}
