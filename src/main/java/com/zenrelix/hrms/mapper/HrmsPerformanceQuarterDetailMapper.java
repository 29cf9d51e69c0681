package com.zenrelix.hrms.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.zenrelix.hrms.entity.HrmsPerformancePerformanceQuarterDetailEntity;

/**
 * 季度考核评定信息表
 *
 */
public interface HrmsPerformanceQuarterDetailMapper extends BaseMapper<HrmsPerformancePerformanceQuarterDetailEntity> {

}
