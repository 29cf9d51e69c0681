package com.zenrelix.hrms.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.zenrelix.hrms.entity.HrmsEmployeArchiveWorkEntity;

/**
 * 员工档案表的工作经历
 *
 */
public interface HrmsEmployeArchiveWorkMapper extends BaseMapper<HrmsEmployeArchiveWorkEntity> {

}
