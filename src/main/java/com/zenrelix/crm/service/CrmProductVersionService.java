package com.zenrelix.crm.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.zenrelix.crm.entity.CrmProductVersionEntity;

import java.util.List;

/**
 * 产品版本
 */
public interface CrmProductVersionService extends IService<CrmProductVersionEntity> {

    /**
     * 产品的版本列表
     */
    List<CrmProductVersionEntity> getListByProductId(String productId);
}
