/*
 * Contract for HrmsPerformanceStaffQuarterEntity records on the MyBatis-Plus IService. It adds
 * paged and dataType listings, a lookup by a primary id, CRUD, and an enable-mark change that
 * takes a workflow FlowModel.
 */
package com.zenrelix.hrms.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.zenrelix.hrms.entity.HrmsPerformanceStaffQuarterEntity;
import com.zenrelix.hrms.model.hrmsperformancestaffquarter.HrmsPerformanceStaffQuarterPagination;
import com.zenrelix.workflow.engine.model.flowengine.FlowModel;

import java.util.List;

/**
 * 人员季度绩效
 *
 */
public interface HrmsPerformanceStaffQuarterService extends IService<HrmsPerformanceStaffQuarterEntity> {

    List<HrmsPerformanceStaffQuarterEntity> getList(HrmsPerformanceStaffQuarterPagination hrmsperformancequarterPagination);

    List<HrmsPerformanceStaffQuarterEntity> getTypeList(HrmsPerformanceStaffQuarterPagination hrmsperformancequarterPagination, String dataType);

    /**
     * Takes one id and returns a list, so one primary id can map to several staff-quarter records.
     */
    List<HrmsPerformanceStaffQuarterEntity> getListByPrimaryId(String id);

    HrmsPerformanceStaffQuarterEntity getInfo(String id);

    void delete(HrmsPerformanceStaffQuarterEntity hrmsperformancequarterEntity);

    void create(HrmsPerformanceStaffQuarterEntity hrmsperformancequarterEntity);

    boolean update(String id, HrmsPerformanceStaffQuarterEntity hrmsperformancequarterEntity);

    /**
     * Returns void and declares no checked exception, unlike updateEnableMarkById in
     * HrmsProbationAssessmentService and HrmsTeachPlanService, which return a boolean and throw
     * Exception.
     */
    void updateEnableMarkById(String id, Integer enableMark, FlowModel flowModel);

}
