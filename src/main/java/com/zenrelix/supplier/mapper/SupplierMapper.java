package com.zenrelix.supplier.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.zenrelix.supplier.entity.SupplierEntity;

/**
 * 供应商
 */
public interface SupplierMapper extends BaseMapper<SupplierEntity> {
}
