package com.zenrelix.erp.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.zenrelix.erp.entity.ErpConsumingDetailEntity;

/**
 * 领用出库明细
 */
public interface ErpConsumingDetailService extends IService<ErpConsumingDetailEntity> {

}
