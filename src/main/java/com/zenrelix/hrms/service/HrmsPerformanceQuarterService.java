/*
 * Contract for HrmsPerformanceQuarterEntity records built on the MyBatis-Plus IService. It adds
 * one read into HrmsPerformancePerformanceQuarterDetailEntity, an entity that also has its own
 * IService in HrmsPerformanceQuarterDetailService. Reads return entities, writes take them
 * directly, and update reports success as a boolean.
 */
package com.zenrelix.hrms.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.zenrelix.hrms.entity.HrmsPerformancePerformanceQuarterDetailEntity;
import com.zenrelix.hrms.entity.HrmsPerformanceQuarterEntity;
import com.zenrelix.hrms.model.hrmsperformancequarter.HrmsPerformanceQuarterPagination;

import java.util.List;

/**
 * 部门季度绩效
 *
 */
public interface HrmsPerformanceQuarterService extends IService<HrmsPerformanceQuarterEntity> {

    List<HrmsPerformanceQuarterEntity> getList(HrmsPerformanceQuarterPagination hrmsperformancequarterPagination);

    List<HrmsPerformanceQuarterEntity> getTypeList(HrmsPerformanceQuarterPagination hrmsperformancequarterPagination, String dataType);

    HrmsPerformanceQuarterEntity getInfo(String id);

    void delete(HrmsPerformanceQuarterEntity hrmsperformancequarterEntity);

    void create(HrmsPerformanceQuarterEntity hrmsperformancequarterEntity);

    boolean update(String id, HrmsPerformanceQuarterEntity hrmsperformancequarterEntity);

    /**
     * The only method here whose result type is not the service's own entity: it returns detail
     * entities for the given id.
     */
    List<HrmsPerformancePerformanceQuarterDetailEntity> GetOaHrPerformanceQuarterDetailList(String id);

}
