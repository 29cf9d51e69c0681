/*
 * Deletes a contract's product links by contract id and lists the links that reference a given
 * product.
 */
package com.zenrelix.contract.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.zenrelix.contract.entity.RkContractProductEntity;
import com.zenrelix.contract.mapper.RkContractProductMapper;
import com.zenrelix.contract.service.RkContractProductService;
import org.springframework.stereotype.Service;

import java.util.List;

/**
 * 合同关联产品
 */
@Service
public class RkContractProductServiceImpl extends ServiceImpl<RkContractProductMapper, RkContractProductEntity> implements RkContractProductService {

    /**
     * RkContractServiceImpl calls this to clear the old product list before saving the submitted
     * one. It returns the base service's remove result.
     */
    @Override
    public boolean deleteByContractId(String contractId) {
        QueryWrapper<RkContractProductEntity> queryWrapper = new QueryWrapper<>();
        queryWrapper.lambda().eq(RkContractProductEntity::getContractId, contractId);
        return this.remove(queryWrapper);
    }

    /**
     * Returns the links for this product across all contracts, which shows every contract that
     * uses the product.
     */
    @Override
    public List<RkContractProductEntity> getListByProductId(String productId) {
        QueryWrapper<RkContractProductEntity> queryWrapper = new QueryWrapper<>();
        queryWrapper.lambda().eq(RkContractProductEntity::getProductId, productId);
        return this.list(queryWrapper);
    }
}
