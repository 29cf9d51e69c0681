package com.zenrelix.crm.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.zenrelix.crm.entity.CrmProductRelationEntity;

/**
 * 客户产品关系
 */
public interface CrmProductRelationService extends IService<CrmProductRelationEntity> {

    /**
     * 客户的某个产品的关系
     */
    CrmProductRelationEntity getInfoByProductId(String productId, String customerId);
}
