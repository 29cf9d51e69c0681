package com.zenrelix.hrms.service.impl;

import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.zenrelix.hrms.entity.HrmsPerformancePerformanceQuarterDetailEntity;
import com.zenrelix.hrms.mapper.HrmsPerformanceQuarterDetailMapper;
import com.zenrelix.hrms.service.HrmsPerformanceQuarterDetailService;

import org.springframework.stereotype.Service;

/**
 * 部门季度绩效明细
 *
 */
@Service
public class HrmsPerformanceQuarterDetailServiceImpl extends ServiceImpl<HrmsPerformanceQuarterDetailMapper, HrmsPerformancePerformanceQuarterDetailEntity> implements HrmsPerformanceQuarterDetailService {
}
