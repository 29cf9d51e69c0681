package com.zenrelix.crm.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.zenrelix.crm.entity.CrmCustomerContactsEntity;

/**
 * 客户联系人
 */
public interface CrmCustomerContactsMapper extends BaseMapper<CrmCustomerContactsEntity> {
}
