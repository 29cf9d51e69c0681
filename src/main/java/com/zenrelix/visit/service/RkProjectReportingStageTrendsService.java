package com.zenrelix.visit.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.zenrelix.visit.entity.RkProjectReportingStageTrendsEntity;
import com.zenrelix.visit.model.rkprojectreportingstagetrends.RkProjectReportingStageTrendsPagination;

import java.util.List;

/**
 * 项目报备阶段动态
 */
public interface RkProjectReportingStageTrendsService extends IService<RkProjectReportingStageTrendsEntity> {

    /**
     * 报备的全部阶段动态，按跟进时间先后
     */
    List<RkProjectReportingStageTrendsEntity> getListByReporting(RkProjectReportingStageTrendsPagination pagination);
}
