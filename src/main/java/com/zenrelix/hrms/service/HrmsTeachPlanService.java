/*
 * Contract for HrmsTeachPlanEntity records on the MyBatis-Plus IService. It adds a per-id read of
 * HrmsTeachPlanDetailEntity rows, user-keyed and grouped listings, and a workflow-aware
 * enable-mark update. Its list methods share HrmsTeachPlanPagination with
 * HrmsTeachPlanDetailService.
 */
package com.zenrelix.hrms.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.zenrelix.hrms.entity.HrmsTeachPlanDetailEntity;
import com.zenrelix.hrms.entity.HrmsTeachPlanEntity;
import com.zenrelix.hrms.model.hrmsteachplan.HrmsTeachPlanPagination;
import com.zenrelix.workflow.engine.model.flowengine.FlowModel;

import java.util.List;

/**
 * 教学计划
 *
 */
public interface HrmsTeachPlanService extends IService<HrmsTeachPlanEntity> {

    List<HrmsTeachPlanEntity> getList(HrmsTeachPlanPagination hrmsTeachPlanPagination);

    List<HrmsTeachPlanEntity> getTypeList(HrmsTeachPlanPagination hrmsTeachPlanPagination, String dataType);

    HrmsTeachPlanEntity getInfo(String id);

    void delete(HrmsTeachPlanEntity hrmsTeachPlanEntity);

    void create(HrmsTeachPlanEntity hrmsTeachPlanEntity);

    boolean update(String id, HrmsTeachPlanEntity hrmsTeachPlanEntity);

    /**
     * Returns detail entities, the type served by HrmsTeachPlanDetailService, for one plan id.
     */
    List<HrmsTeachPlanDetailEntity> GetHrmsTeachPlanDetailList(String id);

    List<HrmsTeachPlanEntity> getListByUser(String user);

    List<HrmsTeachPlanEntity> listGroupByUser(HrmsTeachPlanPagination hrmsTeachPlanPagination);

    /**
     * Returns a boolean and is declared to throw Exception, so callers must handle both a false
     * result and a checked exception.
     */
    boolean updateEnableMarkById(String id, Integer enableMark, FlowModel flowModel) throws Exception;

}
