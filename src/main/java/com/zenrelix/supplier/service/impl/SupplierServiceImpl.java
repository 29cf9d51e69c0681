/*
 * Finds suppliers by exact name through the inherited MyBatis-Plus list query on the supplier
 * table.
 */
package com.zenrelix.supplier.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.zenrelix.supplier.entity.SupplierEntity;
import com.zenrelix.supplier.mapper.SupplierMapper;
import com.zenrelix.supplier.service.SupplierService;
import org.springframework.stereotype.Service;

import java.util.List;

/**
 * 供应商
 */
@Service
public class SupplierServiceImpl extends ServiceImpl<SupplierMapper, SupplierEntity> implements SupplierService {

    @Override
    public List<SupplierEntity> getInfoByName(String supplierName) {
        QueryWrapper<SupplierEntity> queryWrapper = new QueryWrapper<>();
        // This is an equality test, not a partial match, and every row with that name is returned,
        // so the list may be empty or hold several suppliers.
        queryWrapper.lambda().eq(SupplierEntity::getSupplierName, supplierName);
        return this.list(queryWrapper);
    }
}
