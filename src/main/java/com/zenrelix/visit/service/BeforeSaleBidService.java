package com.zenrelix.visit.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.zenrelix.visit.entity.BeforeSaleBidEntity;

/**
 * 招投标申请
 */
public interface BeforeSaleBidService extends IService<BeforeSaleBidEntity> {

    /**
     * 信息
     */
    BeforeSaleBidEntity getInfo(String id);
}
