package com.zenrelix.hrms.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.zenrelix.hrms.entity.HrmsManagerSalaryLevelEntity;

/**
 * 薪资等级
 *
 */
public interface HrmsManagerSalaryLevelMapper extends BaseMapper<HrmsManagerSalaryLevelEntity> {

}
