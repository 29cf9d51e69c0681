/*
 * Provides only the inherited BaseMapper CRUD for HrmsManagerSignApplicationEntity rows and adds
 * no methods.
 */
package com.zenrelix.hrms.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.zenrelix.hrms.entity.HrmsManagerSignApplicationEntity;

public interface HrmsManagerSignApplicationMapper extends BaseMapper<HrmsManagerSignApplicationEntity> {

}
