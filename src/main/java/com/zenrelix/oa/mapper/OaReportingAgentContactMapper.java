/*
 * Exposes BaseMapper insert, select, update and delete for OaReportingAgentContactEntity records.
 */
package com.zenrelix.oa.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.zenrelix.oa.entity.OaReportingAgentContactEntity;

public interface OaReportingAgentContactMapper extends BaseMapper<OaReportingAgentContactEntity> {

}
