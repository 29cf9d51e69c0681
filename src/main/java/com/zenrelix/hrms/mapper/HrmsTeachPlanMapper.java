package com.zenrelix.hrms.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.zenrelix.hrms.entity.HrmsTeachPlanEntity;

/**
 * 设定带教老员工信息
 *
 */
public interface HrmsTeachPlanMapper extends BaseMapper<HrmsTeachPlanEntity> {

}
