/*
 * Looks up this table's records for one project, either as the full list or as a count, using the
 * same project-id equality condition.
 */
package com.zenrelix.contract.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.zenrelix.contract.entity.RkProjectStopRecordEntity;
import com.zenrelix.contract.mapper.RkProjectStopRecordMapper;
import com.zenrelix.contract.service.RkProjectStopRecordService;
import org.springframework.stereotype.Service;

import java.util.List;

/**
 * 项目暂停回退终止记录
 */
@Service
public class RkProjectStopRecordServiceImpl extends ServiceImpl<RkProjectStopRecordMapper, RkProjectStopRecordEntity> implements RkProjectStopRecordService {

    /**
     * Returns an empty list, not null, when the project has no records; a null projectId matches
     * no row because SQL equality with NULL is never true.
     */
    @Override
    public List<RkProjectStopRecordEntity> getByProjectId(String projectId) {
        QueryWrapper<RkProjectStopRecordEntity> queryWrapper = new QueryWrapper<>();
        queryWrapper.lambda().eq(RkProjectStopRecordEntity::getProjectId, projectId);
        return this.list(queryWrapper);
    }

    /**
     * Issues a COUNT query with the same condition, so no rows are loaded.
     */
    @Override
    public long countByProjectId(String projectId) {
        QueryWrapper<RkProjectStopRecordEntity> queryWrapper = new QueryWrapper<>();
        queryWrapper.lambda().eq(RkProjectStopRecordEntity::getProjectId, projectId);
        return this.count(queryWrapper);
    }
}
