package com.zenrelix.hrms.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.zenrelix.hrms.entity.HrmsAttendanceUserEntity;

/**
 * 考勤
 *
 */
public interface HrmsAttendanceUserMapper extends BaseMapper<HrmsAttendanceUserEntity> {

}
