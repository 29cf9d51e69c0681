package com.zenrelix.erp.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.zenrelix.erp.entity.ErpMaterialTypeEntity;

/**
 * 物料分类
 */
public interface ErpMaterialTypeService extends IService<ErpMaterialTypeEntity> {

}
