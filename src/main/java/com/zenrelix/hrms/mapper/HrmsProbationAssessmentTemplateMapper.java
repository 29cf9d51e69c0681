package com.zenrelix.hrms.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.zenrelix.hrms.entity.HrmsProbationAssessmentTemplateEntity;

/**
 * 转正评估模板表
 *
 */
public interface HrmsProbationAssessmentTemplateMapper extends BaseMapper<HrmsProbationAssessmentTemplateEntity> {

}
