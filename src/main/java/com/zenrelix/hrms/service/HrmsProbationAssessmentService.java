/*
 * Contract for HrmsProbationAssessmentEntity records on the MyBatis-Plus IService, with a second
 * read path into HrmsProbationAssessmentScoreEntity by id. Besides the usual list, lookup and
 * write methods, it offers getListByStudent over the same pagination type. Its enable-mark update
 * takes a workflow FlowModel and returns a boolean.
 */
package com.zenrelix.hrms.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.zenrelix.hrms.entity.HrmsProbationAssessmentEntity;
import com.zenrelix.hrms.entity.HrmsProbationAssessmentScoreEntity;
import com.zenrelix.hrms.model.hrmsprobationassessment.HrmsProbationAssessmentPagination;
import com.zenrelix.workflow.engine.model.flowengine.FlowModel;

import java.util.List;

/**
 * 试用期员工考核表
 *
 */
public interface HrmsProbationAssessmentService extends IService<HrmsProbationAssessmentEntity> {

    List<HrmsProbationAssessmentEntity> getList(HrmsProbationAssessmentPagination hrmsProbationAssessmentPagination);

    /**
     * Uses the same HrmsProbationAssessmentPagination as getList, so any difference in results
     * comes from the implementation, not from the input type.
     */
    List<HrmsProbationAssessmentEntity> getListByStudent(HrmsProbationAssessmentPagination pagination);

    List<HrmsProbationAssessmentEntity> getTypeList(HrmsProbationAssessmentPagination hrmsProbationAssessmentPagination, String dataType);

    HrmsProbationAssessmentEntity getInfo(String id);

    void delete(HrmsProbationAssessmentEntity hrmsProbationAssessmentEntity);

    void create(HrmsProbationAssessmentEntity hrmsProbationAssessmentEntity);

    boolean update(String id, HrmsProbationAssessmentEntity hrmsProbationAssessmentEntity);

    List<HrmsProbationAssessmentScoreEntity> GetHrms_probation_assessment_scoreList(String id);

    /**
     * Declared to throw Exception, so every caller must catch it or declare it.
     */
    boolean updateEnableMarkById(String id, Integer enableMark, FlowModel flowModel) throws Exception;

}
