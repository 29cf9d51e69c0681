package com.zenrelix.erp.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.zenrelix.erp.entity.ErpStorageRecordsEntity;

/**
 * 出入库记录
 */
public interface ErpStorageRecordsService extends IService<ErpStorageRecordsEntity> {

}
