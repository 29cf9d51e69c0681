package com.zenrelix.hrms.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.zenrelix.hrms.entity.HrmsManagerEntryCompanyEntity;

/**
 * 员工入职
 *
 */
public interface HrmsManagerEntryCompanyMapper extends BaseMapper<HrmsManagerEntryCompanyEntity> {

}
