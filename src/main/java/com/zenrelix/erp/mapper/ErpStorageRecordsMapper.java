package com.zenrelix.erp.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.zenrelix.erp.entity.ErpStorageRecordsEntity;

/**
 * 出入库记录
 */
public interface ErpStorageRecordsMapper extends BaseMapper<ErpStorageRecordsEntity> {
}
