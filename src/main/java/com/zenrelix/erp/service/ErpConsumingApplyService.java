package com.zenrelix.erp.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.zenrelix.erp.entity.ErpConsumingApplyEntity;

/**
 * 领用出库申请
 */
public interface ErpConsumingApplyService extends IService<ErpConsumingApplyEntity> {

}
