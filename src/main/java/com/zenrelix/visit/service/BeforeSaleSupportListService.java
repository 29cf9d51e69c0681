package com.zenrelix.visit.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.zenrelix.visit.entity.BeforeSaleSupportListEntity;

/**
 * 售前支持列表
 */
public interface BeforeSaleSupportListService extends IService<BeforeSaleSupportListEntity> {

    /**
     * 信息
     */
    BeforeSaleSupportListEntity getInfo(String id);

    /**
     * 新增
     */
    void create(BeforeSaleSupportListEntity entity);

    /**
     * 删除，空对象不处理
     */
    void delete(BeforeSaleSupportListEntity entity);
}
