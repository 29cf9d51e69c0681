/*
 * Contract for HrmsPerformanceStaffQuarterEvaluateEntity records that extends the MyBatis-Plus
 * IService with the same listing, lookup and write shape as its sibling services. The same entity
 * type is also returned by getOaHrStaffQuarterPerformanceEvaluateList in
 * HrmsPerformanceStaffQuarterPrimaryEvaluateService.
 */
package com.zenrelix.hrms.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.zenrelix.hrms.entity.HrmsPerformanceStaffQuarterEvaluateEntity;
import com.zenrelix.hrms.model.hrmsperformancestaffquarterevaluate.HrmsPerformanceStaffQuarterEvaluatePagination;

import java.util.List;

/**
 * 部门负责人评分人员明细
 *
 */
public interface HrmsPerformanceStaffQuarterEvaluateService extends IService<HrmsPerformanceStaffQuarterEvaluateEntity> {

    List<HrmsPerformanceStaffQuarterEvaluateEntity> getList(HrmsPerformanceStaffQuarterEvaluatePagination hrmsPerformanceStaffQuarterEvaluatePagination);

    List<HrmsPerformanceStaffQuarterEvaluateEntity> getTypeList(HrmsPerformanceStaffQuarterEvaluatePagination hrmsPerformanceStaffQuarterEvaluatePagination, String dataType);

    HrmsPerformanceStaffQuarterEvaluateEntity getInfo(String id);

    void delete(HrmsPerformanceStaffQuarterEvaluateEntity hrmsPerformanceStaffQuarterEvaluateEntity);

    void create(HrmsPerformanceStaffQuarterEvaluateEntity hrmsPerformanceStaffQuarterEvaluateEntity);

    /**
     * Reports success as a boolean, so callers can check the result instead of relying only on
     * exceptions.
     */
    boolean update(String id, HrmsPerformanceStaffQuarterEvaluateEntity hrmsPerformanceStaffQuarterEvaluateEntity);

}
