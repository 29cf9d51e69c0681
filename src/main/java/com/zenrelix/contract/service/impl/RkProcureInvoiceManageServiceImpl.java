package com.zenrelix.contract.service.impl;

import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.zenrelix.contract.entity.RkProcureInvoiceManageEntity;
import com.zenrelix.contract.mapper.RkProcureInvoiceManageMapper;
import com.zenrelix.contract.service.RkProcureInvoiceManageService;
import org.springframework.stereotype.Service;

/**
 * 采购发票
 */
@Service
public class RkProcureInvoiceManageServiceImpl extends ServiceImpl<RkProcureInvoiceManageMapper, RkProcureInvoiceManageEntity> implements RkProcureInvoiceManageService {

}
