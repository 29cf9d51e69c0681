package com.zenrelix.crm.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.zenrelix.crm.entity.CrmProductPriceEntity;

/**
 * 产品价格
 */
public interface CrmProductPriceService extends IService<CrmProductPriceEntity> {

    /**
     * 信息
     */
    CrmProductPriceEntity getInfo(String id);
}
