/*
 * Looks up a material by its code, returning the first row with that exact code or null when none
 * matches.
 */
package com.zenrelix.erp.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.zenrelix.erp.entity.ErpMaterialEntity;
import com.zenrelix.erp.mapper.ErpMaterialMapper;
import com.zenrelix.erp.service.ErpMaterialService;
import org.springframework.stereotype.Service;

import java.util.List;

/**
 * 物料
 */
@Service
public class ErpMaterialServiceImpl extends ServiceImpl<ErpMaterialMapper, ErpMaterialEntity> implements ErpMaterialService {

    @Override
    public ErpMaterialEntity getCodeInfo(String code) {
        QueryWrapper<ErpMaterialEntity> queryWrapper = new QueryWrapper<>();
        queryWrapper.lambda().eq(ErpMaterialEntity::getCode, code);
        // All rows sharing the code are loaded and the first is kept; with a duplicated code the
        // choice is not ordered.
        List<ErpMaterialEntity> list = this.list(queryWrapper);
        return list.isEmpty() ? null : list.get(0);
    }
}
