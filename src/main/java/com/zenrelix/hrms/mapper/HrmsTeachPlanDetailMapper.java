package com.zenrelix.hrms.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.zenrelix.hrms.entity.HrmsTeachPlanDetailEntity;

/**
 * 新老员工带教
 *
 */
public interface HrmsTeachPlanDetailMapper extends BaseMapper<HrmsTeachPlanDetailEntity> {

}
