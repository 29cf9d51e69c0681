package com.zenrelix.contract.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.zenrelix.contract.entity.RkContractVerifyEntity;

/**
 * 合同审批
 */
public interface RkContractVerifyService extends IService<RkContractVerifyEntity> {

    /**
     * 获取信息
     */
    RkContractVerifyEntity getInfo(String id);
}
