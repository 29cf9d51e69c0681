package com.zenrelix.hrms.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.zenrelix.hrms.entity.HrmsAttendanceGetapprovaldetailCcEntity;

/**
 * 考勤
 *
 */
public interface HrmsAttendanceGetapprovaldetailCcMapper extends BaseMapper<HrmsAttendanceGetapprovaldetailCcEntity> {
}
