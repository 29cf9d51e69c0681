package com.zenrelix.crm.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.zenrelix.crm.entity.CrmCustomerContactsEntity;

/**
 * 客户联系人
 */
public interface CrmCustomerContactsService extends IService<CrmCustomerContactsEntity> {

}
