package com.zenrelix.crm.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.zenrelix.crm.entity.CrmCustomerOpportunityEntity;

/**
 * 商机
 */
public interface CrmCustomerOpportunityMapper extends BaseMapper<CrmCustomerOpportunityEntity> {
}
