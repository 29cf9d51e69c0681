package com.zenrelix.contract.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.zenrelix.contract.entity.RkContractProductEntity;

import java.util.List;

/**
 * 合同关联产品
 */
public interface RkContractProductService extends IService<RkContractProductEntity> {

    /**
     * 删除合同的产品
     */
    boolean deleteByContractId(String contractId);

    /**
     * 关联该产品的合同产品
     */
    List<RkContractProductEntity> getListByProductId(String productId);
}
