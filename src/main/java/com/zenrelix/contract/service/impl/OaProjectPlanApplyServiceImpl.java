/*
 * Reads project approval applications by project id, either as a full list or as a count. Both use
 * the same equality filter on projectId.
 */
package com.zenrelix.contract.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.zenrelix.contract.entity.OaProjectPlanApplyEntity;
import com.zenrelix.contract.mapper.OaProjectPlanApplyMapper;
import com.zenrelix.contract.service.OaProjectPlanApplyService;
import org.springframework.stereotype.Service;

import java.util.List;

/**
 * 项目立项申请
 */
@Service
public class OaProjectPlanApplyServiceImpl extends ServiceImpl<OaProjectPlanApplyMapper, OaProjectPlanApplyEntity> implements OaProjectPlanApplyService {

    @Override
    public List<OaProjectPlanApplyEntity> getByProjectId(String projectId) {
        QueryWrapper<OaProjectPlanApplyEntity> queryWrapper = new QueryWrapper<>();
        // No ordering is applied, so the list comes back in the database's default order.
        queryWrapper.lambda().eq(OaProjectPlanApplyEntity::getProjectId, projectId);
        return this.list(queryWrapper);
    }

    @Override
    public long countByProjectId(String projectId) {
        QueryWrapper<OaProjectPlanApplyEntity> queryWrapper = new QueryWrapper<>();
        queryWrapper.lambda().eq(OaProjectPlanApplyEntity::getProjectId, projectId);
        // Uses the same filter as getByProjectId, so at the same moment it equals the size of that
        // list.
        return this.count(queryWrapper);
    }
}
