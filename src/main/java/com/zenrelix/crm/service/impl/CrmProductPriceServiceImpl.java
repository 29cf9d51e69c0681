/*
 * Looks up a product price by primary key.
 */
package com.zenrelix.crm.service.impl;

import cn.hutool.core.util.StrUtil;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.zenrelix.crm.entity.CrmProductPriceEntity;
import com.zenrelix.crm.mapper.CrmProductPriceMapper;
import com.zenrelix.crm.service.CrmProductPriceService;
import org.springframework.stereotype.Service;

/**
 * 产品价格
 */
@Service
public class CrmProductPriceServiceImpl extends ServiceImpl<CrmProductPriceMapper, CrmProductPriceEntity> implements CrmProductPriceService {

    @Override
    public CrmProductPriceEntity getInfo(String id) {
        // A null or empty id returns null without a query, the same result as an id with no row,
        // so callers only need to check for null.
        if (StrUtil.isEmpty(id)) {
            return null;
        }
        return this.getById(id);
    }
}
