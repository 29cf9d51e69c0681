package com.zenrelix.hrms.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.zenrelix.hrms.entity.HrmsPerformanceHolidayBalanceTxjEntity;

/**
 * 员工假期余额
 *
 */
public interface HrmsPerformanceHolidayBalanceTxjMapper extends BaseMapper<HrmsPerformanceHolidayBalanceTxjEntity> {

}
