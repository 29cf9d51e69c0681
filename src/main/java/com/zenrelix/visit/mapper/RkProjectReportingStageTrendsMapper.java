package com.zenrelix.visit.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.zenrelix.visit.entity.RkProjectReportingStageTrendsEntity;

/**
 * 项目报备阶段动态
 */
public interface RkProjectReportingStageTrendsMapper extends BaseMapper<RkProjectReportingStageTrendsEntity> {
}
