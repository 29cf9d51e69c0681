package com.zenrelix.visit.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.zenrelix.visit.entity.BeforeSaleBidBusinessEntity;

/**
 * 招投标商务
 */
public interface BeforeSaleBidBusinessService extends IService<BeforeSaleBidBusinessEntity> {

    /**
     * 招投标对应的商务信息
     */
    BeforeSaleBidBusinessEntity getInfo(String bidId);
}
