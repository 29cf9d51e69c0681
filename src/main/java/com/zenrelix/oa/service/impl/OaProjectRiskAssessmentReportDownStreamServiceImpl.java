/*
 * Plain MyBatis-Plus service for downstream rows of project risk assessment reports that adds no
 * methods of its own and inherits generic save, query, update and remove operations through its
 * mapper.
 */
package com.zenrelix.oa.service.impl;

import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.zenrelix.oa.entity.OaProjectRiskAssessmentReportDownstreamEntity;
import com.zenrelix.oa.mapper.OaProjectRiskAssessmentReportDownstreamMapper;
import com.zenrelix.oa.service.OaProjectRiskAssessmentReportDownStreamService;

import org.springframework.stereotype.Service;

@Service
public class OaProjectRiskAssessmentReportDownStreamServiceImpl extends ServiceImpl<OaProjectRiskAssessmentReportDownstreamMapper, OaProjectRiskAssessmentReportDownstreamEntity> implements OaProjectRiskAssessmentReportDownStreamService {

}
