package com.zenrelix.contract.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.zenrelix.contract.entity.RkContractProjectEntity;

/**
 * 合同项目
 */
public interface RkContractProjectMapper extends BaseMapper<RkContractProjectEntity> {

}
