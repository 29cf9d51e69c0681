package com.zenrelix.hrms.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.zenrelix.hrms.entity.HrmsPerformanceQuarterEntity;

/**
 * 季度考核评定
 *
 */
public interface HrmsPerformanceQuarterMapper extends BaseMapper<HrmsPerformanceQuarterEntity> {

}
