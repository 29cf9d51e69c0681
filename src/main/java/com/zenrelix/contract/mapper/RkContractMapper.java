package com.zenrelix.contract.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.zenrelix.contract.entity.RkContractEntity;

/**
 * 合同
 */
public interface RkContractMapper extends BaseMapper<RkContractEntity> {

}
