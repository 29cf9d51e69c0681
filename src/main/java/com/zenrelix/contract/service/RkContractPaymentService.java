package com.zenrelix.contract.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.zenrelix.contract.entity.RkContractPaymentEntity;

import java.util.List;

/**
 * 合同付款方式
 */
public interface RkContractPaymentService extends IService<RkContractPaymentEntity> {

    /**
     * 合同的付款方式
     */
    List<RkContractPaymentEntity> getListByContractId(String contractId);

    /**
     * 删除合同的付款方式
     */
    boolean deleteByContractId(String contractId);
}
