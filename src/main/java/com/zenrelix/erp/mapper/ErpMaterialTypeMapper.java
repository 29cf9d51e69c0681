package com.zenrelix.erp.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.zenrelix.erp.entity.ErpMaterialTypeEntity;

/**
 * 物料分类
 */
public interface ErpMaterialTypeMapper extends BaseMapper<ErpMaterialTypeEntity> {
}
