/*
 * Declares operations on HrmsPerformanceHolidayBalanceTxjEntity records, on top of the generic
 * CRUD methods inherited from the MyBatis-Plus IService. Writes use separate form types: a CrForm
 * for create, and an id plus an UpForm for update. Reads return entities. judgeTxjExpire takes no
 * input and returns nothing, so its effect shows only as changed stored state.
 */
package com.zenrelix.hrms.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.zenrelix.hrms.entity.HrmsPerformanceHolidayBalanceTxjEntity;
import com.zenrelix.hrms.model.hrmsperformanceholidaybalancetxj.HrmsPerformanceHolidayBalanceTxjCrForm;
import com.zenrelix.hrms.model.hrmsperformanceholidaybalancetxj.HrmsPerformanceHolidayBalanceTxjPagination;
import com.zenrelix.hrms.model.hrmsperformanceholidaybalancetxj.HrmsPerformanceHolidayBalanceTxjUpForm;

import java.util.List;

/**
 * 抵休假
 *
 */
public interface HrmsPerformanceHolidayBalanceTxjService extends IService<HrmsPerformanceHolidayBalanceTxjEntity> {

    List<HrmsPerformanceHolidayBalanceTxjEntity> getList(HrmsPerformanceHolidayBalanceTxjPagination hrmsPerformanceHolidayBalanceTxjPagination);

    /**
     * Takes the same pagination input as getList plus a dataType string; which dataType values are
     * accepted, and what each does, is decided by the implementation.
     */
    List<HrmsPerformanceHolidayBalanceTxjEntity> getTypeList(HrmsPerformanceHolidayBalanceTxjPagination hrmsPerformanceHolidayBalanceTxjPagination, String dataType);

    HrmsPerformanceHolidayBalanceTxjEntity getInfo(String id);

    /**
     * Takes the whole entity rather than an id, so a caller holding only an id needs a lookup such
     * as getInfo first.
     */
    void delete(HrmsPerformanceHolidayBalanceTxjEntity hrmsPerformanceHolidayBalanceTxjEntity);

    void create(HrmsPerformanceHolidayBalanceTxjCrForm hrmsPerformanceHolidayBalanceTxjCrForm);

    /**
     * Returns void, unlike the boolean update in most sibling services, so a caller learns of a
     * failure only through an exception, if one is thrown.
     */
    void update(String id, HrmsPerformanceHolidayBalanceTxjUpForm hrmsPerformanceHolidayBalanceTxjUpForm);

    /**
     * Keyed by a user id rather than by record id or by a pagination filter, and returns every
     * matching entity as a list.
     */
    List<HrmsPerformanceHolidayBalanceTxjEntity> getListByUserid(String userId);

    void judgeTxjExpire();
}
