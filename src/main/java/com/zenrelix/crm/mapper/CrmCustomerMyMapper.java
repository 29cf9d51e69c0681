package com.zenrelix.crm.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.zenrelix.crm.entity.CrmCustomerMyEntity;

/**
 * 我的客户（客户池）
 */
public interface CrmCustomerMyMapper extends BaseMapper<CrmCustomerMyEntity> {
}
