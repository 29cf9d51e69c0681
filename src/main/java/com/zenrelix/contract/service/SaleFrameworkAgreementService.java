package com.zenrelix.contract.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.zenrelix.contract.entity.SaleFrameworkAgreementEntity;

/**
 * 框架协议
 */
public interface SaleFrameworkAgreementService extends IService<SaleFrameworkAgreementEntity> {

    /**
     * 删除框架协议及其付款方式、产品、附件
     */
    void delete(String id);
}
