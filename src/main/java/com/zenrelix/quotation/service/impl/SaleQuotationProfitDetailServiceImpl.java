/*
 * Removes quotation profit detail rows in bulk by their parent profit id.
 */
package com.zenrelix.quotation.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.zenrelix.quotation.entity.SaleQuotationProfitDetailEntity;
import com.zenrelix.quotation.mapper.SaleQuotationProfitDetailMapper;
import com.zenrelix.quotation.service.SaleQuotationProfitDetailService;
import org.springframework.stereotype.Service;

/**
 * 报价毛利明细
 */
@Service
public class SaleQuotationProfitDetailServiceImpl extends ServiceImpl<SaleQuotationProfitDetailMapper, SaleQuotationProfitDetailEntity> implements SaleQuotationProfitDetailService {

    @Override
    public boolean deleteByProfitId(String profitId) {
        QueryWrapper<SaleQuotationProfitDetailEntity> queryWrapper = new QueryWrapper<>();
        // Matches every detail row whose PROFIT_ID equals the given id, so all details of that
        // profit go in one delete; the result is false when no row matched.
        queryWrapper.lambda().eq(SaleQuotationProfitDetailEntity::getProfitId, profitId);
        return this.remove(queryWrapper);
    }
}
