/*
 * Contract for HrmsPerformanceTotalPointEntity records that extends the MyBatis-Plus IService with
 * listing, CRUD, a workflow-aware enable-mark update and two helper queries. getAllTypeDataNumber
 * turns a pagination filter into a HrmsPerformanceTotalPointPaginationVO instead of a list.
 * judgeSubmitPerformanceRepeat works on the create form type rather than an entity. A further read
 * returns HrmsPerformanceDepAnnualEntity rows by id.
 */
package com.zenrelix.hrms.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.zenrelix.hrms.entity.HrmsPerformanceDepAnnualEntity;
import com.zenrelix.hrms.entity.HrmsPerformanceTotalPointEntity;
import com.zenrelix.hrms.model.hrmsperformancetotalpoint.HrmsPerformanceTotalPointCrForm;
import com.zenrelix.hrms.model.hrmsperformancetotalpoint.HrmsPerformanceTotalPointPagination;
import com.zenrelix.hrms.model.hrmsperformancetotalpoint.HrmsPerformanceTotalPointPaginationVO;
import com.zenrelix.workflow.engine.model.flowengine.FlowModel;

import java.util.List;

/**
 * 季度绩效考核
 *
 */
public interface HrmsPerformanceTotalPointService extends IService<HrmsPerformanceTotalPointEntity> {

    List<HrmsPerformanceTotalPointEntity> getList(HrmsPerformanceTotalPointPagination hrmsPerformanceTotalPointPagination);

    List<HrmsPerformanceTotalPointEntity> getTypeList(HrmsPerformanceTotalPointPagination hrmsPerformanceTotalPointPagination, String dataType);

    HrmsPerformanceTotalPointEntity getInfo(String id);

    void delete(HrmsPerformanceTotalPointEntity hrmsPerformanceTotalPointEntity);

    void create(HrmsPerformanceTotalPointEntity hrmsPerformanceTotalPointEntity);

    boolean update(String id, HrmsPerformanceTotalPointEntity hrmsPerformanceTotalPointEntity);

    /**
     * Returns annual department entities rather than this service's own entity, keyed by a single
     * id.
     */
    List<HrmsPerformanceDepAnnualEntity> getAnnualPerformanceList(String id);

    /**
     * Returns a single VO built from the pagination filter rather than a list of entities.
     */
    HrmsPerformanceTotalPointPaginationVO getAllTypeDataNumber(HrmsPerformanceTotalPointPagination pagination);

    void updateEnableMarkById(String finalId, Integer finalEnableMark, FlowModel flowModel);

    /**
     * Returns the boxed Boolean type, so callers that unbox the result depend on the
     * implementation not returning null.
     */
    Boolean judgeSubmitPerformanceRepeat(HrmsPerformanceTotalPointCrForm hrmsPerformanceTotalPointCrForm);
}
