package com.zenrelix.contract.service.impl;

import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.zenrelix.contract.entity.RkContractInvoiceDetailEntity;
import com.zenrelix.contract.mapper.RkContractInvoiceDetailMapper;
import com.zenrelix.contract.service.RkContractInvoiceDetailService;
import org.springframework.stereotype.Service;

/**
 * 合同开票明细
 */
@Service
public class RkContractInvoiceDetailServiceImpl extends ServiceImpl<RkContractInvoiceDetailMapper, RkContractInvoiceDetailEntity> implements RkContractInvoiceDetailService {

}
