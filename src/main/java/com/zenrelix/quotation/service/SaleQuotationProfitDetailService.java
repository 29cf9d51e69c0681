package com.zenrelix.quotation.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.zenrelix.quotation.entity.SaleQuotationProfitDetailEntity;

/**
 * 报价毛利明细
 */
public interface SaleQuotationProfitDetailService extends IService<SaleQuotationProfitDetailEntity> {

    /**
     * 删除毛利的全部明细
     */
    boolean deleteByProfitId(String profitId);
}
