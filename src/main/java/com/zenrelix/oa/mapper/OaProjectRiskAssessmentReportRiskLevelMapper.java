/*
 * Supplies inherited insert, select, update and delete operations for
 * OaProjectRiskAssessmentReportRiskLevelEntity through BaseMapper.
 */
package com.zenrelix.oa.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.zenrelix.oa.entity.OaProjectRiskAssessmentReportRiskLevelEntity;

public interface OaProjectRiskAssessmentReportRiskLevelMapper extends BaseMapper<OaProjectRiskAssessmentReportRiskLevelEntity> {

}
