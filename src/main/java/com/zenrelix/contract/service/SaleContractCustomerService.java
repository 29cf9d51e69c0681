package com.zenrelix.contract.service;



/**
 * 合同（无合同）关联客户，与合同关联客户同表
 */
public interface SaleContractCustomerService {

    /**
     * 保存合同的客户，客户主键以逗号分隔
     */
    void insertListByCustomerIds(String contractId, String customerIds);

    /**
     * 删除合同的客户
     */
    boolean removeByContractId(String contractId);

    /**
     * 合同的客户名称，以逗号分隔
     */
    String getCustomerNamesByContractId(String contractId);
}
