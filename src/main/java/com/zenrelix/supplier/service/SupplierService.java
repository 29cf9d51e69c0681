package com.zenrelix.supplier.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.zenrelix.supplier.entity.SupplierEntity;

import java.util.List;

/**
 * 供应商
 */
public interface SupplierService extends IService<SupplierEntity> {

    /**
     * 按供应商名称查询
     */
    List<SupplierEntity> getInfoByName(String supplierName);
}
