package com.zenrelix.erp.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.zenrelix.erp.entity.ErpMaterialEntity;

/**
 * 物料
 */
public interface ErpMaterialMapper extends BaseMapper<ErpMaterialEntity> {
}
