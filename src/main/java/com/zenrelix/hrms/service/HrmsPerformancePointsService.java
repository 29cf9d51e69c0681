/*
 * Service contract for HrmsPerformancePointsEntity records that adds listing, lookup and write
 * methods to the MyBatis-Plus IService. Create and update take the entity itself rather than
 * separate form types, and update reports success as a boolean.
 */
package com.zenrelix.hrms.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.zenrelix.hrms.entity.HrmsPerformancePointsEntity;
import com.zenrelix.hrms.model.hrmsperformancepoints.HrmsPerformancePointsPagination;

import java.util.List;

/**
 * 季度绩效积分
 *
 */
public interface HrmsPerformancePointsService extends IService<HrmsPerformancePointsEntity> {

    List<HrmsPerformancePointsEntity> getList(HrmsPerformancePointsPagination hrmsperformancepointsPagination);

    List<HrmsPerformancePointsEntity> getTypeList(HrmsPerformancePointsPagination hrmsperformancepointsPagination, String dataType);

    HrmsPerformancePointsEntity getInfo(String id);

    void delete(HrmsPerformancePointsEntity hrmsperformancepointsEntity);

    void create(HrmsPerformancePointsEntity hrmsperformancepointsEntity);

    boolean update(String id, HrmsPerformancePointsEntity hrmsperformancepointsEntity);

    /**
     * Returns points entities for a single String id, with no pagination applied.
     */
    List<HrmsPerformancePointsEntity> getoaHrPerformancePointsList(String id);

}
