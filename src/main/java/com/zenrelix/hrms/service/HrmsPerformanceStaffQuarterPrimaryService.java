/*
 * Another contract over HrmsPerformanceTotalPointEntity, with the same CRUD shape as
 * HrmsPerformanceTotalPointService and HrmsPerformanceTotalPointPagination for its list queries.
 * Its extra read returns HrmsPerformanceStaffQuarterEntity rows for one id; that entity is managed
 * by HrmsPerformanceStaffQuarterService.
 */
package com.zenrelix.hrms.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.zenrelix.hrms.entity.HrmsPerformanceStaffQuarterEntity;
import com.zenrelix.hrms.entity.HrmsPerformanceTotalPointEntity;
import com.zenrelix.hrms.model.hrmsperformancetotalpoint.HrmsPerformanceTotalPointPagination;

import java.util.List;

/**
 * 部门负责人季度绩效
 *
 */
public interface HrmsPerformanceStaffQuarterPrimaryService extends IService<HrmsPerformanceTotalPointEntity> {

    List<HrmsPerformanceTotalPointEntity> getList(HrmsPerformanceTotalPointPagination hrmsperformancequarterPagination);

    List<HrmsPerformanceTotalPointEntity> getTypeList(HrmsPerformanceTotalPointPagination hrmsperformancequarterPagination, String dataType);

    HrmsPerformanceTotalPointEntity getInfo(String id);

    void delete(HrmsPerformanceTotalPointEntity hrmsperformancequarterEntity);

    void create(HrmsPerformanceTotalPointEntity hrmsperformancequarterEntity);

    boolean update(String id, HrmsPerformanceTotalPointEntity hrmsperformancequarterEntity);

    /**
     * Result type belongs to HrmsPerformanceStaffQuarterService, whose getListByPrimaryId also
     * takes a single String id.
     */
    List<HrmsPerformanceStaffQuarterEntity> getOaHrStaffQuarterPerformanceList(String id);

}
