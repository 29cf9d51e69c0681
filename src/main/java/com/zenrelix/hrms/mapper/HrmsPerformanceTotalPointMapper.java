package com.zenrelix.hrms.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.zenrelix.hrms.entity.HrmsPerformanceTotalPointEntity;

/**
 * 工作难度系数比例
 *
 */
public interface HrmsPerformanceTotalPointMapper extends BaseMapper<HrmsPerformanceTotalPointEntity> {

}
