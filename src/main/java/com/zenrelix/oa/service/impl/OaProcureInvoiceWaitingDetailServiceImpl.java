package com.zenrelix.oa.service.impl;

import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.zenrelix.oa.entity.OaProcureInvoiceWaitingDetailEntity;
import com.zenrelix.oa.mapper.OaProcureInvoiceWaitingDetailMapper;
import com.zenrelix.oa.service.OaProcureInvoiceWaitingDetailService;

import org.springframework.stereotype.Service;

/**
 * 发票待采购明细
 *
 */
@Service
public class OaProcureInvoiceWaitingDetailServiceImpl extends ServiceImpl<OaProcureInvoiceWaitingDetailMapper, OaProcureInvoiceWaitingDetailEntity> implements OaProcureInvoiceWaitingDetailService {
}
