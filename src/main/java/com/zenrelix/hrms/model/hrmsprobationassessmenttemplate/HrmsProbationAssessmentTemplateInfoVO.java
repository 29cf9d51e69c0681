package com.zenrelix.hrms.model.hrmsprobationassessmenttemplate;

/**
 * 考核模板详情
 */
public class HrmsProbationAssessmentTemplateInfoVO extends HrmsProbationAssessmentTemplateListVO {
}
