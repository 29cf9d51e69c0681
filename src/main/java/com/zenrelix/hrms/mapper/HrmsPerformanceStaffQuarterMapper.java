package com.zenrelix.hrms.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.zenrelix.hrms.entity.HrmsPerformanceStaffQuarterEntity;

/**
 * 员工季度考核详细表
 *
 */
public interface HrmsPerformanceStaffQuarterMapper extends BaseMapper<HrmsPerformanceStaffQuarterEntity> {

}
