package com.zenrelix.contract.service.impl;

import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.zenrelix.contract.entity.RkContractInvoiceEntity;
import com.zenrelix.contract.mapper.RkContractInvoiceMapper;
import com.zenrelix.contract.service.RkContractInvoiceService;
import org.springframework.stereotype.Service;

/**
 * 合同开票
 */
@Service
public class RkContractInvoiceServiceImpl extends ServiceImpl<RkContractInvoiceMapper, RkContractInvoiceEntity> implements RkContractInvoiceService {

}
