/*
 * Contract for HrmsProbationAssessmentTemplateEntity records on the MyBatis-Plus IService. Writes
 * take form types, a CrForm for create and an id plus an UpForm for update, and both return void.
 * Reads return entities, selected through a pagination object, a dataType string or getListByType.
 */
package com.zenrelix.hrms.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.zenrelix.hrms.entity.HrmsProbationAssessmentTemplateEntity;
import com.zenrelix.hrms.model.hrmsprobationassessmenttemplate.HrmsProbationAssessmentTemplateCrForm;
import com.zenrelix.hrms.model.hrmsprobationassessmenttemplate.HrmsProbationAssessmentTemplatePagination;
import com.zenrelix.hrms.model.hrmsprobationassessmenttemplate.HrmsProbationAssessmentTemplateUpForm;

import java.util.List;

/**
 * 试用期员工考核表模板
 *
 */
public interface HrmsProbationAssessmentTemplateService extends IService<HrmsProbationAssessmentTemplateEntity> {

    List<HrmsProbationAssessmentTemplateEntity> getList(HrmsProbationAssessmentTemplatePagination hrmsProbationAssessmentTemplatePagination);

    List<HrmsProbationAssessmentTemplateEntity> getTypeList(HrmsProbationAssessmentTemplatePagination hrmsProbationAssessmentTemplatePagination, String dataType);

    HrmsProbationAssessmentTemplateEntity getInfo(String id);

    /**
     * Takes the entity rather than its id, so a caller with only an id needs getInfo first.
     */
    void delete(HrmsProbationAssessmentTemplateEntity hrmsProbationAssessmentTemplateEntity);

    void create(HrmsProbationAssessmentTemplateCrForm hrmsProbationAssessmentTemplateCrForm);

    /**
     * Returns void, so a failed update reaches the caller only as an exception, if one is thrown.
     */
    void update(String id, HrmsProbationAssessmentTemplateUpForm hrmsProbationAssessmentTemplateUpForm);

    /**
     * Takes only the pagination object, so any type filter it applies has to come from fields of
     * that object.
     */
    List<HrmsProbationAssessmentTemplateEntity> getListByType(HrmsProbationAssessmentTemplatePagination hrmsProbationAssessmentTemplatePagination);
}
