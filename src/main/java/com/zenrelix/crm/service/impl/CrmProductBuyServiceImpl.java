/*
 * Finds purchased products by exact name within one company.
 */
package com.zenrelix.crm.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.zenrelix.crm.entity.CrmProductBuyEntity;
import com.zenrelix.crm.mapper.CrmProductBuyMapper;
import com.zenrelix.crm.service.CrmProductBuyService;
import org.springframework.stereotype.Service;

import java.util.List;

/**
 * 采购产品
 */
@Service
public class CrmProductBuyServiceImpl extends ServiceImpl<CrmProductBuyMapper, CrmProductBuyEntity> implements CrmProductBuyService {

    @Override
    public List<CrmProductBuyEntity> getByNameAndCompanyId(String productName, String companyId) {
        QueryWrapper<CrmProductBuyEntity> queryWrapper = new QueryWrapper<>();
        // Both conditions are joined with AND, so a row must match the name and the company
        // exactly; no match gives an empty list, and every row with that name in the company is
        // returned.
        queryWrapper.lambda().eq(CrmProductBuyEntity::getProductName, productName);
        queryWrapper.lambda().eq(CrmProductBuyEntity::getCompanyId, companyId);
        return this.list(queryWrapper);
    }
}
