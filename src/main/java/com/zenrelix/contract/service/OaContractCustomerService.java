package com.zenrelix.contract.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.zenrelix.contract.entity.OaContractCustomerEntity;

import java.util.List;

/**
 * 合同关联客户
 */
public interface OaContractCustomerService extends IService<OaContractCustomerEntity> {

    /**
     * 保存合同的客户，客户主键以逗号分隔，按传入顺序保存
     */
    void insertListByCustomerIds(String contractId, String customerIds);

    /**
     * 删除合同的客户
     */
    boolean removeByContractId(String contractId);

    /**
     * 合同的客户
     */
    List<OaContractCustomerEntity> getListByContractId(String contractId);

    /**
     * 合同的客户名称，以逗号分隔
     */
    String getCustomerNamesByContractId(String contractId);
}
