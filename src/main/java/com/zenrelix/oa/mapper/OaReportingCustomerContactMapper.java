/*
 * Provides generic MyBatis-Plus CRUD for OaReportingCustomerContactEntity rows without custom
 * query methods.
 */
package com.zenrelix.oa.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.zenrelix.oa.entity.OaReportingCustomerContactEntity;

public interface OaReportingCustomerContactMapper extends BaseMapper<OaReportingCustomerContactEntity> {

}
