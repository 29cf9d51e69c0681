/*
 * Finds the relation between one customer and one product.
 */
package com.zenrelix.crm.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.zenrelix.crm.entity.CrmProductRelationEntity;
import com.zenrelix.crm.mapper.CrmProductRelationMapper;
import com.zenrelix.crm.service.CrmProductRelationService;
import org.springframework.stereotype.Service;

import java.util.List;

/**
 * 客户产品关系
 */
@Service
public class CrmProductRelationServiceImpl extends ServiceImpl<CrmProductRelationMapper, CrmProductRelationEntity> implements CrmProductRelationService {

    @Override
    public CrmProductRelationEntity getInfoByProductId(String productId, String customerId) {
        QueryWrapper<CrmProductRelationEntity> queryWrapper = new QueryWrapper<>();
        queryWrapper.lambda().eq(CrmProductRelationEntity::getProductId, productId);
        queryWrapper.lambda().eq(CrmProductRelationEntity::getCustomerId, customerId);
        List<CrmProductRelationEntity> list = this.list(queryWrapper);
        // Both ids must match, and no other field, such as the stop flag, narrows the match; when
        // several rows link the same pair, the first row returned is used, and no match gives
        // null.
        return list.isEmpty() ? null : list.get(0);
    }
}
