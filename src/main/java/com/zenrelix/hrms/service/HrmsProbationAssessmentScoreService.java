/*
 * Declares one query over HrmsProbationAssessmentScoreEntity records beyond the inherited
 * MyBatis-Plus IService methods, driven by an export model and a dataType string.
 */
package com.zenrelix.hrms.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.zenrelix.hrms.entity.HrmsProbationAssessmentScoreEntity;
import com.zenrelix.hrms.model.hrmsprobationassessment.HrmsProbationAssessmentPaginationExportModel;

import java.util.List;

/**
 * 试用期员工考核评定
 *
 */
public interface HrmsProbationAssessmentScoreService extends IService<HrmsProbationAssessmentScoreEntity> {

    /**
     * Takes the export model rather than the HrmsProbationAssessmentPagination that
     * HrmsProbationAssessmentService uses for its listings.
     */
    List<HrmsProbationAssessmentScoreEntity> getListType(HrmsProbationAssessmentPaginationExportModel hrmsProbationAssessmentPaginationExportModel, String dataType);

}
