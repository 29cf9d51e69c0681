package com.zenrelix.oa.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.zenrelix.oa.entity.OaProjectRiskAssessmentReportDownstreamEntity;

/**
 * 风险评估报告下游客户风险评估
 *
 */
public interface OaProjectRiskAssessmentReportDownStreamService extends IService<OaProjectRiskAssessmentReportDownstreamEntity> {



}
