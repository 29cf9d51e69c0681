package com.zenrelix.erp.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.zenrelix.erp.entity.ErpMaterialEntity;

/**
 * 物料
 */
public interface ErpMaterialService extends IService<ErpMaterialEntity> {

    /**
     * 按物料编码查询
     */
    ErpMaterialEntity getCodeInfo(String code);
}
