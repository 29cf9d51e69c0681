/*
 * Finds the owner record for a product by product id, returning the first matching row or null
 * when none exists.
 */
package com.zenrelix.crm.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.zenrelix.crm.entity.CrmProductUserEntity;
import com.zenrelix.crm.mapper.CrmProductUserMapper;
import com.zenrelix.crm.service.CrmProductUserService;
import org.springframework.stereotype.Service;

import java.util.List;

/**
 * 产品负责人
 */
@Service
public class CrmProductUserServiceImpl extends ServiceImpl<CrmProductUserMapper, CrmProductUserEntity> implements CrmProductUserService {

    @Override
    public CrmProductUserEntity getByProductId(String productId) {
        QueryWrapper<CrmProductUserEntity> queryWrapper = new QueryWrapper<>();
        queryWrapper.lambda().eq(CrmProductUserEntity::getProductId, productId);
        // Every match is loaded and only the first is kept; no sort is applied, so with several
        // owners the chosen row is not fixed.
        List<CrmProductUserEntity> list = this.list(queryWrapper);
        return list.isEmpty() ? null : list.get(0);
    }
}
