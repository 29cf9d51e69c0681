package com.zenrelix.erp.service.impl;

import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.zenrelix.erp.entity.ErpStorageRecordsEntity;
import com.zenrelix.erp.mapper.ErpStorageRecordsMapper;
import com.zenrelix.erp.service.ErpStorageRecordsService;
import org.springframework.stereotype.Service;

/**
 * 出入库记录
 */
@Service
public class ErpStorageRecordsServiceImpl extends ServiceImpl<ErpStorageRecordsMapper, ErpStorageRecordsEntity> implements ErpStorageRecordsService {

}
