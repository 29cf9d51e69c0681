package com.zenrelix.contract.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.zenrelix.contract.entity.RkContractTaxEntity;

import java.util.List;

/**
 * 合同税率
 */
public interface RkContractTaxService extends IService<RkContractTaxEntity> {

    /**
     * 合同的税率
     */
    List<RkContractTaxEntity> listByContractId(String contractId);
}
