/*
 * Gives typed BaseMapper CRUD access to OaProjectRiskAssessmentReportEntity, adding no methods.
 */
package com.zenrelix.oa.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.zenrelix.oa.entity.OaProjectRiskAssessmentReportEntity;

public interface OaProjectRiskAssessmentReportMapper extends BaseMapper<OaProjectRiskAssessmentReportEntity> {

}
