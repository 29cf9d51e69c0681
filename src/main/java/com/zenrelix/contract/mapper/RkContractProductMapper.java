package com.zenrelix.contract.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.zenrelix.contract.entity.RkContractProductEntity;

/**
 * 合同关联产品
 */
public interface RkContractProductMapper extends BaseMapper<RkContractProductEntity> {

}
