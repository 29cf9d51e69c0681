package com.zenrelix.erp.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.zenrelix.erp.entity.ErpWarehouseEntity;

/**
 * 仓库库存
 */
public interface ErpWarehouseMapper extends BaseMapper<ErpWarehouseEntity> {
}
