/*
 * Read-side contract for HrmsTeachPlanDetailEntity records. It shares HrmsTeachPlanPagination with
 * HrmsTeachPlanService, so both can be queried with one filter object.
 */
package com.zenrelix.hrms.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.zenrelix.hrms.entity.HrmsTeachPlanDetailEntity;
import com.zenrelix.hrms.model.hrmsteachplan.HrmsTeachPlanPagination;

import java.util.List;

/**
 * 教学计划
 *
 */
public interface HrmsTeachPlanDetailService extends IService<HrmsTeachPlanDetailEntity> {
    /**
     * Takes a single String id and returns every matching detail entity, with no pagination.
     */
    List<HrmsTeachPlanDetailEntity> getListByUser(String id);

    List<HrmsTeachPlanDetailEntity> getList(HrmsTeachPlanPagination hrmsTeachPlanPagination);

    List<HrmsTeachPlanDetailEntity> getTypeList(HrmsTeachPlanPagination hrmsTeachPlanPagination, String dataType);

}
