/*
 * Gives the annual evaluate entity MyBatis-Plus's standard service operations, such as save, list
 * and page, through its mapper, with no methods of its own.
 */
package com.zenrelix.hrms.service.impl;

import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.zenrelix.hrms.entity.HrmsPerformanceDepAnnualEvaluateEntity;
import com.zenrelix.hrms.mapper.HrmsPerformanceDepAnnualEvaluateMapper;
import com.zenrelix.hrms.service.HrmsPerformanceDepAnnualvaluateService;

import org.springframework.stereotype.Service;

@Service
public class HrmsPerformanceDepAnnualDepAnnualvaluateServiceImpl extends ServiceImpl<HrmsPerformanceDepAnnualEvaluateMapper, HrmsPerformanceDepAnnualEvaluateEntity> implements HrmsPerformanceDepAnnualvaluateService {
}
