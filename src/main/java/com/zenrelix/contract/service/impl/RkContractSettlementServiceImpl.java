/*
 * Fetches a contract's settlement row by contract id.
 */
package com.zenrelix.contract.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.zenrelix.contract.entity.RkContractSettlementEntity;
import com.zenrelix.contract.mapper.RkContractSettlementMapper;
import com.zenrelix.contract.service.RkContractSettlementService;
import org.springframework.stereotype.Service;

import java.util.List;

/**
 * 合同结算
 */
@Service
public class RkContractSettlementServiceImpl extends ServiceImpl<RkContractSettlementMapper, RkContractSettlementEntity> implements RkContractSettlementService {

    @Override
    public RkContractSettlementEntity getInfoByContractId(String contractId) {
        QueryWrapper<RkContractSettlementEntity> queryWrapper = new QueryWrapper<>();
        queryWrapper.lambda().eq(RkContractSettlementEntity::getContractId, contractId);
        List<RkContractSettlementEntity> list = this.list(queryWrapper);
        // Returns the first matching row, or null. list is used instead of getOne so that several
        // settlements for one contract do not raise an error.
        return list.isEmpty() ? null : list.get(0);
    }
}
