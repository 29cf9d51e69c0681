/*
 * Loads material rows by id and inserts new ones through the MyBatis-Plus base service.
 */
package com.zenrelix.contract.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.zenrelix.contract.entity.RkMaterialEntity;
import com.zenrelix.contract.mapper.RkMaterialMapper;
import com.zenrelix.contract.service.RkMaterialService;
import org.springframework.stereotype.Service;

/**
 * 物料
 */
@Service
public class RkMaterialServiceImpl extends ServiceImpl<RkMaterialMapper, RkMaterialEntity> implements RkMaterialService {

    @Override
    public RkMaterialEntity getInfo(String id) {
        QueryWrapper<RkMaterialEntity> queryWrapper = new QueryWrapper<>();
        queryWrapper.lambda().eq(RkMaterialEntity::getId, id);
        return this.getOne(queryWrapper);
    }

    /**
     * Saves the entity as given. Nothing is filled in here, so the caller must set every required
     * field first.
     */
    @Override
    public void create(RkMaterialEntity entity) {
        this.save(entity);
    }
}
