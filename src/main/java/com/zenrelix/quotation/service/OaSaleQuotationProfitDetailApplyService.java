package com.zenrelix.quotation.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.zenrelix.quotation.entity.OaSaleQuotationProfitDetailApplyEntity;

/**
 * 报价单分配利润申请详情
 */
public interface OaSaleQuotationProfitDetailApplyService extends IService<OaSaleQuotationProfitDetailApplyEntity> {

}
