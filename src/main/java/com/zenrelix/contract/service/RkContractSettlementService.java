package com.zenrelix.contract.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.zenrelix.contract.entity.RkContractSettlementEntity;

/**
 * 合同结算
 */
public interface RkContractSettlementService extends IService<RkContractSettlementEntity> {

    /**
     * 合同的结算信息
     */
    RkContractSettlementEntity getInfoByContractId(String contractId);
}
