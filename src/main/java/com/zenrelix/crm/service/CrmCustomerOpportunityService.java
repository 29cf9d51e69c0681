package com.zenrelix.crm.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.zenrelix.crm.entity.CrmCustomerOpportunityEntity;

/**
 * 商机
 */
public interface CrmCustomerOpportunityService extends IService<CrmCustomerOpportunityEntity> {

    /**
     * 信息
     */
    CrmCustomerOpportunityEntity getInfo(String id);
}
