package com.zenrelix.oa.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.zenrelix.oa.entity.OaProjectRiskAssessmentReportRiskLevelEntity;

/**
 * 风险评估报告风险等级评估表
 */
public interface OaProjectRiskAssessmentReportRiskLevelService extends IService<OaProjectRiskAssessmentReportRiskLevelEntity> {


}
