package com.zenrelix.erp.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.zenrelix.erp.entity.ErpEnterEntity;
import com.zenrelix.erp.model.enter.ErpEnterCrForm;

import java.util.List;

/**
 * 物料入库单
 */
public interface ErpEnterService extends IService<ErpEnterEntity> {

    /**
     * 生成待收货的入库单，每个表单一条
     */
    void create(List<ErpEnterCrForm> crForms);
}
