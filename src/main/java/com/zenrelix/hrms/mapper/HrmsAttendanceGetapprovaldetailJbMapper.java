package com.zenrelix.hrms.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.zenrelix.hrms.entity.HrmsAttendanceGetapprovaldetailJbEntity;

/**
 * 考勤
 *
 */
public interface HrmsAttendanceGetapprovaldetailJbMapper extends BaseMapper<HrmsAttendanceGetapprovaldetailJbEntity> {
}
