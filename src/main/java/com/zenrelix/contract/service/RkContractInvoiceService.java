package com.zenrelix.contract.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.zenrelix.contract.entity.RkContractInvoiceEntity;

/**
 * 合同开票
 */
public interface RkContractInvoiceService extends IService<RkContractInvoiceEntity> {

}
