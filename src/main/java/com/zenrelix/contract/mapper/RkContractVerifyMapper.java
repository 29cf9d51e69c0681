package com.zenrelix.contract.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.zenrelix.contract.entity.RkContractVerifyEntity;

/**
 * 合同审批
 */
public interface RkContractVerifyMapper extends BaseMapper<RkContractVerifyEntity> {

}
