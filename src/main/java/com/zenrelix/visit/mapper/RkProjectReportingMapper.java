package com.zenrelix.visit.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.zenrelix.visit.entity.RkProjectReportingEntity;

/**
 * 项目报备
 */
public interface RkProjectReportingMapper extends BaseMapper<RkProjectReportingEntity> {
}
