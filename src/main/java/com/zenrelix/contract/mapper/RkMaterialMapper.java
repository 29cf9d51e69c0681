package com.zenrelix.contract.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.zenrelix.contract.entity.RkMaterialEntity;

/**
 * 物料
 */
public interface RkMaterialMapper extends BaseMapper<RkMaterialEntity> {

}
