package com.zenrelix.erp.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.zenrelix.erp.entity.ErpWarehouseEntity;

import java.util.List;

/**
 * 仓库库存
 */
public interface ErpWarehouseService extends IService<ErpWarehouseEntity> {

    /**
     * 仓库中的全部库存
     */
    List<ErpWarehouseEntity> getListByWarehouseId(String warehouseId);
}
