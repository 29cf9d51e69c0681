package com.zenrelix.hrms.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.zenrelix.hrms.entity.HrmsPerformancePerformanceQuarterDetailEntity;

/**
 * 部门季度绩效明细
 *
 */
public interface HrmsPerformanceQuarterDetailService extends IService<HrmsPerformancePerformanceQuarterDetailEntity> {


}
