package com.zenrelix.erp.service.impl;

import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.zenrelix.erp.entity.ErpMaterialTypeEntity;
import com.zenrelix.erp.mapper.ErpMaterialTypeMapper;
import com.zenrelix.erp.service.ErpMaterialTypeService;
import org.springframework.stereotype.Service;

/**
 * 物料分类
 */
@Service
public class ErpMaterialTypeServiceImpl extends ServiceImpl<ErpMaterialTypeMapper, ErpMaterialTypeEntity> implements ErpMaterialTypeService {

}
