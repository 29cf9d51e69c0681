/*
 * Loads a procurement management record by id through the MyBatis-Plus base service.
 */
package com.zenrelix.contract.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.zenrelix.contract.entity.RkProcureManageEntity;
import com.zenrelix.contract.mapper.RkProcureManageMapper;
import com.zenrelix.contract.service.RkProcureManageService;
import org.springframework.stereotype.Service;

/**
 * 采购管理
 */
@Service
public class RkProcureManageServiceImpl extends ServiceImpl<RkProcureManageMapper, RkProcureManageEntity> implements RkProcureManageService {

    /**
     * Builds an id equality query and returns the match, or null when the id is unknown.
     */
    @Override
    public RkProcureManageEntity getInfo(String id) {
        QueryWrapper<RkProcureManageEntity> queryWrapper = new QueryWrapper<>();
        queryWrapper.lambda().eq(RkProcureManageEntity::getId, id);
        return this.getOne(queryWrapper);
    }
}
