/*
 * Lists the tax rows linked to a contract, by contract id, through the MyBatis-Plus base service.
 */
package com.zenrelix.contract.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.zenrelix.contract.entity.RkContractTaxEntity;
import com.zenrelix.contract.mapper.RkContractTaxMapper;
import com.zenrelix.contract.service.RkContractTaxService;
import org.springframework.stereotype.Service;

import java.util.List;

/**
 * 合同税率
 */
@Service
public class RkContractTaxServiceImpl extends ServiceImpl<RkContractTaxMapper, RkContractTaxEntity> implements RkContractTaxService {

    /**
     * Returns all tax rows of the contract in database order, or an empty list when there are
     * none.
     */
    @Override
    public List<RkContractTaxEntity> listByContractId(String contractId) {
        QueryWrapper<RkContractTaxEntity> queryWrapper = new QueryWrapper<>();
        queryWrapper.lambda().eq(RkContractTaxEntity::getContractId, contractId);
        return this.list(queryWrapper);
    }
}
