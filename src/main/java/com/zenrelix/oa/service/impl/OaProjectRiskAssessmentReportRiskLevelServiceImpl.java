/*
 * Plain MyBatis-Plus service for risk-level rows of project risk assessment reports that adds no
 * methods and inherits generic save, query, update and remove operations through its mapper.
 */
package com.zenrelix.oa.service.impl;

import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.zenrelix.oa.entity.OaProjectRiskAssessmentReportRiskLevelEntity;
import com.zenrelix.oa.mapper.OaProjectRiskAssessmentReportRiskLevelMapper;
import com.zenrelix.oa.service.OaProjectRiskAssessmentReportRiskLevelService;

import org.springframework.stereotype.Service;

@Service
public class OaProjectRiskAssessmentReportRiskLevelServiceImpl extends ServiceImpl<OaProjectRiskAssessmentReportRiskLevelMapper, OaProjectRiskAssessmentReportRiskLevelEntity> implements OaProjectRiskAssessmentReportRiskLevelService {

}
