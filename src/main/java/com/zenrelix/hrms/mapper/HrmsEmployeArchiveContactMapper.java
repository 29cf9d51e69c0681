package com.zenrelix.hrms.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.zenrelix.hrms.entity.HrmsEmployeArchiveContactEntity;

/**
 * 员工档案表的联系方式
 *
 */
public interface HrmsEmployeArchiveContactMapper extends BaseMapper<HrmsEmployeArchiveContactEntity> {

}
