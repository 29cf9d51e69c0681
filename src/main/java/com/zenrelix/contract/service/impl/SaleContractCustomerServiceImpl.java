/*
 * Handles customer links for no-contract records by delegating every call to the contract customer
 * service, so both record kinds read and write the same link rows keyed by contract id.
 */
package com.zenrelix.contract.service.impl;

import com.zenrelix.contract.service.OaContractCustomerService;
import com.zenrelix.contract.service.SaleContractCustomerService;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 合同（无合同）关联客户，与合同关联客户同表
 */
@Service
public class SaleContractCustomerServiceImpl implements SaleContractCustomerService {
    @Autowired
    private OaContractCustomerService oaContractCustomerService;

    @Override
    public void insertListByCustomerIds(String contractId, String customerIds) {
        // 同表：无合同与其申请单同主键，先删后存，客户不重复
        oaContractCustomerService.removeByContractId(contractId);
        // Runs after the removal, so the saved set is exactly the given customer ids and is not
        // merged with earlier links.
        oaContractCustomerService.insertListByCustomerIds(contractId, customerIds);
    }

    @Override
    public boolean removeByContractId(String contractId) {
        return oaContractCustomerService.removeByContractId(contractId);
    }

    @Override
    public String getCustomerNamesByContractId(String contractId) {
        return oaContractCustomerService.getCustomerNamesByContractId(contractId);
    }
}
