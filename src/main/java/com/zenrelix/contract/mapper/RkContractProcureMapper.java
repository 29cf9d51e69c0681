package com.zenrelix.contract.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.zenrelix.contract.entity.RkContractProcureEntity;

/**
 * 采购合同
 */
public interface RkContractProcureMapper extends BaseMapper<RkContractProcureEntity> {

}
