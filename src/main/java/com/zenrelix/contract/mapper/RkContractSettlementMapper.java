package com.zenrelix.contract.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.zenrelix.contract.entity.RkContractSettlementEntity;

/**
 * 合同结算
 */
public interface RkContractSettlementMapper extends BaseMapper<RkContractSettlementEntity> {

}
