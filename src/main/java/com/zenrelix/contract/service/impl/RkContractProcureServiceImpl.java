/*
 * Looks up procurement contracts by id or by project id and counts them per project, each through
 * a single equality query on the MyBatis-Plus base service.
 */
package com.zenrelix.contract.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.zenrelix.contract.entity.RkContractProcureEntity;
import com.zenrelix.contract.mapper.RkContractProcureMapper;
import com.zenrelix.contract.service.RkContractProcureService;
import org.springframework.stereotype.Service;

import java.util.List;

/**
 * 采购合同
 */
@Service
public class RkContractProcureServiceImpl extends ServiceImpl<RkContractProcureMapper, RkContractProcureEntity> implements RkContractProcureService {

    /**
     * getOne returns the row whose id matches, or null when none does.
     */
    @Override
    public RkContractProcureEntity getInfo(String id) {
        QueryWrapper<RkContractProcureEntity> queryWrapper = new QueryWrapper<>();
        queryWrapper.lambda().eq(RkContractProcureEntity::getId, id);
        return this.getOne(queryWrapper);
    }

    /**
     * Returns every procurement contract of the project, or an empty list when it has none.
     */
    @Override
    public List<RkContractProcureEntity> getByProjectId(String projectId) {
        QueryWrapper<RkContractProcureEntity> queryWrapper = new QueryWrapper<>();
        queryWrapper.lambda().eq(RkContractProcureEntity::getProjectId, projectId);
        return this.list(queryWrapper);
    }

    /**
     * Counts in the database without loading the rows. The result is 0 when the project has no
     * procurement contracts.
     */
    @Override
    public long countByProjectId(String projectId) {
        QueryWrapper<RkContractProcureEntity> queryWrapper = new QueryWrapper<>();
        queryWrapper.lambda().eq(RkContractProcureEntity::getProjectId, projectId);
        return this.count(queryWrapper);
    }
}
