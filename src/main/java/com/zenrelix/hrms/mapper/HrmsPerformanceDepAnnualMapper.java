package com.zenrelix.hrms.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.zenrelix.hrms.entity.HrmsPerformanceDepAnnualEntity;

/**
 * 部门年度绩效考核分数
 *
 */
public interface HrmsPerformanceDepAnnualMapper extends BaseMapper<HrmsPerformanceDepAnnualEntity> {

}
