package com.zenrelix.crm.service.impl;

import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.zenrelix.crm.entity.CrmCustomerContactsEntity;
import com.zenrelix.crm.mapper.CrmCustomerContactsMapper;
import com.zenrelix.crm.service.CrmCustomerContactsService;
import org.springframework.stereotype.Service;

/**
 * 客户联系人
 */
@Service
public class CrmCustomerContactsServiceImpl extends ServiceImpl<CrmCustomerContactsMapper, CrmCustomerContactsEntity> implements CrmCustomerContactsService {

}
