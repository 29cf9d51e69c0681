/*
 * Finds purchase applications for one project, as rows or as a count, using the same project-id
 * equality condition through the MyBatis-Plus base service.
 */
package com.zenrelix.contract.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.zenrelix.contract.entity.RkPurchaseApplyEntity;
import com.zenrelix.contract.mapper.RkPurchaseApplyMapper;
import com.zenrelix.contract.service.RkPurchaseApplyService;
import org.springframework.stereotype.Service;

import java.util.List;

/**
 * 项目采购申请
 */
@Service
public class RkPurchaseApplyServiceImpl extends ServiceImpl<RkPurchaseApplyMapper, RkPurchaseApplyEntity> implements RkPurchaseApplyService {

    @Override
    public List<RkPurchaseApplyEntity> getByProjectId(String projectId) {
        QueryWrapper<RkPurchaseApplyEntity> queryWrapper = new QueryWrapper<>();
        // An unknown project yields an empty list, and a null id matches nothing because SQL
        // equality with NULL is never true.
        queryWrapper.lambda().eq(RkPurchaseApplyEntity::getProjectId, projectId);
        return this.list(queryWrapper);
    }

    @Override
    public long countByProjectId(String projectId) {
        QueryWrapper<RkPurchaseApplyEntity> queryWrapper = new QueryWrapper<>();
        queryWrapper.lambda().eq(RkPurchaseApplyEntity::getProjectId, projectId);
        // Counts in the database instead of loading rows.
        return this.count(queryWrapper);
    }
}
