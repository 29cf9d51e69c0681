package com.zenrelix.contract.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.zenrelix.contract.entity.RkProcureInvoiceManageEntity;

/**
 * 采购发票
 */
public interface RkProcureInvoiceManageService extends IService<RkProcureInvoiceManageEntity> {

}
