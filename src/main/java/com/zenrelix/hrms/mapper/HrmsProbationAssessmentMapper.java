package com.zenrelix.hrms.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.zenrelix.hrms.entity.HrmsProbationAssessmentEntity;

/**
 * 转正评估表
 *
 */
public interface HrmsProbationAssessmentMapper extends BaseMapper<HrmsProbationAssessmentEntity> {

}
