/*
 * Provides only the inherited BaseMapper CRUD for HrmsManagerDepartEntity rows.
 */
package com.zenrelix.hrms.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.zenrelix.hrms.entity.HrmsManagerDepartEntity;

public interface HrmsManagerDepartMapper extends BaseMapper<HrmsManagerDepartEntity> {

}
