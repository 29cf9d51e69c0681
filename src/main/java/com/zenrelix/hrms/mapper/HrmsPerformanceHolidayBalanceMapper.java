package com.zenrelix.hrms.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.zenrelix.hrms.entity.HrmsPerformanceHolidayBalanceEntity;

/**
 * 员工假期余额
 *
 */
public interface HrmsPerformanceHolidayBalanceMapper extends BaseMapper<HrmsPerformanceHolidayBalanceEntity> {

}
