package com.zenrelix.contract.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.zenrelix.contract.entity.RkContractInvoiceDetailEntity;

/**
 * 合同开票明细
 */
public interface RkContractInvoiceDetailService extends IService<RkContractInvoiceDetailEntity> {

}
