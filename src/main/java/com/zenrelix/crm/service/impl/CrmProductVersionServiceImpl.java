/*
 * Lists every version row attached to one product id through a single equality query on the
 * product id column.
 */
package com.zenrelix.crm.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.zenrelix.crm.entity.CrmProductVersionEntity;
import com.zenrelix.crm.mapper.CrmProductVersionMapper;
import com.zenrelix.crm.service.CrmProductVersionService;
import org.springframework.stereotype.Service;

import java.util.List;

/**
 * 产品版本
 */
@Service
public class CrmProductVersionServiceImpl extends ServiceImpl<CrmProductVersionMapper, CrmProductVersionEntity> implements CrmProductVersionService {

    @Override
    public List<CrmProductVersionEntity> getListByProductId(String productId) {
        QueryWrapper<CrmProductVersionEntity> queryWrapper = new QueryWrapper<>();
        // No ordering is applied, so rows come in database order; an unknown product id yields an
        // empty list rather than null.
        queryWrapper.lambda().eq(CrmProductVersionEntity::getProductId, productId);
        return this.list(queryWrapper);
    }
}
