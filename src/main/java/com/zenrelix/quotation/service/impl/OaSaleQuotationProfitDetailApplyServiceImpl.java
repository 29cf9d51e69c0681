package com.zenrelix.quotation.service.impl;

import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.zenrelix.quotation.entity.OaSaleQuotationProfitDetailApplyEntity;
import com.zenrelix.quotation.mapper.OaSaleQuotationProfitDetailApplyMapper;
import com.zenrelix.quotation.service.OaSaleQuotationProfitDetailApplyService;

import org.springframework.stereotype.Service;

/**
 * 报价单分配利润申请详情
 */
@Service
public class OaSaleQuotationProfitDetailApplyServiceImpl extends ServiceImpl<OaSaleQuotationProfitDetailApplyMapper, OaSaleQuotationProfitDetailApplyEntity> implements OaSaleQuotationProfitDetailApplyService {
}
