package com.zenrelix.contract.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.zenrelix.contract.entity.RkContractTaxEntity;

/**
 * 合同税率
 */
public interface RkContractTaxMapper extends BaseMapper<RkContractTaxEntity> {

}
