package com.zenrelix.crm.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.zenrelix.crm.entity.CrmCustomerMyEntity;
import com.zenrelix.crm.model.crmcustomermy.CrmCustomerMyCrForm;

/**
 * 我的客户（客户池）
 */
public interface CrmCustomerMyService extends IService<CrmCustomerMyEntity> {

    /**
     * 客户加入所属人的客户池，已在池中则不重复加入
     */
    boolean saveCrmCustomer(CrmCustomerMyCrForm crForm);
}
