package com.zenrelix.hrms.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.zenrelix.hrms.entity.HrmsPerformanceDepAnnualEvaluateEntity;

/**
 * 年度绩效评估表
 *
 */
public interface HrmsPerformanceDepAnnualvaluateService extends IService<HrmsPerformanceDepAnnualEvaluateEntity> {

}
