package com.zenrelix.contract.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.zenrelix.contract.entity.OaContractCustomerEntity;

/**
 * 合同关联客户
 */
public interface OaContractCustomerMapper extends BaseMapper<OaContractCustomerEntity> {

}
