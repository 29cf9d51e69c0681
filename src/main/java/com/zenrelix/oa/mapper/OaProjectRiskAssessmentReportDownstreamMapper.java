/*
 * Provides MyBatis-Plus generic CRUD for OaProjectRiskAssessmentReportDownstreamEntity rows, with
 * no queries declared beyond BaseMapper's.
 */
package com.zenrelix.oa.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.zenrelix.oa.entity.OaProjectRiskAssessmentReportDownstreamEntity;

public interface OaProjectRiskAssessmentReportDownstreamMapper extends BaseMapper<OaProjectRiskAssessmentReportDownstreamEntity> {

}
