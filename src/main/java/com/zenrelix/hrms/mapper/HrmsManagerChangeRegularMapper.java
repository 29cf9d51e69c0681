package com.zenrelix.hrms.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.zenrelix.hrms.entity.HrmsManagerChangeRegularEntity;

/**
 * 员工转正
 *
 */
public interface HrmsManagerChangeRegularMapper extends BaseMapper<HrmsManagerChangeRegularEntity> {

}
