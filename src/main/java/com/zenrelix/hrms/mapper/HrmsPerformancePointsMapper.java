package com.zenrelix.hrms.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.zenrelix.hrms.entity.HrmsPerformancePointsEntity;

/**
 * 员工绩效考核关系对照表
 *
 */
public interface HrmsPerformancePointsMapper extends BaseMapper<HrmsPerformancePointsEntity> {

}
