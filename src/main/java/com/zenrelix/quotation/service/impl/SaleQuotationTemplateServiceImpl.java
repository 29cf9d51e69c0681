/*
 * Loads a quotation template by id, returning null for an empty id.
 */
package com.zenrelix.quotation.service.impl;

import cn.hutool.core.util.StrUtil;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.zenrelix.quotation.entity.SaleQuotationTemplateEntity;
import com.zenrelix.quotation.mapper.SaleQuotationTemplateMapper;
import com.zenrelix.quotation.service.SaleQuotationTemplateService;
import org.springframework.stereotype.Service;

/**
 * 报价模板
 */
@Service
public class SaleQuotationTemplateServiceImpl extends ServiceImpl<SaleQuotationTemplateMapper, SaleQuotationTemplateEntity> implements SaleQuotationTemplateService {

    @Override
    public SaleQuotationTemplateEntity getInfo(String id) {
        // Null or empty returns null with no query; an id with no row also returns null.
        if (StrUtil.isEmpty(id)) {
            return null;
        }
        return this.getById(id);
    }
}
