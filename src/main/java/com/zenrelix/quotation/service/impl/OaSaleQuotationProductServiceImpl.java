/*
 * Implements the product row lookups on MyBatis-Plus ServiceImpl. Each method builds a new
 * QueryWrapper with one lambda equality condition and hands it to the inherited list call. No
 * state is kept between calls, so the queries are independent of each other.
 */
package com.zenrelix.quotation.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.zenrelix.quotation.entity.OaSaleQuotationProductEntity;
import com.zenrelix.quotation.mapper.OaSaleQuotationProductMapper;
import com.zenrelix.quotation.service.OaSaleQuotationProductService;

import java.util.List;

import org.springframework.stereotype.Service;

/**
 * 报价单配置明细
 */
@Service
public class OaSaleQuotationProductServiceImpl extends ServiceImpl<OaSaleQuotationProductMapper, OaSaleQuotationProductEntity> implements OaSaleQuotationProductService {

    @Override
    public List<OaSaleQuotationProductEntity> getListByQuotationId(String quotationId) {
        QueryWrapper<OaSaleQuotationProductEntity> queryWrapper = new QueryWrapper<>();
        // The getter reference is resolved to its column name. A null quotationId still adds the
        // condition, and SQL equality with NULL matches no rows.
        queryWrapper.lambda().eq(OaSaleQuotationProductEntity::getQuotationId, quotationId);
        // No paging is applied here, so every matching row is loaded.
        return list(queryWrapper);
    }

    @Override
    public List<OaSaleQuotationProductEntity> getListByQuotationTemplateId(String quotationTemplateId) {
        QueryWrapper<OaSaleQuotationProductEntity> queryWrapper = new QueryWrapper<>();
        // Filters on quotationTemplateId instead of quotationId, which returns the rows tied to a
        // template.
        queryWrapper.lambda().eq(OaSaleQuotationProductEntity::getQuotationTemplateId, quotationTemplateId);
        return list(queryWrapper);
    }

    @Override
    public List<OaSaleQuotationProductEntity> getListByProductId(String productId) {
        QueryWrapper<OaSaleQuotationProductEntity> queryWrapper = new QueryWrapper<>();
        // Matches rows from every quotation that contains this product.
        queryWrapper.lambda().eq(OaSaleQuotationProductEntity::getProductId, productId);
        return list(queryWrapper);
    }
}
