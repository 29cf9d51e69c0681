/*
 * Looks up a single opportunity by primary key.
 */
package com.zenrelix.crm.service.impl;

import cn.hutool.core.util.StrUtil;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.zenrelix.crm.entity.CrmCustomerOpportunityEntity;
import com.zenrelix.crm.mapper.CrmCustomerOpportunityMapper;
import com.zenrelix.crm.service.CrmCustomerOpportunityService;
import org.springframework.stereotype.Service;

/**
 * 商机
 */
@Service
public class CrmCustomerOpportunityServiceImpl extends ServiceImpl<CrmCustomerOpportunityMapper, CrmCustomerOpportunityEntity> implements CrmCustomerOpportunityService {

    @Override
    public CrmCustomerOpportunityEntity getInfo(String id) {
        // A null or empty id returns null at once without a query, so callers get null both for a
        // blank id and for an id with no row.
        if (StrUtil.isEmpty(id)) {
            return null;
        }
        return this.getById(id);
    }
}
