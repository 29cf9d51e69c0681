/*
 * Contract whose entity and pagination types are the same ones used by
 * HrmsPerformanceTotalPointService and HrmsPerformanceStaffQuarterPrimaryService, so all three
 * expose CRUD over HrmsPerformanceTotalPointEntity. It differs from them by reading per-id lists
 * of HrmsPerformanceStaffQuarterEvaluateEntity.
 */
package com.zenrelix.hrms.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.zenrelix.hrms.entity.HrmsPerformanceStaffQuarterEvaluateEntity;
import com.zenrelix.hrms.entity.HrmsPerformanceTotalPointEntity;
import com.zenrelix.hrms.model.hrmsperformancetotalpoint.HrmsPerformanceTotalPointPagination;
import com.zenrelix.workflow.engine.model.flowengine.FlowModel;

import java.util.List;

/**
 * 部门负责人季度绩效
 *
 */
public interface HrmsPerformanceStaffQuarterPrimaryEvaluateService extends IService<HrmsPerformanceTotalPointEntity> {

    List<HrmsPerformanceTotalPointEntity> getList(HrmsPerformanceTotalPointPagination hrmsperformancequarterPagination);

    List<HrmsPerformanceTotalPointEntity> getTypeList(HrmsPerformanceTotalPointPagination hrmsperformancequarterPagination, String dataType);

    HrmsPerformanceTotalPointEntity getInfo(String id);

    void delete(HrmsPerformanceTotalPointEntity hrmsperformancequarterEntity);

    void create(HrmsPerformanceTotalPointEntity hrmsperformancequarterEntity);

    boolean update(String id, HrmsPerformanceTotalPointEntity hrmsperformancequarterEntity);

    /**
     * Result type belongs to HrmsPerformanceStaffQuarterEvaluateService, not to this service's own
     * entity.
     */
    List<HrmsPerformanceStaffQuarterEvaluateEntity> getOaHrStaffQuarterPerformanceEvaluateList(String id);

    /**
     * Takes the record id, the new enable mark and the workflow engine's FlowModel; the parameter
     * list is identical to updateEnableMarkById in HrmsPerformanceTotalPointService.
     */
    void updateEnableMarkById(String finalId, Integer finalEnableMark, FlowModel flowModel);
}
