package com.zenrelix.hrms.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.zenrelix.hrms.entity.HrmsPerformanceDepAnnualEvaluateEntity;

/**
 * 部门年度考核表
 *
 */
public interface HrmsPerformanceDepAnnualEvaluateMapper extends BaseMapper<HrmsPerformanceDepAnnualEvaluateEntity> {

}
