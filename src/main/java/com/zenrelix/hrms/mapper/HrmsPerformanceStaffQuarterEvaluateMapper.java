package com.zenrelix.hrms.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.zenrelix.hrms.entity.HrmsPerformanceStaffQuarterEvaluateEntity;

/**
 * 员工季度考核评分详细信息
 *
 */
public interface HrmsPerformanceStaffQuarterEvaluateMapper extends BaseMapper<HrmsPerformanceStaffQuarterEvaluateEntity> {

}
