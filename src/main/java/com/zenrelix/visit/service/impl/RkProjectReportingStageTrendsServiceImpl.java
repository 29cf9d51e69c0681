/*
 * Lists every stage trend of one project report, oldest follow-up first, through a MyBatis-Plus
 * query on the generic service. Only the report id is read from the pagination object, so the
 * result is never paged and holds all matching rows.
 */
package com.zenrelix.visit.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.zenrelix.visit.entity.RkProjectReportingStageTrendsEntity;
import com.zenrelix.visit.mapper.RkProjectReportingStageTrendsMapper;
import com.zenrelix.visit.model.rkprojectreportingstagetrends.RkProjectReportingStageTrendsPagination;
import com.zenrelix.visit.service.RkProjectReportingStageTrendsService;
import org.springframework.stereotype.Service;

import java.util.List;

/**
 * 项目报备阶段动态
 */
@Service
public class RkProjectReportingStageTrendsServiceImpl extends ServiceImpl<RkProjectReportingStageTrendsMapper, RkProjectReportingStageTrendsEntity> implements RkProjectReportingStageTrendsService {

    @Override
    public List<RkProjectReportingStageTrendsEntity> getListByReporting(RkProjectReportingStageTrendsPagination pagination) {
        QueryWrapper<RkProjectReportingStageTrendsEntity> queryWrapper = new QueryWrapper<>();
        // The pagination object must not be null; a null reportingId is bound as a parameter, and
        // equality with NULL matches no row, giving an empty list.
        queryWrapper.lambda().eq(RkProjectReportingStageTrendsEntity::getReportingId, pagination.getReportingId());
        queryWrapper.lambda().orderByAsc(RkProjectReportingStageTrendsEntity::getFollowTime);
        return this.list(queryWrapper);
    }
}
