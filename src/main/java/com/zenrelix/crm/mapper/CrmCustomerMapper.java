package com.zenrelix.crm.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.zenrelix.crm.entity.CrmCustomerEntity;

/**
 * 客户
 */
public interface CrmCustomerMapper extends BaseMapper<CrmCustomerEntity> {
}
