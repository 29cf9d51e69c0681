/*
 * Lists and deletes a contract's payment-term rows by contract id through the MyBatis-Plus base
 * service.
 */
package com.zenrelix.contract.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.zenrelix.contract.entity.RkContractPaymentEntity;
import com.zenrelix.contract.mapper.RkContractPaymentMapper;
import com.zenrelix.contract.service.RkContractPaymentService;
import org.springframework.stereotype.Service;

import java.util.List;

/**
 * 合同付款方式
 */
@Service
public class RkContractPaymentServiceImpl extends ServiceImpl<RkContractPaymentMapper, RkContractPaymentEntity> implements RkContractPaymentService {

    /**
     * No sort is applied, so rows come back in whatever order the database yields.
     */
    @Override
    public List<RkContractPaymentEntity> getListByContractId(String contractId) {
        QueryWrapper<RkContractPaymentEntity> queryWrapper = new QueryWrapper<>();
        queryWrapper.lambda().eq(RkContractPaymentEntity::getContractId, contractId);
        return this.list(queryWrapper);
    }

    /**
     * Clears all payment rows of a contract. RkContractServiceImpl calls this before inserting the
     * replacement list, so the saved set matches the submitted one.
     */
    @Override
    public boolean deleteByContractId(String contractId) {
        QueryWrapper<RkContractPaymentEntity> queryWrapper = new QueryWrapper<>();
        queryWrapper.lambda().eq(RkContractPaymentEntity::getContractId, contractId);
        return this.remove(queryWrapper);
    }
}
