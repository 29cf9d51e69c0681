/*
 * Loads a quotation profit row by id, with an early return for an empty id.
 */
package com.zenrelix.quotation.service.impl;

import cn.hutool.core.util.StrUtil;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.zenrelix.quotation.entity.SaleQuotationProfitEntity;
import com.zenrelix.quotation.mapper.SaleQuotationProfitMapper;
import com.zenrelix.quotation.service.SaleQuotationProfitService;
import org.springframework.stereotype.Service;

/**
 * 报价毛利
 */
@Service
public class SaleQuotationProfitServiceImpl extends ServiceImpl<SaleQuotationProfitMapper, SaleQuotationProfitEntity> implements SaleQuotationProfitService {

    @Override
    public SaleQuotationProfitEntity getInfo(String id) {
        // A null or empty id returns null without a query; an unknown id also returns null from
        // getById.
        if (StrUtil.isEmpty(id)) {
            return null;
        }
        return this.getById(id);
    }
}
