package com.zenrelix.contract.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.zenrelix.contract.entity.SaleNoContractEntity;

/**
 * 无合同
 */
public interface SaleNoContractService extends IService<SaleNoContractEntity> {

    /**
     * 获取信息
     */
    SaleNoContractEntity getInfo(String id);

    /**
     * 用户所在公司
     */
    String getUserCompanyId(String userId);

    /**
     * 删除无合同及其客户、产品、附件
     */
    void removeInfo(String id);
}
