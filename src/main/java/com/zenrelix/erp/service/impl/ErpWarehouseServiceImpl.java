/*
 * Lists all stock rows held in one warehouse by matching the warehouse id column.
 */
package com.zenrelix.erp.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.zenrelix.erp.entity.ErpWarehouseEntity;
import com.zenrelix.erp.mapper.ErpWarehouseMapper;
import com.zenrelix.erp.service.ErpWarehouseService;
import org.springframework.stereotype.Service;

import java.util.List;

/**
 * 仓库库存
 */
@Service
public class ErpWarehouseServiceImpl extends ServiceImpl<ErpWarehouseMapper, ErpWarehouseEntity> implements ErpWarehouseService {

    @Override
    public List<ErpWarehouseEntity> getListByWarehouseId(String warehouseId) {
        QueryWrapper<ErpWarehouseEntity> queryWrapper = new QueryWrapper<>();
        // Every row with this warehouse id comes back, with no ordering; an unknown id gives an
        // empty list.
        queryWrapper.lambda().eq(ErpWarehouseEntity::getWarehouseId, warehouseId);
        return this.list(queryWrapper);
    }
}
