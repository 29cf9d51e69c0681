package com.zenrelix.hrms.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.zenrelix.hrms.entity.HrmsEmployeArchiveEducationEntity;

/**
 * 员工档案表的教育经历
 *
 */
public interface HrmsEmployeArchiveEducationMapper extends BaseMapper<HrmsEmployeArchiveEducationEntity> {

}
