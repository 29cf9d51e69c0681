package com.zenrelix.crm.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.zenrelix.crm.entity.CrmProductUserEntity;

/**
 * 产品负责人
 */
public interface CrmProductUserService extends IService<CrmProductUserEntity> {

    /**
     * 产品的负责人
     */
    CrmProductUserEntity getByProductId(String productId);
}
