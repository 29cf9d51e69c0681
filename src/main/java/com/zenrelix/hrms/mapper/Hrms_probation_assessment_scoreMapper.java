package com.zenrelix.hrms.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.zenrelix.hrms.entity.HrmsProbationAssessmentScoreEntity;

/**
 * 转正评估分数表
 *
 */
public interface Hrms_probation_assessment_scoreMapper extends BaseMapper<HrmsProbationAssessmentScoreEntity> {

}
