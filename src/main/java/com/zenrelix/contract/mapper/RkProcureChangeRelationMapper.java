package com.zenrelix.contract.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.zenrelix.contract.entity.RkProcureChangeRelationEntity;

/**
 * 采购变更关联
 */
public interface RkProcureChangeRelationMapper extends BaseMapper<RkProcureChangeRelationEntity> {

}
